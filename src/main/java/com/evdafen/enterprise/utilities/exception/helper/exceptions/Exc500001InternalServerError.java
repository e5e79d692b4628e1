package com.evdafen.enterprise.utilities.exception.helper.exceptions;

import com.evdafen.enterprise.utilities.exception.helper.Level3Error;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * INTERNAL_SERVER_ERROR;
 */
@XmlRootElement(name = "level3Response" )
public class Exc500001InternalServerError  extends Level3Error {
	
	/**
	 * Serial version uid required by Serializable interface.
	 */
	private static final long serialVersionUID = 3200512700546652043L;
	
	/**
	 * empty constructor
	 */
	public Exc500001InternalServerError() {
		super();
	}
	
	/**
	 * Constructor taking the error detail
	 */
	public Exc500001InternalServerError(String detail) {
		setHttpStatusCode("500");
		// 500 and 001 give 500001; this is the only code with status 500, the other 5xx codes
		// using 503 and 504.
		setCode("500001");
		setMessage("Internal Server Error");
		setDetail(detail);
	}
}
