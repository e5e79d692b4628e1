/*
 * Error for failed business validations, marshalled by JAXB as level3Response; the detail
 * constructor sets status "400", code "400006", the fixed message and the caller's detail through
 * inherited setters, while the empty constructor sets nothing itself.
 */
package com.evdafen.enterprise.utilities.exception.helper.exceptions;

import com.evdafen.enterprise.utilities.exception.helper.Level3Error;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * BUSINESS_VALIDATIONS_NOT_MET;
 */
@XmlRootElement(name = "level3Response")
public class Exc400006BusinessValidationsNotMet extends Level3Error {

	private static final long serialVersionUID = 5920800999706346683L;

	/**
	 * empty constructor
	 */
	public Exc400006BusinessValidationsNotMet() {
		super();
	}

	/**
	 * Constructor taking the error detail
	 */
	public Exc400006BusinessValidationsNotMet(String detail) {
		setHttpStatusCode("400");
		setCode("400006");
		setMessage("Business validations not met");
		setDetail(detail);
	}
}
