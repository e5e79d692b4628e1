package com.evdafen.enterprise.utilities.exception.helper.exceptions;

import com.evdafen.enterprise.utilities.exception.helper.Level3Error;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * MEDIA_TYPE_IS_NOT_SUPPORTED;
 */
@XmlRootElement(name = "level3Response" )
public class Exc415001MediaTypeIsNotSupported  extends Level3Error {
	
	/**
	 * Serial version uid required by Serializable interface.
	 */
	private static final long serialVersionUID = -5435588375226972616L;
	
	/**
	 * empty constructor
	 */
	public Exc415001MediaTypeIsNotSupported() {
		super();
	}
	
	/**
	 * Constructor taking the error detail
	 */
	public Exc415001MediaTypeIsNotSupported(String detail) {
		setHttpStatusCode("415");
		// Code 415001 is status 415 plus sequence 001; status and code are strings, so no numeric
		// range is enforced here.
		setCode("415001");
		setMessage("Media type is not supported");
		setDetail(detail);
	}
	
}
