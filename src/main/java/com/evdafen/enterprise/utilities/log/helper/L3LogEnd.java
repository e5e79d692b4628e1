/*
 * Builds end-style log lines for resourceEnd, methodEnd, filterEnd and traceEnd. The Builder
 * collects the resource name, class name, entry type and any extra properties. build() then runs
 * the private constructor, which lays out the fixed fields before the extras, and renders the list
 * through Level3LogEntry.
 */
package com.evdafen.enterprise.utilities.log.helper;

import java.util.ArrayList;

public class L3LogEnd {

	private ArrayList<Property> properties = new ArrayList<Property>();

	private L3LogEnd(Builder builder) {
		// The thread id comes from the thread that calls build(), not the one that made the
		// builder, so all lines built on one thread share a CorrelationId.
		this.properties.add(new Property(L3LogConstants.CORRELATIONID.value(), Thread.currentThread().getId() + ""));
		this.properties.add(new Property(L3LogConstants.LOGENTRYTYPE.value(), builder.logEntryTypeValue));
		this.properties.add(new Property(L3LogConstants.CLASSNAME.value(), builder.className));
		this.properties.add(new Property(L3LogConstants.RESOURCENAME.value(), builder.resourceName));

		// Extras follow the four fixed fields in insertion order; duplicate names are kept, not
		// merged.
		for (Property p : builder.properties) {
			this.properties.add(p);
		}

	}

	public ArrayList<Property> getProperties() {
		return properties;
	}

	/**
	 * Replaces the whole list, so a later generate() renders only what was set here.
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
		 * Copies the elements, not the list, so later changes to the caller's list do not reach
		 * this builder; a null list throws NullPointerException in the loop.
		 */
		public Builder properties(ArrayList<Property> properties) {
			for (final Property p : properties) {
				this.properties.add(p);
			}
			return this;
		}

		/**
		 * Each call makes a fresh instance with a new thread id, so build() can be called again
		 * and will include everything added so far.
		 */
		public String build() {
			return new L3LogEnd(this).generate();
		}
	}

	public String generate() {
		return Level3LogEntry.toString(this.properties);
	}

}
