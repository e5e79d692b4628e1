/*
 * Error for an invalid mobile registration code, marshalled by JAXB as level3Response; the detail
 * constructor sets status "403", code "403007", the fixed message and the caller's detail through
 * inherited setters, while the empty constructor sets nothing itself.
 */
package com.evdafen.enterprise.utilities.exception.helper.exceptions;

import com.evdafen.enterprise.utilities.exception.helper.Level3Error;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * INVALID_MOBILE_REGISTRATION_CODE;
 */
@XmlRootElement(name = "level3Response")
public class Exc403007InvalidMobileRegistrationCode extends Level3Error {

	private static final long serialVersionUID = 7844066295944127727L;

	/**
	 * empty constructor
	 */
	public Exc403007InvalidMobileRegistrationCode() {
		super();
	}

	/**
	 * Constructor taking the error detail
	 */
	public Exc403007InvalidMobileRegistrationCode(String detail) {
		setHttpStatusCode("403");
		setCode("403007");
		setMessage("Invalid mobile registration code");
		setDetail(detail);
	}
}
