/*
 * Error for a client IP outside the allowed range, marshalled by JAXB as level3Response; the
 * detail constructor sets status "403", code "403011", the fixed message and the caller's detail
 * through inherited setters, while the empty constructor sets nothing itself. As in its sibling
 * errors, the code's first three digits repeat the HTTP status.
 */
package com.evdafen.enterprise.utilities.exception.helper.exceptions;

import com.evdafen.enterprise.utilities.exception.helper.Level3Error;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * CLIENT_IP_NOT_WITHIN_ALLOWABLE_RANGE;
 */
@XmlRootElement(name = "level3Response" )
public class Exc403011ClientIPNotWithinAllowableRange  extends Level3Error {
	
	/**
	 * Serial version uid required by Serializable interface.
	 */
	private static final long serialVersionUID = 1529422782570573L;
	
	/**
	 * empty constructor
	 */
	public Exc403011ClientIPNotWithinAllowableRange() {
		super();
	}
	
	/**
	 * Constructor taking the error detail
	 */
	public Exc403011ClientIPNotWithinAllowableRange(String detail) {
		setHttpStatusCode("403");
		setCode("403011");
		setMessage("Client IP not within allowable range");
		setDetail(detail);
	}
	
}
