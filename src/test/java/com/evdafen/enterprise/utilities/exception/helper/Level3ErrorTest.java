/*
 * Checks the XML and JSON forms of a Level3Error, alone and inside a Level3ExceptionWrapper. It
 * also loads every class in the exceptions package and checks that the status and code match the
 * digits in the class name.
 */
package com.evdafen.enterprise.utilities.exception.helper;

import static com.evdafen.enterprise.utilities.provider.ResponseBodiesTest.json;
import static com.evdafen.enterprise.utilities.provider.ResponseBodiesTest.xml;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evdafen.enterprise.utilities.exception.helper.exceptions.Exc400001InvalidURI;
import com.evdafen.enterprise.utilities.exception.helper.exceptions.Exc404001RequestedResourceNotFound;

import java.io.File;

import org.junit.Test;

public class Level3ErrorTest {

	/**
	 * The XML elements come in name order, while the JSON check expects the fields in declaration
	 * order.
	 */
	private static final String FIELDS = "<code>404001</code><detail>no order 7</detail><httpStatusCode>404</httpStatusCode>"
			+ "<message>Requested resource not found</message>";

	@Test
	public void errorsMarshalUnderLevel3ResponseAloneAndWrapped() throws Exception {
		Level3Error error = new Exc404001RequestedResourceNotFound("no order 7");
		String bare = xml(error);
		assertTrue(bare, bare.startsWith("<level3Response>") && bare.endsWith(FIELDS + "</level3Response>"));

		// The wrapper places the same four fields inside an exception element under its own
		// level3Response root.
		String wrapped = xml(new Level3ExceptionWrapper(error));
		assertTrue(wrapped, wrapped.startsWith("<level3Response><exception")
				&& wrapped.endsWith(FIELDS + "</exception></level3Response>"));

		String json = json(new Level3ExceptionWrapper(error));
		assertTrue(json, json.startsWith("{\"exception\":{") && json.contains("\"httpStatusCode\":\"404\",\"code\":\"404001\","
				+ "\"message\":\"Requested resource not found\",\"detail\":\"no order 7\""));
	}

	@Test
	public void eachTypeCarriesItsStatusAndCode() throws Exception {
		// Lists the exceptions package's folder on disk, so this test needs the classes as files
		// rather than packed in a jar.
		File folder = new File(Exc400001InvalidURI.class.getResource(".").toURI());
		int types = 0;
		for (String file : folder.list()) {
			Class<?> type = Class.forName(Exc400001InvalidURI.class.getPackage().getName() + "." + file.replace(".class", ""));
			Level3Error error = (Level3Error) type.getConstructor(String.class).newInstance("why");
			String name = type.getSimpleName();
			// For a name like Exc404001RequestedResourceNotFound, characters 3 to 9 give "404001",
			// the code, and characters 3 to 6 give "404", the HTTP status.
			assertEquals(name, name.substring(3, 9), error.getCode());
			assertEquals(name, name.substring(3, 6), error.getHttpStatusCode());
			assertEquals(name, "why", error.getDetail());
			assertTrue(name, !error.getMessage().isEmpty());
			types++;
		}
		// The folder must hold exactly 26 loadable classes, each with a String constructor.
		assertEquals(26, types);
	}
}
