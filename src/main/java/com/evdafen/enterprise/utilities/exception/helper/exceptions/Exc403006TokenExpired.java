/*
 * Expired-token error, marshalled by JAXB as level3Response; the detail constructor sets status
 * "403", code "403006", message "Token Expired" and the given detail through inherited setters,
 * and the empty constructor sets nothing itself.
 */
package com.evdafen.enterprise.utilities.exception.helper.exceptions;

import com.evdafen.enterprise.utilities.exception.helper.Level3Error;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * TOKEN_EXPIRED;
 */
@XmlRootElement(name = "level3Response")
public class Exc403006TokenExpired extends Level3Error {

	private static final long serialVersionUID = 8426356695853563217L;

	/**
	 * empty constructor
	 */
	public Exc403006TokenExpired() {
		super();
	}

	/**
	 * Constructor taking the error detail
	 */
	public Exc403006TokenExpired(String detail) {
		setHttpStatusCode("403");
		setCode("403006");
		setMessage("Token Expired");
		setDetail(detail);
	}
}
