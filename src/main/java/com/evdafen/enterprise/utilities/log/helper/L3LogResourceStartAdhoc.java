/*
 * Builds the request-start lines for resourceStartAdhoc. It writes CorrelationId, LogEntryType,
 * ClassName, ResourceName, HttpMethod and ClientIpAddress, then the caller's extras, then
 * ServerIpAddress. The Builder holds the values until build() runs the private constructor and
 * renders through Level3LogEntry. Lines use the ResourceStart type but lack MediationId and
 * ApplicationKey.
 */
package com.evdafen.enterprise.utilities.log.helper;

import java.net.InetAddress;
import java.util.ArrayList;

public class L3LogResourceStartAdhoc {

	private ArrayList<Property> properties = new ArrayList<Property>();

	private L3LogResourceStartAdhoc(Builder builder) {
		// The correlation value is the id of the thread running build().
		this.properties.add(new Property(L3LogConstants.CORRELATIONID.value(), Thread.currentThread().getId() + ""));
		this.properties.add(new Property(L3LogConstants.LOGENTRYTYPE.value(), builder.logEntryTypeValue));
		this.properties.add(new Property(L3LogConstants.CLASSNAME.value(), builder.className));
		this.properties.add(new Property(L3LogConstants.RESOURCENAME.value(), builder.resourceName));
		this.properties.add(new Property(L3LogConstants.HTTPMETHOD.value(), builder.httpMethod));
		this.properties.add(new Property(L3LogConstants.CLIENTIPADDRESS.value(), builder.clientIpAddress));

		for (Property p : builder.properties) {
			this.properties.add(p);
		}

		// Placed after the extras, so the server address always closes the line.
		try{
			// InetAddress.toString() gives the host name and address joined by '/', for example a
			// name, a slash, then an IPv4 literal.
			this.properties.add(new Property(L3LogConstants.SERVERIPADDRESS.value(), InetAddress.getLocalHost() + ""));
		}catch(Exception e){
			// Any exception from the lookup becomes this literal, so the field is never missing.
			this.properties.add(new Property(L3LogConstants.SERVERIPADDRESS.value(), "Unknown Host"));
		}

	}

	public ArrayList<Property> getProperties() {
		return properties;
	}

	public void setProperties(ArrayList<Property> properties) {
		this.properties = properties;
	}

	public static class Builder {
		private String resourceName = "";
		private String className = "";
		private String httpMethod = "";
		private String clientIpAddress = "";
		private String logEntryTypeValue = "";

		private ArrayList<Property> properties = new ArrayList<Property>();

		public Builder(String resourceName, String className, String httpMethod, String clientIpAddress,
				String logEntryTypeValue) {
			super();
			this.resourceName = resourceName;
			this.className = className;
			this.httpMethod = httpMethod;
			this.clientIpAddress = clientIpAddress;
			this.logEntryTypeValue = logEntryTypeValue;
		}

		public Builder property(String propertyName, String propertyValue) {
			this.properties.add(new Property(propertyName, propertyValue));
			return this;
		}

		/**
		 * A null list throws NullPointerException; otherwise each element is appended after
		 * earlier extras.
		 */
		public Builder properties(ArrayList<Property> properties) {
			for (final Property p : properties) {
				this.properties.add(p);
			}
			return this;
		}

		/**
		 * The builder's own list is reused by later calls, so building twice repeats earlier
		 * extras.
		 */
		public String build() {
			return new L3LogResourceStartAdhoc(this).generate();
		}
	}

	public String generate() {
		return Level3LogEntry.toString(this.properties);
	}
}
