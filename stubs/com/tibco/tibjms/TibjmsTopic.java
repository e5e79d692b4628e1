/*
 * Stand-in for TIBCO's EMS client, which no registry serves here: a topic of ActiveMQ's javax.jms
 * client under the given name.
 */
package com.tibco.tibjms;

import org.apache.activemq.command.ActiveMQTopic;

public class TibjmsTopic extends ActiveMQTopic {

	private static final long serialVersionUID = 1L;

	public TibjmsTopic(String name) {
		super(name);
	}
}
