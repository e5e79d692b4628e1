/*
 * Builds method-start lines for methodStart, and any line for adHoc, whose entry type is
 * caller-chosen. The private constructor writes CorrelationId, LogEntryType, ClassName and
 * ResourceName, then the extras in insertion order. build() creates the instance and renders it
 * through Level3LogEntry.
 */
package com.evdafen.enterprise.utilities.log.helper;

import java.util.ArrayList;

public class L3LogStart {

	private ArrayList<Property> properties = new ArrayList<Property>();

	private L3LogStart(Builder builder) {
		// The thread id is captured when build() runs, which ties this line to others built on the
		// same thread.
		this.properties.add(new Property(L3LogConstants.CORRELATIONID.value(), Thread.currentThread().getId() + ""));
		this.properties.add(new Property(L3LogConstants.LOGENTRYTYPE.value(), builder.logEntryTypeValue));
		this.properties.add(new Property(L3LogConstants.CLASSNAME.value(), builder.className));
		this.properties.add(new Property(L3LogConstants.RESOURCENAME.value(), builder.resourceName));
		
		// Extras are appended unchanged, so a name repeated by the caller appears twice in the
		// output.
		for (Property p : builder.properties) {
			this.properties.add(p);
		}
		
		
	}

	public ArrayList<Property> getProperties() {
		return properties;
	}

	/**
	 * Replaces the list, so generate() will render only the caller's entries.
	 */
	public void setProperties(ArrayList<Property> properties) {
		this.properties = properties;
	}

	public static class Builder {
		private String resourceName = "";
		private String className = "";
		private String logEntryTypeValue = "";

		private ArrayList<Property> properties = new ArrayList<Property>();

		public Builder(String resourceName, String className, String logEntryTypeValue) {
			super();
			this.resourceName = resourceName;
			this.className = className;
			this.logEntryTypeValue = logEntryTypeValue;
		}

		public Builder property(String propertyName, String propertyValue) {
			this.properties.add(new Property(propertyName, propertyValue));
			return this;
		}

		/**
		 * Appends in list order; a later property() call lands after these, as in the adHoc
		 * sample.
		 */
		public Builder properties(ArrayList<Property> properties) {
			for (final Property p : properties) {
				this.properties.add(p);
			}
			return this;
		}

		/**
		 * Calling again builds a new line from the same accumulated extras.
		 */
		public String build() {
			return new L3LogStart(this).generate();
		}
	}

	public String generate() {
		return Level3LogEntry.toString(this.properties);
	}

}
