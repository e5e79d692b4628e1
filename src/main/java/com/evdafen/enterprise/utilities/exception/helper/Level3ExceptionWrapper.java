/*
 * Wraps a single Level3Error so JAXB can marshal it under the root element level3Response; the
 * no-argument constructor leaves the error null, while the other stores the given error through
 * the setter.
 */
package com.evdafen.enterprise.utilities.exception.helper;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "level3Response" )
public class Level3ExceptionWrapper  implements Serializable 
{
	/**
	 * Serial version uid required by Serializable interface.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Error in the response
	 */
	private Level3Error exception;

	public Level3ExceptionWrapper() {
		super();
	}

	public Level3ExceptionWrapper(Level3Error exc) {
		super();
		setException(exc);
	}

	public Level3Error getException() {
		return exception;
	}

	public void setException(Level3Error exception) {
		this.exception = exception;
	}	
}
