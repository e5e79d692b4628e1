/*
 * A sample bean whose lookup builds numbered strings and whose secret returns a fixed text; the
 * annotations decide whether the logging aspect logs each method.
 */
package com.evdafen.example;

import com.evdafen.enterprise.utilities.log.helper.annotations.L3LogNeverLog;
import com.evdafen.enterprise.utilities.log.helper.annotations.L3LogOnly;

import java.util.ArrayList;
import java.util.List;

/**
 * A sample plain bean: its methods are logged at debug level.
 */
public class SampleService {

	@L3LogOnly
	public List<String> lookup(String name, int count) {
		List<String> found = new ArrayList<String>();
		for (int i = 1; i <= count; i++) {
			// Each entry ends in a space, so lookup("audit", 2) gives "audit-1 " and "audit-2 "; a
			// count below one gives an empty list.
			found.add(name + "-" + i + " ");
		}
		return found;
	}

	@L3LogNeverLog
	public String secret(String key) {
		return "secret of " + key;
	}
}
