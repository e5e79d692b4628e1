package com.evdafen.enterprise.utilities.log.helper.aspect.generic;

import com.evdafen.enterprise.utilities.log.helper.L3Log;
import com.evdafen.enterprise.utilities.log.helper.L3LogConstants;
import com.evdafen.enterprise.utilities.log.helper.L3LogLevels;
import com.evdafen.enterprise.utilities.log.helper.L3LogProperties;
import com.evdafen.enterprise.utilities.log.helper.LoggingClass;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashSet;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;
import org.apache.log4j.Logger;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * Provides an AOP aspect for logging
 */
@Aspect
public class LoggingAspect {
	/** this is for internal use only */
	private Logger logger = Logger.getLogger(this.getClass());
	private String logLevel;
	private String logInclusion;
	private String logResource;
	private boolean loggingAvailable = false;
	private HashSet<LoggingClass> classes = new HashSet<LoggingClass>();

	/**
	 * Matches every join point in code under the com.evdafen packages.
	 */
	@Pointcut("within(com.evdafen..*)")
	public void allBeans() {
	}

	
	/**
	 * Properties are read once, when the aspect is created; later changes are not seen. If loading
	 * fails, every call still proceeds, just without logging.
	 */
	public LoggingAspect() {
		this.loggingAvailable = L3LogProperties.loadProperties();
		this.logLevel = L3LogProperties.getLogLevel();
		this.logInclusion = L3LogProperties.getLogInclusion();
		this.logResource = L3LogProperties.getLogResource();
	}
	
	
	@Around("allBeans()")
	public Object profiler(ProceedingJoinPoint pjp) throws Throwable {
		boolean resource = false;
		boolean log = true;
		HttpServletRequest httpServletRequest = null;
		String className = "Not Available";

		if (loggingAvailable) {
			// The level is set on the shared logger at each call, so it affects every use of this
			// logger.
			logger.setLevel(L3LogLevels.getLevel(logLevel)); // set log level dynamically
			MethodSignature signature = (MethodSignature) pjp.getSignature();
			Method method = signature.getMethod();
			
			// In ONLY mode a method is logged only when it carries the L3LogOnly annotation.
			if (logInclusion.equalsIgnoreCase("ONLY")) {
				log = false;
			}
			
			for (Annotation annotation : method.getAnnotations()) {
				
				// Annotations are matched by a substring of their toString text, not by type.
				if (annotation.toString().indexOf(L3LogConstants.L3LOGONLY.value()) > -1) {
					log = true;
				}
				
				if (annotation.toString().indexOf(L3LogConstants.L3LOGNEVERLOG.value()) > -1) {
					log = false;
				}
			}
			
			// Unlike the inclusion check, this needs an exact, case-sensitive match.
			if (log && logResource.matches("HTTP|LEVEL3")) {
				
				// The target class must itself declare a field named httpServletRequest;
				// getDeclaredField does not search superclasses. Any failure, including a null
				// target, leaves resource false.
				try {
					Object target = pjp.getTarget();
					Class<?> clazz = target.getClass();
					Field field = clazz.getDeclaredField("httpServletRequest");
					field.setAccessible(true);
					httpServletRequest = (HttpServletRequest) field.get(target);
					resource = true;
				} catch (Exception e) {
					;
				}
			}
			
			// Static methods have no target, so className stays "Not Available".
			if (pjp.getTarget() != null) {
				className = pjp.getTarget().getClass().getSimpleName();
			}
			
			// Recorded for every call, including ones that are not logged. The aspect is shared
			// by every request thread, so the set is locked while it changes.
			synchronized (classes) {
				classes.add(new LoggingClass(className, pjp.getSignature().getName(), log,
						resource));
			}
			
			// resource is only set after a target was read, so the getTarget() calls below have
			// one. Missing request values are logged as "None".
			if (resource && log && logResource.equals("LEVEL3")) {
				logger.info(L3Log
						.resourceStart(
								pjp.getSignature().getName(),
								pjp.getTarget().getClass().getSimpleName(),
								httpServletRequest.getMethod() == null ? "None" : httpServletRequest.getMethod(),
								httpServletRequest.getRemoteAddr() == null ? "None" : httpServletRequest.getRemoteAddr(),
								httpServletRequest.getHeader(L3LogConstants.L3HEADERMEDIATIONID.value()) == null ? "None" : httpServletRequest.getHeader(L3LogConstants.L3HEADERMEDIATIONID.value()),
								httpServletRequest.getHeader(L3LogConstants.L3HEADERAPPKEY.value()) == null ? "None"	: httpServletRequest.getHeader(L3LogConstants.L3HEADERAPPKEY.value())).build());
				
			} else if (resource && log && logResource.equals("HTTP")) {
				logger.info(L3Log
						.resourceStartAdhoc(
								pjp.getSignature().getName(),
								pjp.getTarget().getClass().getSimpleName(),
								httpServletRequest.getMethod() == null ? "None" : httpServletRequest.getMethod(),
								httpServletRequest.getRemoteAddr() == null ? "None" : httpServletRequest.getRemoteAddr())
						.build());
			} else if (resource && log) {
				logger.info(L3Log
						.adHoc(pjp.getSignature().getName(), className,	"Resource")
						.build());
				
			} else if (log && logger.isDebugEnabled()) {
				logger.debug(L3Log
						.methodStart(pjp.getSignature().getName(), className)
						.property(L3LogConstants.INPUT.value(),
								convertArgsToString(pjp.getArgs())).build());
			}

		}
		
		Object ret = null;
		
		// Only Exception is caught, so Errors pass through unlogged. Exceptions with a null
		// message are rethrown without logging.
		try {
			ret = pjp.proceed();
		} catch (Exception ex) {
			if (ex.getMessage() != null) {
				if (loggingAvailable) {
					logger.error(L3Log.exception(pjp.getSignature().getName(), className)
						.property("Exception", StringUtils.substringBefore(ex.toString(), ":"))
						.property("Exception Message", ex.getMessage())
						.build());
					System.out.println("EXCEPTION => " + ex.getMessage());
				}
			}
			throw ex;
		}

		// Not reached when proceed throws. Resources end at info level, other methods at debug.
		if (loggingAvailable) {
			if (resource && log) {
				logger.info(L3Log
						.resourceEnd(pjp.getSignature().getName(), className)
						.property(L3LogConstants.RETURN.value(),
								convertReturnValueToString(ret)).build());
			} else if (log && logger.isDebugEnabled()) {
				logger.debug(L3Log
						.methodEnd(pjp.getSignature().getName(), className)
						.property(L3LogConstants.RETURN.value(),
								convertReturnValueToString(ret)).build());
			}
		}
		return ret;
	}

	/**
	 * Converts the return value to a String. If it is a collection, call the
	 * convertArgsToString method. Otherwise, just call the to String method of
	 * the value that is in the return object.
	 * 
	 * @param Object
	 *            returnValue - return value object
	 * @return String
	 */
	private String convertReturnValueToString(Object returnValue) {
		// Collections are flattened into their elements with no separator, e.g. ["a","b"] gives
		// "ab".
		StringBuffer sb = new StringBuffer();

		if (returnValue instanceof Collection<?>) {
			Collection<Object> objCollection = (Collection<Object>) returnValue;
			Object[] objArray = objCollection.toArray(new Object[objCollection
					.size()]);

			sb.append(convertArgsToString(objArray));
		} else {
			sb.append(objToString(returnValue));
		}

		return sb.toString();
	}

	/**
	 * Loops through the incoming objects and appends to string buffer.
	 * 
	 * @param Object
	 *            [] objects - array of input objects
	 * @return String
	 */
	private String convertArgsToString(Object[] objects) {
		// Pieces are joined with no separator; an empty array gives "".
		StringBuffer sb = new StringBuffer();
		for (Object obj : objects) {
			sb.append(objToString(obj));
		}
		return sb.toString();
	}

	/**
	 * Builds a reflective string of the object in short prefix style.
	 * 
	 * @param Object
	 *            obj - object to return a toString() of
	 * @return String
	 */
	private String objToString(Object obj) {
		// Strings are returned unquoted. Byte arrays are replaced by a fixed message.
		if (obj instanceof String) {
			return (String) obj; // returns the actual String
		} else if (obj instanceof byte[]) {
			return "Not generating toString() value for byte[]. No meaningful information can be gleaned from it.";
		} else {
			return ToStringBuilder.reflectionToString(obj,
					ToStringStyle.SHORT_PREFIX_STYLE);
		}
	}

}
