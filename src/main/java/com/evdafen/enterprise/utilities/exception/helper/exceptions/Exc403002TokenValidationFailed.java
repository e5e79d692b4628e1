/*
 * Error for failed token validation, marshalled by JAXB as level3Response; the detail constructor
 * sets status "403", code "403002", the fixed message and the caller's detail through inherited
 * setters, while the empty constructor sets nothing itself.
 */
package com.evdafen.enterprise.utilities.exception.helper.exceptions;

import com.evdafen.enterprise.utilities.exception.helper.Level3Error;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * TOKEN_VALIDATION_FAILED;
 */
@XmlRootElement(name = "level3Response")
public class Exc403002TokenValidationFailed extends Level3Error {

	private static final long serialVersionUID = 7953357520230669741L;

	/**
	 * empty constructor
	 */
	public Exc403002TokenValidationFailed() {
		super();
	}

	/**
	 * Constructor taking the error detail
	 */
	public Exc403002TokenValidationFailed(String detail) {
		setHttpStatusCode("403");
		setCode("403002");
		setMessage("Token validation failed");
		setDetail(detail);
	}
}
