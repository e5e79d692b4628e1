/*
 * Error for an update rejected because of a conflicting update, marshalled by JAXB as
 * level3Response; the detail constructor sets status "409", code "409001", the fixed message and
 * the caller's detail through inherited setters, while the empty constructor sets nothing itself.
 * The code's first three digits repeat the HTTP status, as in its sibling errors.
 */
package com.evdafen.enterprise.utilities.exception.helper.exceptions;

import com.evdafen.enterprise.utilities.exception.helper.Level3Error;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * RESOURCE_COULD_NOT_BE_UPDATED_DUE_TO_CONFLICTING_UPDATE;
 */
@XmlRootElement(name = "level3Response" )
public class Exc409001ResourceCouldNotBeUpdatedDueToConflictingUpdate  extends Level3Error {
	/**
	 * Serial version uid required by Serializable interface.
	 */
	private static final long serialVersionUID = -3955030671395726621L;
	
	/**
	 * empty constructor
	 */
	public Exc409001ResourceCouldNotBeUpdatedDueToConflictingUpdate() {
		super();
	}
	
	/**
	 * Constructor taking the error detail
	 */
	public Exc409001ResourceCouldNotBeUpdatedDueToConflictingUpdate(String detail) {
		setHttpStatusCode("409");
		setCode("409001");
		setMessage("Resource could not be updated due to conflicting update");
		setDetail(detail);
	}
}
