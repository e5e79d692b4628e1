/*
 * Tests LoggingAspect through the LoggingExample Spring context, started once for the class.
 * Before each test it resets the aspect's logResource and logInclusion fields by reflection,
 * because tests change them on the one shared aspect. It also attaches an appender that collects
 * every rendered message from the aspect's log4j logger. Each test calls the proxied sample beans
 * and checks the collected entries: the resource modes, plain bean logging, exceptions, the two
 * annotations, the set of recorded methods and the parsing of settings.
 */
package com.evdafen.enterprise.utilities.log.helper.aspect.generic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.evdafen.enterprise.utilities.exception.helper.exceptions.Exc503001ServiceUnavailable;
import com.evdafen.enterprise.utilities.log.helper.L3LogLevels;
import com.evdafen.enterprise.utilities.log.helper.L3LogProperties;
import com.evdafen.example.PingResource;
import com.evdafen.example.SampleService;

import example.LoggingExample;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.test.util.ReflectionTestUtils;

public class LoggingAspectTest {

	private static AnnotationConfigApplicationContext context;
	private static LoggingAspect aspect;
	private static PingResource resource;
	private static SampleService service;

	/**
	 * JUnit makes a new instance per test, so each test starts with an empty list.
	 */
	private final List<String> lines = new ArrayList<String>();
	/**
	 * Keeps only the message text, with no level or layout, which is why requiresLayout answers
	 * false.
	 */
	private final AppenderSkeleton appender = new AppenderSkeleton() {
		@Override
		protected void append(LoggingEvent event) {
			lines.add(event.getRenderedMessage());
		}

		public void close() {
		}

		public boolean requiresLayout() {
			return false;
		}
	};

	@BeforeClass
	public static void startContext() {
		context = new AnnotationConfigApplicationContext(LoggingExample.class);
		aspect = context.getBean(LoggingAspect.class);
		resource = context.getBean(PingResource.class);
		service = context.getBean(SampleService.class);
	}

	@AfterClass
	public static void closeContext() {
		context.close();
	}

	@Before
	public void listen() {
		ReflectionTestUtils.setField(aspect, "logResource", "LEVEL3");
		ReflectionTestUtils.setField(aspect, "logInclusion", "ALL");
		// Added here and removed after each test, so lines holds only this test's entries.
		Logger.getLogger(LoggingAspect.class).addAppender(appender);
	}

	@After
	public void stopListening() {
		Logger.getLogger(LoggingAspect.class).removeAppender(appender);
	}

	private String line(int index, String type, String className, String method) {
		String line = lines.get(index);
		// Checks the entry type, the simple class name and the method name in that order, then
		// returns the line for further checks.
		assertTrue(line, line.contains("(LogEntryType::" + type + ") (ClassName::" + className + ") (ResourceName::" + method + ") "));
		return line;
	}

	@Test
	public void level3ResourceLogsTheRequestAndItsHeaders() {
		resource.ping();
		// Exactly one start entry and one end entry.
		assertEquals(2, lines.size());
		assertTrue(line(0, "ResourceStart", "PingResource", "ping").contains("(HttpMethod::GET) (ClientIpAddress::10.7.45.67) "
				+ "(MediationId::ME-76876544-987) (ApplicationKey::None) (ServerIpAddress::"));
		// The return value is written as its class name followed by its fields in brackets.
		assertTrue(line(1, "ResourceEnd", "PingResource", "ping").contains("(ReturnValues::Level3PingResponse[ping="));
	}

	@Test
	public void httpResourceLeavesOutTheLevel3Headers() {
		// HTTP mode keeps the client and server addresses but drops the mediation and application
		// key fields.
		ReflectionTestUtils.setField(aspect, "logResource", "HTTP");
		resource.ping();
		String start = line(0, "ResourceStart", "PingResource", "ping");
		assertTrue(start, start.contains("(ClientIpAddress::10.7.45.67) (ServerIpAddress::"));
		assertFalse(start, start.contains("MediationId"));
		line(1, "ResourceEnd", "PingResource", "ping");
	}

	@Test
	public void anyOtherLogResourceLogsTheResourceLikeAPlainBean() {
		// NONE is neither LEVEL3 nor HTTP, and the resource is logged with MethodStart and
		// MethodEnd like a plain bean.
		ReflectionTestUtils.setField(aspect, "logResource", "NONE");
		resource.ping();
		line(0, "MethodStart", "PingResource", "ping");
		line(1, "MethodEnd", "PingResource", "ping");
	}

	@Test
	public void plainBeanLogsArgumentsAndFlattenedReturnedCollectionAtDebug() {
		service.lookup("audit", 2);
		// The arguments are joined with no separator: "audit", then the boxed int written as
		// Integer[value=2].
		assertTrue(line(0, "MethodStart", "SampleService", "lookup").endsWith("(InputArguments::auditInteger[value=2]) "));
		// The returned list is flattened into its elements. Each element already ends in a space,
		// giving "audit-1 audit-2 ".
		assertTrue(line(1, "MethodEnd", "SampleService", "lookup").endsWith("(ReturnValues::audit-1 audit-2 ) "));
	}

	@Test
	public void thrownExceptionIsLoggedAndReachesTheCaller() {
		try {
			resource.deepPing("database");
			fail();
		} catch (Exc503001ServiceUnavailable e) {
			assertEquals("database does not answer", e.getDetail());
			// The Exception entry follows the start entry. Its message is the error type's fixed
			// text, not the detail.
			assertTrue(line(1, "Exception", "PingResource", "deepPing").endsWith("(Exception::" + e.getClass().getName()
					+ ") (Exception Message::Service Unavailable) "));
			// No end entry follows an exception.
			assertEquals(2, lines.size());
		}
	}

	@Test
	public void neverLogAndOnlyDecideWhichMethodsAreLogged() {
		// secret is marked L3LogNeverLog, so nothing is logged even under ALL.
		service.secret("key");
		assertTrue(lines.isEmpty());

		// Under ONLY, the unannotated ping is skipped and the L3LogOnly lookup is logged with its
		// start and end entries.
		ReflectionTestUtils.setField(aspect, "logInclusion", "ONLY");
		resource.ping();
		assertTrue(lines.isEmpty());
		service.lookup("audit", 1);
		line(0, "MethodStart", "SampleService", "lookup");
		assertEquals(2, lines.size());
	}

	@Test
	public void eachMethodIsRecordedOnceHoweverOftenItIsCalled() {
		resource.ping();
		// The size of the aspect's classes set after one call must not grow on a second call to
		// the same method.
		int recorded = ((Set<?>) ReflectionTestUtils.getField(aspect, "classes")).size();
		resource.ping();
		assertEquals(recorded, ((Set<?>) ReflectionTestUtils.getField(aspect, "classes")).size());
	}

	@Test
	public void settingsAreReadInAnyCaseTrimmedAndUpperCased() {
		// Loads the logging properties, then checks the level, inclusion and resource read from
		// them.
		assertTrue(L3LogProperties.loadProperties());
		assertEquals("DEBUG", L3LogProperties.getLogLevel());
		assertEquals("ALL", L3LogProperties.getLogInclusion());
		assertEquals("LEVEL3", L3LogProperties.getLogResource());

		String[] names = { "trace", "Debug", "INFO", "wARN", "error", "Fatal", "verbose" };
		// Level names match in any case, and the unknown "verbose" falls back to INFO.
		Level[] levels = { Level.TRACE, Level.DEBUG, Level.INFO, Level.WARN, Level.ERROR, Level.FATAL, Level.INFO };
		for (int i = 0; i < names.length; i++) {
			assertEquals(levels[i], L3LogLevels.getLevel(names[i]));
		}
	}
}
