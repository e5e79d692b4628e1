/*
 * Invalid-URI error, marshalled by JAXB as level3Response; the detail constructor hands status
 * "400", code "400001", message "Invalid URI" and the detail to the four-argument Level3Error
 * constructor.
 */
package com.evdafen.enterprise.utilities.exception.helper.exceptions;

import com.evdafen.enterprise.utilities.exception.helper.Level3Error;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * INVALID_URI;
 */
@XmlRootElement(name = "level3Response" )
public class Exc400001InvalidURI extends Level3Error {
	
	private static final long serialVersionUID = 6828719534480893806L;
	
	/**
	 * empty constructor
	 */
	public Exc400001InvalidURI() {
		super();
	}
	
	/**
	 * Constructor taking the error detail
	 */
	public Exc400001InvalidURI(String detail) {
		super("400","400001","Invalid URI",detail);
	}
}
