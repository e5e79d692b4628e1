/*
 * Stand-in for TIBCO's EMS client, which no registry serves here: it hands on to ActiveMQ's javax.jms
 * client, so the server URL is an ActiveMQ broker's, such as tcp://127.0.0.1:61616.
 */
package com.tibco.tibjms;

import org.apache.activemq.ActiveMQConnectionFactory;

public class TibjmsConnectionFactory extends ActiveMQConnectionFactory {

	public TibjmsConnectionFactory(String serverUrl) {
		super(serverUrl);
	}
}
