/*
 * Missing-data error, marshalled by JAXB as level3Response; the detail constructor sets status
 * "400", code "400003", message "Missing data" and the given detail through inherited setters, and
 * the empty constructor sets nothing itself.
 */
package com.evdafen.enterprise.utilities.exception.helper.exceptions;

import com.evdafen.enterprise.utilities.exception.helper.Level3Error;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * MISSING_DATA;
 */
@XmlRootElement(name = "level3Response" )
public class Exc400003MissingData extends Level3Error {
	
	private static final long serialVersionUID = -1404836316337617113L;
	
	/**
	 * empty constructor
	 */
	public Exc400003MissingData() {
		super();
	}
	
	/**
	 * Constructor taking the error detail
	 */
	public Exc400003MissingData(String detail) {
		setHttpStatusCode("400");
		setCode("400003");
		setMessage("Missing data");
		setDetail(detail);
	}
}
