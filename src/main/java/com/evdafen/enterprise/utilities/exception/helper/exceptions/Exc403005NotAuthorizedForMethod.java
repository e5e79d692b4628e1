/*
 * Error for a method the caller is not authorized for, marshalled by JAXB as level3Response; the
 * detail constructor sets status "403", code "403005", the fixed message and the detail through
 * inherited setters.
 */
package com.evdafen.enterprise.utilities.exception.helper.exceptions;

import com.evdafen.enterprise.utilities.exception.helper.Level3Error;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * NOT_AUTHORIZED_FOR_METHOD;
 */
@XmlRootElement(name = "level3Response")
public class Exc403005NotAuthorizedForMethod extends Level3Error {

	private static final long serialVersionUID = -1234055881489842558L;

	/**
	 * empty constructor
	 */
	public Exc403005NotAuthorizedForMethod() {
		super();
	}

	/**
	 * Constructor taking the error detail
	 */
	public Exc403005NotAuthorizedForMethod(String detail) {
		setHttpStatusCode("403");
		setCode("403005");
		setMessage("Not authorized for method");
		setDetail(detail);
	}
}
