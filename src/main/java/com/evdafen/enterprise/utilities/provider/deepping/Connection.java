package com.evdafen.enterprise.utilities.provider.deepping;

import com.evdafen.enterprise.utilities.provider.metrics.Property;

/**
 * One checked connection of a deep ping: a name and value with its status text.
 */
public class Connection extends Property {

	private String status;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
