/*
 * Maps each constant to the exact text used as a log entry type, as a property name in the
 * rendered line, as a level name matched by L3LogLevels, or as an HTTP header name.
 */
package com.evdafen.enterprise.utilities.log.helper;

public enum L3LogConstants {

/*
 * static string values
 */

//LogEntryType
	RESOURCESTART("ResourceStart")
	,RESOURCEEND("ResourceEnd")
	,METHODSTART("MethodStart")
	,METHODEND("MethodEnd")
	,FILTERSTART("FilterStart")
	,FILTEREND("FilterEnd")
	,TRACESTART("TraceStart")
	,TRACEEND("TraceEnd")
	,EXCEPTION("Exception")

//Properties
//Base properties
	,CORRELATIONID("CorrelationId")
	,RESOURCENAME("ResourceName")
	,CLASSNAME("ClassName")
	,LOGENTRYTYPE("LogEntryType")

//Resource Properties
	,HTTPMETHOD("HttpMethod")
	,CLIENTIPADDRESS("ClientIpAddress")
	,MEDIATIONID("MediationId")
	,APPLICATIONKEY("ApplicationKey")
	,SERVERIPADDRESS("ServerIpAddress")

//Method Properties
	,INPUT("InputArguments")
	,RETURN("ReturnValues")


	,L3LOGNEVERLOG("L3LogNeverLog")
	,L3LOGONLY("L3LogOnly")
	,L3LOGRESOURCE("L3LogResource")

//Log levels
	,TRACE("TRACE")
	,DEBUG("DEBUG")
	,INFO("INFO")
	,WARN("WARN")
	,ERROR("ERROR")
	,FATAL("FATAL")

	,L3HEADERMEDIATIONID("X-Level3-Mediation-Id")
	,L3HEADERAPPKEY("X-Level3-Application-Key")

	,GETHTTPSERVLETREQUEST("getHttpServletRequest")


	;
	/**
	 * Fixed at construction, and it can differ from name(): INPUT renders as InputArguments and
	 * L3HEADERAPPKEY renders as X-Level3-Application-Key.
	 */
	private String value;

	private L3LogConstants(String value){
		this.value = value;
	}

	/**
	 * Callers must use this rather than name() or toString(), which return the constant's
	 * identifier instead of its text.
	 */
	public String value(){
		return this.value;
	}
}
