/*
 * Static entry points that each start a fluent builder for one log line and hold no state. Every
 * factory except adHoc supplies a fixed LogEntryType from L3LogConstants. Start, filter-start and
 * exception lines get their own builders. The four end-style factories (resource, method, filter,
 * trace end) share L3LogEnd and differ only in that type string. Callers chain property or
 * properties calls, then call build() to get the formatted string.
 */
package com.evdafen.enterprise.utilities.log.helper;

public class L3Log {

	public static L3LogEnd.Builder resourceEnd(String resourceName, String className) {
		return new L3LogEnd.Builder(resourceName, className, L3LogConstants.RESOURCEEND.value());
	}

	/**
	 * Returns the same builder as filterStart below; only the LogEntryType value differs
	 * (ResourceStart versus FilterStart).
	 */
	public static L3LogResourceStart.Builder resourceStart(String resourceName, String className, String httpMethod,
			String clientIpAddress, String mediationId, String applicationKey) {
		return new L3LogResourceStart.Builder(resourceName, className, httpMethod, clientIpAddress, mediationId,
				applicationKey, L3LogConstants.RESOURCESTART.value());
	}

	/**
	 * Takes no mediation id or application key, so lines from this builder have two fewer fixed
	 * fields but still carry the ResourceStart type.
	 */
	public static L3LogResourceStartAdhoc.Builder resourceStartAdhoc(String resourceName, String className,
			String httpMethod, String clientIpAddress) {
		return new L3LogResourceStartAdhoc.Builder(resourceName, className, httpMethod, clientIpAddress,
				L3LogConstants.RESOURCESTART.value());
	}

	public static L3LogStart.Builder methodStart(String resourceName, String className) {
		return new L3LogStart.Builder(resourceName, className, L3LogConstants.METHODSTART.value());
	}

	public static L3LogEnd.Builder methodEnd(String resourceName, String className) {
		return new L3LogEnd.Builder(resourceName, className, L3LogConstants.METHODEND.value());
	}

	public static L3LogResourceStart.Builder filterStart(String resourceName, String className, String httpMethod,
			String clientIpAddress, String mediationId, String applicationKey) {
		return new L3LogResourceStart.Builder(resourceName, className, httpMethod, clientIpAddress, mediationId,
				applicationKey, L3LogConstants.FILTERSTART.value());
	}

	public static L3LogEnd.Builder filterEnd(String resourceName, String className) {
		return new L3LogEnd.Builder(resourceName, className, L3LogConstants.FILTEREND.value());
	}

	public static L3LogException.Builder exception(String resourceName, String className) {
		return new L3LogException.Builder(resourceName, className, L3LogConstants.EXCEPTION.value());
	}

	/**
	 * The entry type is passed through unchanged, so any string works; for example, "Adhoc Type"
	 * becomes the LogEntryType value.
	 */
	public static L3LogStart.Builder adHoc(String resourceName, String className, String logEntryTypeValue) {
		return new L3LogStart.Builder(resourceName, className, logEntryTypeValue);
	}

	public static L3LogEnd.Builder traceEnd(String resourceName, String className) {
		return new L3LogEnd.Builder(resourceName, className, L3LogConstants.TRACEEND.value());
	}


}
