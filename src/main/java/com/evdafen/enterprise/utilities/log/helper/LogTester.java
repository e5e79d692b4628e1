/*
 * Both methods return the runtime class's qualified name, which is the same for this top-level
 * class.
 */
package com.evdafen.enterprise.utilities.log.helper;

public class LogTester {

	
	public String getMethodName(){
		return this.getClass().getCanonicalName();
	}
	
	public String getClassName(){
		
		return this.getClass().getName();
	}
	
}
