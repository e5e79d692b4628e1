package com.evdafen.enterprise.utilities.exception.helper.exceptions;

import com.evdafen.enterprise.utilities.exception.helper.Level3Error;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * MEDIATION_TIMEOUT;
 */
@XmlRootElement(name = "level3Response" )
public class Exc504001MediationTimeout  extends Level3Error {
	
	/**
	 * Serial version uid required by Serializable interface.
	 */
	private static final long serialVersionUID = -4863908944952052792L;
	
	/**
	 * empty constructor
	 */
	public Exc504001MediationTimeout() {
		super();
	}
	
	/**
	 * Constructor taking the error detail
	 */
	public Exc504001MediationTimeout(String detail) {
		setHttpStatusCode("504");
		// 504 followed by 001 gives 504001; mediation and provider timeouts share status 504 and
		// differ only in sequence.
		setCode("504001");
		setMessage("Mediation Timeout");
		setDetail(detail);
	}
}
