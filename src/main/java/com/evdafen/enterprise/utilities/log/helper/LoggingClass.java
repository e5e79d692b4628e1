/*
 * Holds a class and method name pair with two flags. equals and hashCode use only the name pair
 * and ignore log and resource. Two entries that differ only in their flags count as the same key
 * in a hash set or map.
 */
package com.evdafen.enterprise.utilities.log.helper;

public class LoggingClass {
	
	
		public String className = "";
		public String methodName = "";
		public boolean log = false;
		public boolean resource = false;

	
		public LoggingClass(String className, String methodName, boolean log, boolean resource) {
			super();
			this.className = className;
			this.methodName = methodName;
			this.log = log;
			this.resource = resource;
		}


		@Override
		public boolean equals(Object obj){
			
			// A null argument fails instanceof, so equals(null) returns false.
			if(!(obj instanceof LoggingClass)){
				return false;
			}
			
			LoggingClass loggingClass = (LoggingClass) obj;
			
			if(loggingClass.className.equals(this.className) && loggingClass.methodName.equals(this.methodName)){
				
				return true;
			}
			
		    return false;
		}

		/**
		 * Built from className and methodName alone, as equals is, so equal entries share a hash.
		 */
		@Override
		public int hashCode() {
			// A null className or methodName throws NullPointerException here.
			return 31 * className.hashCode() + methodName.hashCode();
		}
		
	

	
}
