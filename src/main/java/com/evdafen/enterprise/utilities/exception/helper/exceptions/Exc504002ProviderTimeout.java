package com.evdafen.enterprise.utilities.exception.helper.exceptions;

import com.evdafen.enterprise.utilities.exception.helper.Level3Error;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * PROVIDER_TIMEOUT;
 */
@XmlRootElement(name = "level3Response" )
public class Exc504002ProviderTimeout  extends Level3Error {
	
	/**
	 * Serial version uid required by Serializable interface.
	 */
	private static final long serialVersionUID = 2371571495462363560L;
	
	/**
	 * empty constructor
	 */
	public Exc504002ProviderTimeout() {
		super();
	}
	
	/**
	 * Constructor taking the error detail
	 */
	public Exc504002ProviderTimeout(String detail) {
		setHttpStatusCode("504");
		// 504 plus 002 gives 504002, separating a provider timeout from the mediation timeout
		// 504001 under one status.
		setCode("504002");
		setMessage("Provider Timeout");
		setDetail(detail);
	}
}
