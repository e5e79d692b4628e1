/*
 * Invalid-data error, marshalled by JAXB as level3Response; the detail constructor sets status
 * "400", code "400004", message "Invalid data" and the given detail through inherited setters, and
 * the empty constructor sets nothing itself.
 */
package com.evdafen.enterprise.utilities.exception.helper.exceptions;

import com.evdafen.enterprise.utilities.exception.helper.Level3Error;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * INVALID_DATA;
 */
@XmlRootElement(name = "level3Response" )
public class Exc400004InvalidData extends Level3Error {
	
	private static final long serialVersionUID = -8761227965216998669L;
	
	/**
	 * empty constructor
	 */
	public Exc400004InvalidData() {
		super();
	}
	
	/**
	 * Constructor taking the error detail
	 */
	public Exc400004InvalidData(String detail) {
		setHttpStatusCode("400");
		setCode("400004");
		setMessage("Invalid data");
		setDetail(detail);
	}
}
