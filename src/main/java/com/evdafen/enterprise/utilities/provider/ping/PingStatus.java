package com.evdafen.enterprise.utilities.provider.ping;

/**
 * The status texts of a ping or of a deep ping's connection.
 */
public enum PingStatus {

	OK("OK")
	,FAIL("FAIL")
	;

	private String status;

	private PingStatus(String status) {
		this.status = status;
	}

	public String getStatus() {
		return this.status;
	}
}
