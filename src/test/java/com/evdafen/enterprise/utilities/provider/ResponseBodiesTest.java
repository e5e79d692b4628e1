/*
 * Marshals the response bodies with JAXB for XML and a default Jackson ObjectMapper for JSON. The
 * xml and json helpers are also used by other tests. The tests cover a ping's default and failed
 * status, and deep ping connections added through each overload. They also cover config properties
 * given directly or read from a web application's manifest, and the toString form of each body.
 */
package com.evdafen.enterprise.utilities.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evdafen.enterprise.utilities.provider.config.Level3ConfigResponse;
import com.evdafen.enterprise.utilities.provider.deepping.Level3DeepPingResponse;
import com.evdafen.enterprise.utilities.provider.metrics.Property;
import com.evdafen.enterprise.utilities.provider.ping.Level3PingResponse;
import com.evdafen.enterprise.utilities.provider.ping.PingStatus;

import java.io.StringWriter;
import java.net.InetAddress;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

import org.junit.Test;
import org.springframework.mock.web.MockServletContext;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Marshals the response bodies as a JAX-RS service would: JAXB for XML, Jackson for JSON.
 */
public class ResponseBodiesTest {

	public static String xml(Object body) throws Exception {
		// The JAXB context is built from the body's runtime class, so any body passed in must
		// carry JAXB bindings.
		Marshaller marshaller = JAXBContext.newInstance(body.getClass()).createMarshaller();
		// As a fragment the output has no XML declaration, so the expected strings begin at the
		// root element.
		marshaller.setProperty(Marshaller.JAXB_FRAGMENT, true);
		StringWriter writer = new StringWriter();
		marshaller.marshal(body, writer);
		return writer.toString();
	}

	public static String json(Object body) throws Exception {
		// A default mapper takes field names from the getters and adds no root wrapping.
		return new ObjectMapper().writeValueAsString(body);
	}

	@Test
	public void pingIsOkUntilSetToFail() throws Exception {
		Level3PingResponse ping = new Level3PingResponse();
		// A new ping response reports OK until its status is changed.
		assertEquals("<level3Response><ping><status>OK</status></ping></level3Response>", xml(ping));
		assertEquals("{\"ping\":{\"status\":\"OK\"}}", json(ping));
		// getPing returns the object that is marshalled, so setting its status changes the output.
		ping.getPing().setStatus(PingStatus.FAIL.getStatus());
		assertEquals("<level3Response><ping><status>FAIL</status></ping></level3Response>", xml(ping));
	}

	@Test
	public void deepPingWritesItsConnectionsOnceUnderDeepping() throws Exception {
		Level3DeepPingResponse deepPing = new Level3DeepPingResponse();
		// Four overloads set the status: a string as given, a PingStatus by its text, and a
		// boolean where true gives OK and false gives FAIL.
		deepPing.addConnection("db", "jdbc", "OK");
		deepPing.addConnection("queue", "jms", PingStatus.FAIL);
		deepPing.addConnection("cache", "mem", true);
		deepPing.addConnection("mail", "smtp", false);

		// The connections appear once under deepping, in the order they were added.
		assertEquals("<level3Response><deepping>"
				+ "<connection><name>db</name><value>jdbc</value><status>OK</status></connection>"
				+ "<connection><name>queue</name><value>jms</value><status>FAIL</status></connection>"
				+ "<connection><name>cache</name><value>mem</value><status>OK</status></connection>"
				+ "<connection><name>mail</name><value>smtp</value><status>FAIL</status></connection>"
				+ "</deepping></level3Response>", xml(deepPing));
		assertEquals("{\"deepping\":{\"connection\":[{\"name\":\"db\",\"value\":\"jdbc\",\"status\":\"OK\"},"
				+ "{\"name\":\"queue\",\"value\":\"jms\",\"status\":\"FAIL\"},"
				+ "{\"name\":\"cache\",\"value\":\"mem\",\"status\":\"OK\"},"
				+ "{\"name\":\"mail\",\"value\":\"smtp\",\"status\":\"FAIL\"}]}}", json(deepPing));
		// toString writes each connection as name, value and status joined by " - ", nested in
		// angle brackets.
		assertEquals("Level3DeepPingResponse<connection<name - db value - jdbc status - OK>"
				+ "connection<name - queue value - jms status - FAIL>connection<name - cache value - mem status - OK>"
				+ "connection<name - mail value - smtp status - FAIL>>", deepPing.toString());
	}

	@Test
	public void configWritesItsPropertiesOnceUnderConfig() throws Exception {
		Level3ConfigResponse config = new Level3ConfigResponse();
		config.addProperty("version", "1.0");
		assertEquals("<level3Response><config><property><name>version</name><value>1.0</value></property></config>"
				+ "</level3Response>", xml(config));
		assertEquals("{\"config\":{\"property\":[{\"name\":\"version\",\"value\":\"1.0\"}]}}", json(config));
		assertEquals("Level3ConfigResponse<property<name - version value - 1.0>>", config.toString());
	}

	@Test
	public void configReadsTheWebApplicationsManifestThenAddsTheHostname() throws Exception {
		Level3ConfigResponse config = new Level3ConfigResponse();
		// The base path "webapp" resolves against the test classpath, where the application's
		// manifest is read from.
		MockServletContext context = new MockServletContext("webapp");
		// Each call adds the manifest value, or an exception text when the key is absent, followed
		// by a hostname property. Two calls therefore give four properties.
		config.addProperty(context, "Level3-Build-Id");
		config.addProperty(context, "Level3-Missing-Key");

		List<Property> properties = config.getProperties();
		assertEquals(4, properties.size());
		assertEquals("Level3-Build-Id", properties.get(0).getName());
		assertEquals("2026.12.16-b42", properties.get(0).getValue());
		assertEquals("hostname", properties.get(1).getName());
		assertEquals(InetAddress.getLocalHost().getHostName(), properties.get(1).getValue());
		String missing = properties.get(2).getValue();
		// An absent key gives a value starting "Exception:" and ending with the key's name, not a
		// null.
		assertTrue(missing, missing.startsWith("Exception:")
				&& missing.endsWith(" occurred while retrieving Level3-Missing-Key"));
		assertEquals("hostname", properties.get(3).getName());
	}
}
