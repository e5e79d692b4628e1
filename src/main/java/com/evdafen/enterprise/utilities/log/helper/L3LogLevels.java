/*
 * Converts a level name to a log4j Level, ignoring case, and falls back to INFO for anything
 * unrecognised. For example, "warn" gives WARN and "verbose" gives INFO.
 */
package com.evdafen.enterprise.utilities.log.helper;

import org.apache.log4j.Level;

public class L3LogLevels {
	
	public static Level getLevel(String parmLevel){
		Level log4jLevel = null;
		// A null argument throws NullPointerException here, before any comparison can succeed.
		if(parmLevel.equalsIgnoreCase(L3LogConstants.TRACE.value())){
			log4jLevel = Level.TRACE;
		}else
		if(parmLevel.equalsIgnoreCase(L3LogConstants.DEBUG.value())){
			log4jLevel = Level.DEBUG;
		}else
		if(parmLevel.equalsIgnoreCase(L3LogConstants.INFO.value())){
			log4jLevel = Level.INFO;
		}else
		if(parmLevel.equalsIgnoreCase(L3LogConstants.WARN.value())){
			log4jLevel = Level.WARN;
		}else
		if(parmLevel.equalsIgnoreCase(L3LogConstants.ERROR.value())){
			log4jLevel = Level.ERROR;
		}else
		if(parmLevel.equalsIgnoreCase(L3LogConstants.FATAL.value())){
			log4jLevel = Level.FATAL;
		}else{
			// The fallback also catches values such as " debug" with spaces, since nothing is
			// trimmed.
			log4jLevel = Level.INFO;
		}
		return log4jLevel;
	}



}
