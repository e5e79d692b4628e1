/*
 * Renders each property as "(name::value) " in list order; for example, a list holding A=1 and B=2
 * gives "(A::1) (B::2) ", and an empty list gives "".
 */
package com.evdafen.enterprise.utilities.log.helper;

import java.util.ArrayList;

public class Level3LogEntry {

	private static String OPEN = "(";
	/**
	 * The trailing space separates entries and is also left after the last one.
	 */
	private static String CLOSE = ") ";
	private static String SEP = "::";

	public static String toString(ArrayList<Property> properties) {
		StringBuilder sb = new StringBuilder();

		for (Property p : properties) {
			sb.append(OPEN);
			sb.append(p.getName());
			sb.append(SEP);
			sb.append(p.getValue());
			sb.append(CLOSE);
		}
		return sb.toString();
	}

}
