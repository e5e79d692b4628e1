/*
 * Error for failed digest validation, marshalled by JAXB as level3Response; the detail constructor
 * sets status "403", code "403004", the fixed message and the caller's detail through inherited
 * setters, while the empty constructor sets nothing itself.
 */
package com.evdafen.enterprise.utilities.exception.helper.exceptions;

import com.evdafen.enterprise.utilities.exception.helper.Level3Error;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * DIGEST_VALIDATION_FAILED;
 */
@XmlRootElement(name = "level3Response")
public class Exc403004DigestValidationFailed extends Level3Error {

	private static final long serialVersionUID = 7756430461437630735L;

	/**
	 * empty constructor
	 */
	public Exc403004DigestValidationFailed() {
		super();
	}

	/**
	 * Constructor taking the error detail
	 */
	public Exc403004DigestValidationFailed(String detail) {
		setHttpStatusCode("403");
		setCode("403004");
		setMessage("Digest validation failed");
		setDetail(detail);
	}
}
