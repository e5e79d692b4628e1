/*
 * Error for an expired mobile registration, marshalled by JAXB as level3Response; the detail
 * constructor sets status "403", code "403008", the fixed message and the caller's detail through
 * inherited setters, while the empty constructor sets nothing itself.
 */
package com.evdafen.enterprise.utilities.exception.helper.exceptions;

import com.evdafen.enterprise.utilities.exception.helper.Level3Error;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * MOBILE_REGISTRATION_EXPIRED;
 */
@XmlRootElement(name = "level3Response")
public class Exc403008MobileRegistrationExpired extends Level3Error {

	private static final long serialVersionUID = 4085488689198433708L;

	/**
	 * empty constructor
	 */
	public Exc403008MobileRegistrationExpired() {
		super();
	}

	/**
	 * Constructor taking the error detail
	 */
	public Exc403008MobileRegistrationExpired(String detail) {
		setHttpStatusCode("403");
		setCode("403008");
		setMessage("Mobile registration expired");
		setDetail(detail);
	}
}
