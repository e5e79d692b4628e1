package com.evdafen.enterprise.utilities.log.helper;

/**
 * One name/value pair of a log entry; Level3LogEntry writes it as "(Name::Value) ".
 */
public class Property {

	private String name;
	private String value;

	public Property(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

}
