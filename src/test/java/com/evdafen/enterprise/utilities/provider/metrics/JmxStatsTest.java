/*
 * Checks JmxStats.getJvmStats. It reads heap, pool and collector figures and the host name,
 * formatted with the default locale's digit grouping. Collectors whose pools it does not know give
 * counts but empty ratios. Request counters come from Catalina request processor beans. A separate
 * test checks that JmxStatsMain, run as a child JVM, lists the bean keys of a JVM reached over an
 * RMI connector. Fake beans built by attributes are registered on the platform server so that
 * JmxStats reports them. Each is unregistered in finally, leaving later tests with only the
 * platform's own beans.
 */
package com.evdafen.enterprise.utilities.provider.metrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.management.GarbageCollectorMXBean;
import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.DynamicMBean;
import javax.management.MBeanInfo;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.openmbean.CompositeData;
import javax.management.openmbean.CompositeDataSupport;
import javax.management.openmbean.TabularData;
import javax.management.openmbean.TabularDataSupport;
import javax.management.remote.JMXConnectorServer;
import javax.management.remote.JMXConnectorServerFactory;
import javax.management.remote.JMXServiceURL;
import javax.management.remote.rmi.RMIConnectorServer;

import org.junit.Test;

/**
 * Run with -XX:+UseParallelGC, whose memory pool names JmxStats knows.
 */
public class JmxStatsTest {

	/**
	 * One to three digits, then groups of three after commas, so it matches "0", "5" and
	 * "1,234,567".
	 */
	private static final String GROUPED = "\\d{1,3}(,\\d{3})*";

	/**
	 * JmxStats reports beans registered on this server, which is how the fake beans reach its
	 * output.
	 */
	private final MBeanServer server = ManagementFactory.getPlatformMBeanServer();

	/** An MBean with Tomcat's lower camel case attribute names. */
	private static DynamicMBean attributes(final Map<String, Object> values) {
		// Only getAttribute answers, with the map's value or null for an unknown name. The other
		// operations return empty or given results.
		return new DynamicMBean() {
			public Object getAttribute(String attribute) {
				return values.get(attribute);
			}

			public void setAttribute(Attribute attribute) {
			}

			public AttributeList getAttributes(String[] attributes) {
				return new AttributeList();
			}

			public AttributeList setAttributes(AttributeList attributes) {
				return attributes;
			}

			public Object invoke(String actionName, Object[] params, String[] signature) {
				return null;
			}

			public MBeanInfo getMBeanInfo() {
				// An info with no attributes or operations, which is enough for registration.
				return new MBeanInfo(getClass().getName(), "", null, null, null, null);
			}
		};
	}

	@Test
	public void jvmStatsHoldHeapPoolsCollectorsAndServer() throws Exception {
		// Forces a collection before the collectors' before and after figures are read.
		System.gc();
		Level3MetricsResponse stats = JmxStats.getJvmStats();
		PropertyList metrics = stats.getMetrics();

		// At least one comma group, so the maximum is at least 1,000.
		assertTrue(metrics.getValue("memoryMax"), metrics.getValue("memoryMax").matches("\\d{1,3}(,\\d{3})+"));
		for (String figure : new String[] { "memoryUsed", "edenUsed", "oldGenMax", "survivorCommitted" }) {
			assertTrue(figure, metrics.getValue(figure).matches(GROUPED));
		}
		// Ratios are written with exactly two decimals.
		assertTrue(metrics.getValue("oldGenUsedToMax").matches("\\d+\\.\\d\\d"));
		for (GarbageCollectorMXBean collector : ManagementFactory.getGarbageCollectorMXBeans()) {
			for (String figure : new String[] { "CollectionCount", "CollectionTime", "GcEdenMaxBefore",
					"GcOldGenUsedBefore", "GcSurvivorUsedAfter", "GcOldGenMaxAfter" }) {
				// Keys join the collector's name and the figure, as in "PS
				// MarkSweepCollectionCount".
				String value = metrics.getValue(collector.getName() + figure);
				assertTrue(collector.getName() + figure + " " + value, value.matches(GROUPED));
			}
			assertTrue(metrics.getValue(collector.getName() + "GcSurvivorUsedToMaxBefore").matches("\\d+\\.\\d\\d"));
		}
		assertEquals(InetAddress.getLocalHost().getHostName(), metrics.getValue("server"));
		// memoryInit is the first property written.
		assertTrue(stats.toString(), stats.toString().startsWith("Level3MetricsResponse<property<name - memoryInit value - "));
	}

	@Test
	public void gcRatiosAreReadBackWhereTheLocaleGroupsWithDots() {
		System.gc();
		Locale locale = Locale.getDefault();
		// German formatting groups digits with dots and uses a comma for decimals. The ratio must
		// still come out as digits, a comma and two decimals.
		Locale.setDefault(Locale.GERMANY);
		try {
			PropertyList metrics = JmxStats.getJvmStats().getMetrics();
			assertTrue(metrics.getValue("memoryMax"), metrics.getValue("memoryMax").matches("\\d{1,3}(\\.\\d{3})+"));
			for (GarbageCollectorMXBean collector : ManagementFactory.getGarbageCollectorMXBeans()) {
				assertTrue(metrics.getValue(collector.getName() + "GcEdenUsedToMaxAfter").matches("\\d+,\\d\\d"));
			}
		} finally {
			// The default locale is restored even when an assertion fails, so later tests format
			// as before.
			Locale.setDefault(locale);
		}
	}

	@Test
	public void collectorsWhosePoolsAreNotListedGiveTheirCountsAndNoRatios() throws Exception {
		System.gc();
		// PS MarkSweep's last collection, its pools renamed as G1 names them
		CompositeData parallel = (CompositeData) server.getAttribute(new ObjectName("java.lang:type=GarbageCollector,name=PS MarkSweep"), "LastGcInfo");
		Map<String, Object> items = new HashMap<String, Object>();
		for (String item : parallel.getCompositeType().keySet()) {
			Object value = parallel.get(item);
			// The before and after memory usage items are tables keyed by pool name. Each row is
			// copied with "PS " changed to "G1 ", which gives pool names JmxStats does not list.
			if (value instanceof TabularData) {
				TabularDataSupport pools = new TabularDataSupport(((TabularData) value).getTabularType());
				for (Object row : ((TabularData) value).values()) {
					CompositeData pool = (CompositeData) row;
					// Each copied row keeps the original row type and its value, so the rebuilt
					// table matches the original's tabular type.
					pools.put(new CompositeDataSupport(pool.getCompositeType(), new String[] { "key", "value" },
							new Object[] { ((String) pool.get("key")).replace("PS ", "G1 "), pool.get("value") }));
				}
				value = pools;
			}
			items.put(item, value);
		}
		Map<String, Object> figures = new HashMap<String, Object>();
		// Fixed counts make it possible to check that they come out unchanged.
		figures.put("CollectionCount", 3L);
		figures.put("CollectionTime", 40L);
		figures.put("LastGcInfo", new CompositeDataSupport(parallel.getCompositeType(), items));
		ObjectName young = new ObjectName("java.lang:type=GarbageCollector,name=G1 Young Generation");
		ObjectName old = new ObjectName("java.lang:type=GarbageCollector,name=G1 Old Generation");
		// The same fake bean is registered under two G1 collector names beside the real
		// collectors.
		server.registerMBean(attributes(figures), young);
		server.registerMBean(attributes(figures), old);
		try {
			PropertyList metrics = JmxStats.getJvmStats().getMetrics();
			for (String collector : new String[] { "G1 Young Generation", "G1 Old Generation" }) {
				assertEquals("3", metrics.getValue(collector + "CollectionCount"));
				assertEquals("40", metrics.getValue(collector + "CollectionTime"));
				// Unknown pool names give an empty ratio rather than a number.
				assertEquals("", metrics.getValue(collector + "GcEdenUsedToMaxBefore"));
			}
		} finally {
			server.unregisterMBean(young);
			server.unregisterMBean(old);
		}
	}

	@Test
	public void tomcatRequestCountersAreReadFromTheConnectorsGlobalRequestProcessor() throws Exception {
		Map<String, Object> counters = new HashMap<String, Object>();
		// Integer and Long values are both formatted with grouping, so 1234 becomes "1,234".
		counters.put("requestCount", 1234);
		counters.put("errorCount", 5);
		counters.put("maxTime", 678L);
		counters.put("bytesReceived", 1234567L);
		counters.put("bytesSent", 7654321L);
		counters.put("processingTime", 98765L);
		// The empty RequestProcessor names the worker "http-nio-8080", and the counters sit on the
		// GlobalRequestProcessor of that same name.
		ObjectName connector = new ObjectName("Catalina:type=RequestProcessor,worker=\"http-nio-8080\",name=HttpRequest1");
		ObjectName processor = new ObjectName("Catalina:type=GlobalRequestProcessor,name=\"http-nio-8080\"");
		server.registerMBean(attributes(new HashMap<String, Object>()), connector);
		server.registerMBean(attributes(counters), processor);
		try {
			PropertyList metrics = JmxStats.getJvmStats().getMetrics();
			assertEquals("1,234", metrics.getValue("requestCount"));
			assertEquals("5", metrics.getValue("errorCount"));
			assertEquals("678", metrics.getValue("maxTime"));
			assertEquals("1,234,567", metrics.getValue("bytesReceived"));
			assertEquals("7,654,321", metrics.getValue("bytesSent"));
			assertEquals("98,765", metrics.getValue("processingTime"));
			// The request counters come before the memory figures in the list.
			assertEquals("requestCount", metrics.getProperty().get(0).getName());
		} finally {
			server.unregisterMBean(connector);
			server.unregisterMBean(processor);
		}
	}

	@Test
	public void jmxStatsMainListsTheKeysOfTheRemoteJvmsMBeans() throws Exception {
		// RMI stubs advertise the loopback address, so the child JVM connects over loopback.
		System.setProperty("java.rmi.server.hostname", "127.0.0.1");
		// Binds every server socket this test opens to loopback only.
		RMIServerSocketFactory loopback = port -> new ServerSocket(port, 0, InetAddress.getLoopbackAddress());
		// The registry listens on port 9000, which the service URL names for both the connector
		// and the JNDI lookup.
		Registry registry = LocateRegistry.createRegistry(9000, null, loopback);
		Map<String, Object> environment = new HashMap<String, Object>();
		// The connector's exported objects use the same loopback factory as the registry.
		environment.put(RMIConnectorServer.RMI_SERVER_SOCKET_FACTORY_ATTRIBUTE, loopback);
		JMXConnectorServer connectorServer = JMXConnectorServerFactory.newJMXConnectorServer(
				new JMXServiceURL("service:jmx:rmi://127.0.0.1:9000/jndi/rmi://127.0.0.1:9000/jmxrmi"), environment, server);
		ObjectName marker = new ObjectName("com.evdafen.test:type=RemoteMarker");
		// The marker exists only in this JVM, so finding its key in the output proves that the
		// child listed this JVM's beans. The Runtime key alone could come from either JVM.
		server.registerMBean(attributes(new HashMap<String, Object>()), marker);
		Path hosts = Files.createTempFile("jmx-hosts", "");
		try {
			connectorServer.start();
			Files.write(hosts, "127.0.0.1 jmx-host.example\n".getBytes(StandardCharsets.UTF_8));
			// The child runs the same java binary with the same classpath. Merged error output
			// shows any failure in the assertion message.
			Process main = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
					"-Djdk.net.hosts.file=" + hosts, "-cp", System.getProperty("java.class.path"), JmxStatsMain.class.getName())
					.redirectErrorStream(true).start();
			// The output is read fully before waitFor, so the child cannot block on a full pipe.
			String output = new String(main.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
			main.waitFor();
			assertTrue(output, output.contains("KEY - type RemoteMarker"));
			assertTrue(output, output.contains("KEY - type Runtime"));
		} finally {
			connectorServer.stop();
			// Force-unexporting the registry frees port 9000 for later runs.
			UnicastRemoteObject.unexportObject(registry, true);
			server.unregisterMBean(marker);
			Files.delete(hosts);
		}
	}
}
