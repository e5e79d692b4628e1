package com.evdafen.enterprise.utilities.log.helper.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * L3LogNeverLog annotation
 * <pre>
 * Foo bar = new Foo(10,"2010-11-11",50,"San Francisco");
 * 
 * @L3LogNeverLog
 * public void foo(Foo bar) {
 * 
 * }
 * </pre>
 * 
 */
	
	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.METHOD)
	public @interface L3LogNeverLog {
	  /**
	   * Annotation members cannot default to null, so None stands for "no exception type given".
	   */
	  Class<? extends Throwable> expected() default None.class;
	  static class None extends Throwable {
		private static final long serialVersionUID = 1L;
	  }
	}
