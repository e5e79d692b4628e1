/*
 * Error for unmet data dependencies, marshalled by JAXB as level3Response; the detail constructor
 * sets status "400", code "400005", the fixed message and the caller's detail through inherited
 * setters, while the empty constructor sets nothing itself.
 */
package com.evdafen.enterprise.utilities.exception.helper.exceptions;

import com.evdafen.enterprise.utilities.exception.helper.Level3Error;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * DATA_DEPENDENCIES_NOT_MET;
 */
@XmlRootElement(name = "level3Response" )
public class Exc400005DataDependenciesNotMet extends Level3Error {
	
	private static final long serialVersionUID = -1745220765075210708L;
	
	/**
	 * empty constructor
	 */
	public Exc400005DataDependenciesNotMet() {
		super();
	}
	
	/**
	 * Constructor taking the error detail
	 */
	public Exc400005DataDependenciesNotMet(String detail) {
		setHttpStatusCode("400");
		setCode("400005");
		setMessage("Data dependencies not met");
		setDetail(detail);
	}
}
