/*
 * Checks the entries that the L3Log builders produce. Each entry opens with CorrelationId,
 * LogEntryType, ClassName and ResourceName, followed by the caller's properties in the order they
 * were added. Resource and filter starts insert the request fields after that opening and append
 * the server address at build time. printedBy captures standard output for this and other tests,
 * and here it checks that LogTesterMain prints one line of each kind.
 */
package com.evdafen.enterprise.utilities.log.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class L3LogTest {

	/**
	 * The expected correlation id is the id of the thread the builders run on, written as text.
	 */
	private final String thread = Thread.currentThread().getId() + "";

	private String base(String type) {
		// The builders take the resource name first and the class name second, but the entry
		// writes ClassName before ResourceName.
		return "(CorrelationId::" + thread + ") (LogEntryType::" + type + ") (ClassName::Cls) (ResourceName::res) ";
	}

	@Test
	public void eachBuilderWritesTheBasePropertiesThenTheCallersInOrder() {
		ArrayList<Property> list = new ArrayList<Property>(Arrays.asList(new Property("A", "1"), new Property("B", "2")));
		assertEquals(base("MethodStart") + "(A::1) (B::2) (C::3) ",
				L3Log.methodStart("res", "Cls").properties(list).property("C", "3").build());
		assertEquals(base("Custom") + "(A::1) (B::2) ", L3Log.adHoc("res", "Cls", "Custom").properties(list).build());
		assertEquals(base("MethodEnd") + "(R::x) ", L3Log.methodEnd("res", "Cls").property("R", "x").build());
		// A builder given no properties ends right after ResourceName, keeping its trailing space.
		assertEquals(base("ResourceEnd"), L3Log.resourceEnd("res", "Cls").build());
		assertEquals(base("FilterEnd"), L3Log.filterEnd("res", "Cls").build());
		assertEquals(base("TraceEnd"), L3Log.traceEnd("res", "Cls").build());
		assertEquals(base("Exception") + "(E::m) ", L3Log.exception("res", "Cls").property("E", "m").build());
	}

	@Test
	public void resourceAndFilterStartsPutTheRequestFieldsAfterTheBaseAndTheServerLast() {
		String start = L3Log.resourceStart("res", "Cls", "GET", "10.0.0.1", "ME-1", "KEY-1").property("P", "v").build();
		// P, added by the caller, comes before ServerIpAddress, so the server address is appended
		// at build time.
		assertTrue(start, start.startsWith(base("ResourceStart")
				+ "(HttpMethod::GET) (ClientIpAddress::10.0.0.1) (MediationId::ME-1) (ApplicationKey::KEY-1) (P::v) (ServerIpAddress::"));
		// The server address depends on the host, so only the start and the closing ") " are
		// checked.
		assertTrue(start, start.endsWith(") "));

		String filter = L3Log.filterStart("res", "Cls", "PUT", "10.0.0.2", "ME-2", "KEY-2").build();
		assertTrue(filter, filter.startsWith(base("FilterStart")
				+ "(HttpMethod::PUT) (ClientIpAddress::10.0.0.2) (MediationId::ME-2) (ApplicationKey::KEY-2) (ServerIpAddress::"));

		// The adhoc start leaves out MediationId and ApplicationKey.
		String adhoc = L3Log.resourceStartAdhoc("res", "Cls", "POST", "10.0.0.3").property("P", "v").build();
		assertTrue(adhoc, adhoc.startsWith(base("ResourceStart")
				+ "(HttpMethod::POST) (ClientIpAddress::10.0.0.3) (P::v) (ServerIpAddress::"));
	}

	/** What a program's main prints to standard output. */
	public static String printedBy(Runnable main) {
		// The original stream is saved here and restored in finally, even if main throws.
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Autoflush sends each println straight to the buffer before it is read.
		System.setOut(new PrintStream(buffer, true));
		try {
			main.run();
		} finally {
			System.setOut(out);
		}
		// The bytes are decoded with the platform default charset.
		return buffer.toString();
	}

	@Test
	public void logTesterMainPrintsOneLineOfEachKind() {
		String[] lines = printedBy(() -> LogTesterMain.main(new String[0])).split(System.lineSeparator());
		assertEquals(6, lines.length);
		String[] types = { "ResourceStart", "MethodStart", "Adhoc Type", "Exception", "MethodEnd", "ResourceEnd" };
		for (int i = 0; i < types.length; i++) {
			assertTrue(lines[i], lines[i].startsWith("(CorrelationId::" + thread + ") (LogEntryType::" + types[i]
					+ ") (ClassName::main) (ResourceName::" + LogTester.class.getName() + ") "));
		}
		assertTrue(lines[0], lines[0].contains("(MediationId::ME-76876544-987) (ApplicationKey::APPKEY201411219865987) (ServerIpAddress::"));
		assertTrue(lines[2], lines[2].endsWith("(ADHOC4444::SomeValue4444) (ADHOC55555::SomeValue55555) "));
	}
}
