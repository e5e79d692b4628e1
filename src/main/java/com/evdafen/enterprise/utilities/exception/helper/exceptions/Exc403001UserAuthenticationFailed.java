/*
 * Error for failed user authentication, marshalled by JAXB as level3Response; the detail
 * constructor sets status "403", code "403001", the fixed message and the caller's detail through
 * inherited setters, while the empty constructor sets nothing itself.
 */
package com.evdafen.enterprise.utilities.exception.helper.exceptions;

import com.evdafen.enterprise.utilities.exception.helper.Level3Error;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * USER_AUTHENTICATION_FAILED;
 */
@XmlRootElement(name = "level3Response")
public class Exc403001UserAuthenticationFailed extends Level3Error {

	private static final long serialVersionUID = -8731705730953562261L;

	/**
	 * empty constructor
	 */
	public Exc403001UserAuthenticationFailed() {
		super();
	}

	/**
	 * Constructor taking the error detail
	 */
	public Exc403001UserAuthenticationFailed(String detail) {
		setHttpStatusCode("403");
		setCode("403001");
		setMessage("User authentication failed");
		setDetail(detail);
	}
}
