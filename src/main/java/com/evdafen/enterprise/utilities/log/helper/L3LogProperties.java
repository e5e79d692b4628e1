/*
 * Reads commonlogging.properties from the classpath line by line into three static fields, which
 * the getters then expose. A key matches case-insensitively only as an exact prefix ending in '='.
 * The value is the text after the first '=', trimmed and upper-cased, so "logLevel= debug " yields
 * "DEBUG". The method returns true only when all three fields are non-null afterwards.
 */
package com.evdafen.enterprise.utilities.log.helper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.commons.lang.StringUtils;

public class L3LogProperties {

	private static String logLevel;
	private static String logInclusion;
	private static String logResource;

	public static boolean loadProperties() {

		InputStream inputStream = null;
		BufferedReader input = null;
		String line = "";

		try {

			inputStream = L3LogProperties.class.getClassLoader().getResourceAsStream("commonlogging.properties");

			// Returns false without touching the fields, so values from an earlier successful load
			// stay readable.
			if (inputStream == null) {
				System.out.println("CommonLogging no commonlogging.properties file was provided");
				return false;
			}

			input = new BufferedReader(new InputStreamReader(inputStream));

			// A later line with the same key overwrites the earlier one, and "logLevel = x" is
			// skipped because of the space before '='.
			while ((line = input.readLine()) != null) {
				if(line.toUpperCase().startsWith("LOGLEVEL=")){
					logLevel = (StringUtils.substringAfter(line, "="));
					logLevel = logLevel.trim().toUpperCase();
					continue;
				}
				if(line.toUpperCase().startsWith("LOGINCLUSION=")){
					logInclusion = (StringUtils.substringAfter(line, "="));
					logInclusion = logInclusion.trim().toUpperCase();
					continue;
				}
				if(line.toUpperCase().startsWith("LOGRESOURCE=")){
					logResource = (StringUtils.substringAfter(line, "="));
					logResource = logResource.trim().toUpperCase();
					continue;
				}

			}

			input.close();

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		// The fields are static and never cleared, so a reload of a file lacking a key still
		// returns true if an earlier load set that key.
		if(logLevel == null || logInclusion == null || logResource == null){
			return false;
		}

		return true;
	}

	public static String getLogLevel() {
		return logLevel;
	}

	public static String getLogInclusion() {
		return logInclusion;
	}

	public static String getLogResource() {
		return logResource;
	}

}
