/*
 * Error for failed application key validation, marshalled by JAXB as level3Response; the detail
 * constructor sets status "403", code "403003", the fixed message and the caller's detail through
 * inherited setters, while the empty constructor sets nothing itself.
 */
package com.evdafen.enterprise.utilities.exception.helper.exceptions;

import com.evdafen.enterprise.utilities.exception.helper.Level3Error;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * APPLICATION_KEY_VALIDATION_FAILED;
 */
@XmlRootElement(name = "level3Response")
public class Exc403003ApplicationKeyValidationFailed extends Level3Error {

	private static final long serialVersionUID = -5902257175011875586L;

	/**
	 * empty constructor
	 */
	public Exc403003ApplicationKeyValidationFailed() {
		super();
	}

	/**
	 * Constructor taking the error detail
	 */
	public Exc403003ApplicationKeyValidationFailed(String detail) {
		setHttpStatusCode("403");
		setCode("403003");
		setMessage("Application Key validation failed");
		setDetail(detail);
	}
}
