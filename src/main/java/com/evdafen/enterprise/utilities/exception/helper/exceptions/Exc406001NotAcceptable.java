package com.evdafen.enterprise.utilities.exception.helper.exceptions;

import com.evdafen.enterprise.utilities.exception.helper.Level3Error;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * NOT_ACCEPTABLE;
 */
@XmlRootElement(name = "level3Response" )
public class Exc406001NotAcceptable extends Level3Error {
	
	/**
	 * Serial version uid required by Serializable interface.
	 */
	private static final long serialVersionUID = -6864801916518100123L;
	
	/**
	 * empty constructor
	 */
	public Exc406001NotAcceptable() {
		super();
	}
	
	/**
	 * Constructor taking the error detail
	 */
	public Exc406001NotAcceptable(String detail) {
		setHttpStatusCode("406");
		// Status 406 with sequence 001 gives 406001; both the status and the code are kept as
		// strings, not numbers.
		setCode("406001");
		setMessage("Not Acceptable");
		setDetail(detail);
	}
}
