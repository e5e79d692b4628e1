/*
 * Checks PropertyUtility's lookups. main prints a value read from test.properties. An absent key
 * or a file missing from the classpath answers null. A null or empty file name reads the common
 * properties.
 */
package com.evdafen.enterprise.utilities.config.helper;

import static com.evdafen.enterprise.utilities.log.helper.L3LogTest.printedBy;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class PropertyUtilityTest {

	@Test
	public void mainPrintsTestMeFromTheShippedTestProperties() {
		assertEquals("retrieved - value from test.properties" + System.lineSeparator(),
				printedBy(() -> PropertyUtility.main(new String[0])));
		assertNull(new PropertyUtility("/test.properties").retrievePropertyValue("test.missing"));
	}

	@Test
	public void aNullOrEmptyNameReadsCommonProperties() {
		// The factory given null and the constructor given "" both reach the same default file.
		assertEquals("common-service", PropertyUtility.newPropertyUtility(null).retrievePropertyValue("service.name"));
		assertEquals("common-service", new PropertyUtility("").retrievePropertyValue("service.name"));
	}

	@Test
	public void aFileNotOnTheClasspathAnswersNull() {
		assertNull(new PropertyUtility("/absent.properties").retrievePropertyValue("service.name"));
	}
}
