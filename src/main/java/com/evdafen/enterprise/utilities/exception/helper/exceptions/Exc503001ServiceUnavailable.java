package com.evdafen.enterprise.utilities.exception.helper.exceptions;

import com.evdafen.enterprise.utilities.exception.helper.Level3Error;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * SERVICE_UNAVAILABLE;
 */
@XmlRootElement(name = "level3Response" )
public class Exc503001ServiceUnavailable  extends Level3Error {
	
	/**
	 * Serial version uid required by Serializable interface.
	 */
	private static final long serialVersionUID = -8903584894742116250L;
	
	/**
	 * empty constructor
	 */
	public Exc503001ServiceUnavailable() {
		super();
	}
	
	/**
	 * Constructor taking the error detail
	 */
	public Exc503001ServiceUnavailable(String detail) {
		setHttpStatusCode("503");
		// Status 503 plus sequence 001 makes 503001; the status string and the code's first three
		// digits must agree.
		setCode("503001");
		setMessage("Service Unavailable");
		setDetail(detail);
	}
}
