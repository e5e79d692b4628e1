/*
 * Error for a mobile device that is already registered, marshalled by JAXB as level3Response; the
 * detail constructor sets status "403", code "403009", the fixed message and the caller's detail
 * through inherited setters, while the empty constructor sets nothing itself.
 */
package com.evdafen.enterprise.utilities.exception.helper.exceptions;

import com.evdafen.enterprise.utilities.exception.helper.Level3Error;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * MOBILE_DEVICE_IS_ALREADY_REGISTERED;
 */
@XmlRootElement(name = "level3Response")
public class Exc403009MobileDeviceIsAlreadyRegistered extends Level3Error {

	private static final long serialVersionUID = 588104965679679779L;

	/**
	 * empty constructor
	 */
	public Exc403009MobileDeviceIsAlreadyRegistered() {
		super();
	}

	/**
	 * Constructor taking the error detail
	 */
	public Exc403009MobileDeviceIsAlreadyRegistered(String detail) {
		setHttpStatusCode("403");
		setCode("403009");
		setMessage("Mobile device is already registered");
		setDetail(detail);
	}
}
