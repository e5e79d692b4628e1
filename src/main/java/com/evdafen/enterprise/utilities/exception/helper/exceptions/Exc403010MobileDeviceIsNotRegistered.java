/*
 * Error for a mobile device that is not registered, marshalled by JAXB as level3Response; the
 * detail constructor sets status "403", code "403010", the fixed message and the caller's detail
 * through inherited setters, while the empty constructor sets nothing itself.
 */
package com.evdafen.enterprise.utilities.exception.helper.exceptions;

import com.evdafen.enterprise.utilities.exception.helper.Level3Error;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * MOBILE_DEVICE_IS_NOT_REGISTERED;
 */
@XmlRootElement(name = "level3Response")
public class Exc403010MobileDeviceIsNotRegistered extends Level3Error {

	private static final long serialVersionUID = -1875201545848661291L;

	/**
	 * empty constructor
	 */
	public Exc403010MobileDeviceIsNotRegistered() {
		super();
	}

	/**
	 * Constructor taking the error detail
	 */
	public Exc403010MobileDeviceIsNotRegistered(String detail) {
		setHttpStatusCode("403");
		setCode("403010");
		setMessage("Mobile device is not registered");
		setDetail(detail);
	}
}
