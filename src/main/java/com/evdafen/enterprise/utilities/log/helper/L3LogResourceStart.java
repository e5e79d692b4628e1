/*
 * Builds the request-start lines used by resourceStart and filterStart. The private constructor
 * writes eight fixed fields, then the caller's extras, then ServerIpAddress last. build() creates
 * the instance and renders its list through Level3LogEntry. The Builder stores all seven
 * constructor strings as given, so a null argument replaces the empty-string default and is passed
 * on.
 */
package com.evdafen.enterprise.utilities.log.helper;

import java.net.InetAddress;
import java.util.ArrayList;

public class L3LogResourceStart {

	private ArrayList<Property> properties = new ArrayList<Property>();

	private L3LogResourceStart(Builder builder) {
		// The id of the thread running build() serves as CorrelationId, so the start and end lines
		// of a request built on the same thread match.
		this.properties.add(new Property(L3LogConstants.CORRELATIONID.value(), Thread.currentThread().getId() + ""));
		this.properties.add(new Property(L3LogConstants.LOGENTRYTYPE.value(), builder.logEntryTypeValue));
		this.properties.add(new Property(L3LogConstants.CLASSNAME.value(), builder.className));
		this.properties.add(new Property(L3LogConstants.RESOURCENAME.value(), builder.resourceName));
		this.properties.add(new Property(L3LogConstants.HTTPMETHOD.value(), builder.httpMethod));
		this.properties.add(new Property(L3LogConstants.CLIENTIPADDRESS.value(), builder.clientIpAddress));
		this.properties.add(new Property(L3LogConstants.MEDIATIONID.value(), builder.mediationId));
		this.properties.add(new Property(L3LogConstants.APPLICATIONKEY.value(), builder.applicationKey));

		// Extras sit between the request fields and ServerIpAddress, in the order they were added.
		for (Property p : builder.properties) {
			this.properties.add(p);
		}

		// The host lookup runs on every build(); it comes after the extras, so ServerIpAddress is
		// always the final field.
		try{
			// Concatenating an InetAddress uses its toString(), which gives the host name and
			// address joined by '/'.
			this.properties.add(new Property(L3LogConstants.SERVERIPADDRESS.value(), InetAddress.getLocalHost() + ""));
		}catch(Exception e){
			// The catch is broad, so any lookup failure, not just an unknown host, produces this
			// fixed text instead of losing the line.
			this.properties.add(new Property(L3LogConstants.SERVERIPADDRESS.value(), "Unknown Host"));
		}

	}
	
	public ArrayList<Property> getProperties() {
		return properties;
	}

	/**
	 * Replaces the list wholesale, including the server address field.
	 */
	public void setProperties(ArrayList<Property> properties) {
		this.properties = properties;
	}

	public static class Builder {
		private String resourceName = "";
		private String className = "";
		private String httpMethod = "";
		private String clientIpAddress = "";
		private String mediationId = "";
		private String applicationKey = "";
		private String logEntryTypeValue = "";

		private ArrayList<Property> properties = new ArrayList<Property>();

		public Builder(String resourceName, String className, String httpMethod, String clientIpAddress, String mediationId,
				String applicationKey, String logEntryTypeValue) {
			super();
			this.resourceName = resourceName;
			this.className = className;
			this.httpMethod = httpMethod;
			this.clientIpAddress = clientIpAddress;
			this.mediationId = mediationId;
			this.applicationKey = applicationKey;
			this.logEntryTypeValue = logEntryTypeValue;
		}

		public Builder property(String propertyName, String propertyValue) {
			this.properties.add(new Property(propertyName, propertyValue));
			return this;
		}

		/**
		 * Copies element references one by one; a null list throws NullPointerException.
		 */
		public Builder properties(ArrayList<Property> properties) {
			for (final Property p : properties) {
				this.properties.add(p);
			}
			return this;
		}

		/**
		 * Each call repeats the host lookup and reads the current thread id afresh.
		 */
		public String build() {
			return new L3LogResourceStart(this).generate();
		}
	}

	public String generate() {
		return Level3LogEntry.toString(this.properties);
	}
}
