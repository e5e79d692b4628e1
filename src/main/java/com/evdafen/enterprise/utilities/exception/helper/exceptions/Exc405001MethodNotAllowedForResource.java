package com.evdafen.enterprise.utilities.exception.helper.exceptions;

import com.evdafen.enterprise.utilities.exception.helper.Level3Error;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * METHOD_NOT_ALLOWED_FOR_RESOURCE;
 */
@XmlRootElement(name = "level3Response" )
public class Exc405001MethodNotAllowedForResource  extends Level3Error {
	
	/**
	 * Serial version uid required by Serializable interface.
	 */
	private static final long serialVersionUID = -4313680238947904550L;
	
	/**
	 * empty constructor
	 */
	public Exc405001MethodNotAllowedForResource() {
		super();
	}
	
	/**
	 * Constructor taking the error detail
	 */
	public Exc405001MethodNotAllowedForResource(String detail) {
		setHttpStatusCode("405");
		// 405 plus 001 makes 405001; the six-digit code starts with the same three digits set as
		// the HTTP status.
		setCode("405001");
		setMessage("Method not allowed for resource");
		setDetail(detail);
	}
}
