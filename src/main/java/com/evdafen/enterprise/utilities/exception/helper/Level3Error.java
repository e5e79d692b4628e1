package com.evdafen.enterprise.utilities.exception.helper;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Base of the error types a service throws: the HTTP status, the six-digit code, the message and
 * the detail, all as strings.
 */
@XmlRootElement(name = "level3Response" )
public class Level3Error extends Exception {

	/**
	 * Serial version uid required by Serializable interface.
	 */
	private static final long serialVersionUID = 1L;

	private String httpStatusCode;
	private String code;
	private String message;
	private String detail;

	/**
	 * empty constructor
	 */
	public Level3Error() {
		super();
	}

	public Level3Error(String httpStatusCode, String code, String message, String detail) {
		super();
		setHttpStatusCode(httpStatusCode);
		setCode(code);
		setMessage(message);
		setDetail(detail);
	}

	public String getHttpStatusCode() {
		return httpStatusCode;
	}

	public void setHttpStatusCode(String httpStatusCode) {
		this.httpStatusCode = httpStatusCode;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * The message that was set, whichever constructor was used.
	 */
	@Override
	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}
}
