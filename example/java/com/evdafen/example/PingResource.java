/*
 * A sample resource holding the request it was built with: ping returns a new, default response
 * and deepPing always throws a 503001 error whose detail names the backend.
 */
package com.evdafen.example;

import com.evdafen.enterprise.utilities.exception.helper.exceptions.Exc503001ServiceUnavailable;
import com.evdafen.enterprise.utilities.provider.ping.Level3PingResponse;

import javax.servlet.http.HttpServletRequest;

/**
 * A sample resource: LoggingAspect reads the request from its httpServletRequest field.
 */
public class PingResource {

	private HttpServletRequest httpServletRequest;

	public PingResource(HttpServletRequest httpServletRequest) {
		this.httpServletRequest = httpServletRequest;
	}

	public Level3PingResponse ping() {
		return new Level3PingResponse();
	}

	public Level3PingResponse deepPing(String backend) throws Exc503001ServiceUnavailable {
		// The argument becomes the error's detail, so deepPing("database") carries "database does
		// not answer" while the message comes from the error type.
		throw new Exc503001ServiceUnavailable(backend + " does not answer");
	}
}
