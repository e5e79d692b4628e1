package com.evdafen.enterprise.utilities.exception.helper.exceptions;

import com.evdafen.enterprise.utilities.exception.helper.Level3Error;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * REQUESTED_RESOURCE_NOT_FOUND;
 */
@XmlRootElement(name = "level3Response" )
public class Exc404001RequestedResourceNotFound extends Level3Error {
	
	/**
	 * Serial version uid required by Serializable interface.
	 */
	private static final long serialVersionUID = 8039070735767329867L;
	
	/**
	 * empty constructor
	 */
	public Exc404001RequestedResourceNotFound() {
		super();
	}
	
	/**
	 * Constructor taking the error detail
	 */
	public Exc404001RequestedResourceNotFound(String detail) {
		setHttpStatusCode("404");
		// Code 404001 is status 404 followed by sequence 001; it is the only 404-series code in
		// this package.
		setCode("404001");
		setMessage("Requested resource not found");
		setDetail(detail);
	}
	
}
