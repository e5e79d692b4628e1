/*
 * Invalid-query-string error, marshalled by JAXB as level3Response; the detail constructor sets
 * status "400", code "400002", the fixed message and the caller's detail through inherited
 * setters, while the empty constructor sets nothing itself.
 */
package com.evdafen.enterprise.utilities.exception.helper.exceptions;

import com.evdafen.enterprise.utilities.exception.helper.Level3Error;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * INVALID_QUERYSTRING;
 */
@XmlRootElement(name = "level3Response" )
public class Exc400002InvalidQueryString extends Level3Error {
	
	private static final long serialVersionUID = 2075457304791049782L;
	
	/**
	 * empty constructor
	 */
	public Exc400002InvalidQueryString() {
		super();
	}
	
	/**
	 * Constructor taking the error detail
	 */
	public Exc400002InvalidQueryString(String detail) {
		setHttpStatusCode("400");
		setCode("400002");
		setMessage("Invalid query string");
		setDetail(detail);
	}
}
