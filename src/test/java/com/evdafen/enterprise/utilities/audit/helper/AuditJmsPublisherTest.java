/*
 * Tests AuditJmsPublisher against an embedded, non-persistent ActiveMQ broker on a free local
 * port. Each test builds a publisher with newPublisher(url), and where it checks delivery it
 * listens on the Enterprise.Infrastructure.Auditing topic through its own connection. The cases
 * are: one map sent as one MapMessage, a new connection after a broker restart, a JMSException
 * when both attempts fail, and release closing the connection. Teardown releases any publisher
 * still held, closes the subscriber and stops the broker, so tests that released it themselves set
 * the field to null.
 */
package com.evdafen.enterprise.utilities.audit.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.ServerSocket;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.MessageConsumer;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnection;
import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.command.ActiveMQTopic;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.test.util.ReflectionTestUtils;

/**
 * Publishes through the TIBCO stand-in to an ActiveMQ broker on 127.0.0.1.
 */
public class AuditJmsPublisherTest {

	private String url;
	private BrokerService broker;
	private Connection subscriberConnection;
	private AuditJmsPublisher publisher;

	@Before
	public void startBroker() throws Exception {
		// Binding port 0 lets the system pick a free port. The socket closes before the broker
		// binds that port in its place.
		try (ServerSocket socket = new ServerSocket(0)) {
			url = "tcp://127.0.0.1:" + socket.getLocalPort();
		}
		startBrokerOnUrl();
	}

	/**
	 * Kept apart from startBroker so a test can start a second broker on the same URL.
	 */
	private void startBrokerOnUrl() throws Exception {
		broker = new BrokerService();
		// With no persistence, no JMX and no shutdown hook, each broker lives in memory only and
		// ends when stopBroker stops it.
		broker.setPersistent(false);
		broker.setUseJmx(false);
		broker.setUseShutdownHook(false);
		broker.addConnector(url);
		broker.start();
		broker.waitUntilStarted();
	}

	@After
	public void stopBroker() throws Exception {
		// Null when the test already released the publisher or the publisher failed.
		if (publisher != null) {
			publisher.release();
		}
		if (subscriberConnection != null) {
			subscriberConnection.close();
		}
		broker.stop();
		// Waiting here ensures the broker has fully stopped before the next test starts a broker.
		broker.waitUntilStopped();
	}

	private MessageConsumer subscribe() throws Exception {
		subscriberConnection = new ActiveMQConnectionFactory(url).createConnection();
		subscriberConnection.start();
		Session session = subscriberConnection.createSession(false, Session.AUTO_ACKNOWLEDGE);
		// A topic consumer receives only messages sent while it exists, so tests subscribe before
		// publishing.
		return session.createConsumer(new ActiveMQTopic("Enterprise.Infrastructure.Auditing"));
	}

	private Map<String, String> audit(String action) {
		Map<String, String> audit = new LinkedHashMap<String, String>();
		audit.put("USER_ID", "u42");
		audit.put("ACTION", action);
		audit.put("RESOURCE", "/orders/7");
		return audit;
	}

	@Test
	public void publishesTheAuditMapAsOneMapMessage() throws Exception {
		MessageConsumer subscriber = subscribe();
		publisher = AuditJmsPublisher.newPublisher(url);
		publisher.publishAudit(audit("UPDATE"));

		// Waits up to five seconds for the message.
		MapMessage message = (MapMessage) subscriber.receive(5000);
		assertEquals("u42", message.getString("USER_ID"));
		assertEquals("UPDATE", message.getString("ACTION"));
		assertEquals("/orders/7", message.getString("RESOURCE"));
		// A short second wait that returns null shows the map went out as exactly one message.
		assertNull(subscriber.receive(200));
	}

	@Test
	public void reconnectsWhenTheBrokerWasRestarted() throws Exception {
		publisher = AuditJmsPublisher.newPublisher(url);
		// Keeps the publisher's current connection so it can be compared after the restart.
		Object first = ReflectionTestUtils.getField(publisher, "connection");
		broker.stop();
		broker.waitUntilStopped();
		startBrokerOnUrl();
		// The old broker's subscription ended with it, so the test subscribes again on the new
		// broker.
		MessageConsumer subscriber = subscribe();

		publisher.publishAudit(audit("DELETE"));

		MapMessage message = (MapMessage) subscriber.receive(5000);
		assertEquals("DELETE", message.getString("ACTION"));
		// A different connection object shows the publisher reconnected before sending the message
		// that arrived.
		assertNotSame(first, ReflectionTestUtils.getField(publisher, "connection"));
	}

	@Test
	public void aFailureOnBothAttemptsReachesTheCaller() throws Exception {
		publisher = AuditJmsPublisher.newPublisher(url);
		// The broker is stopped and not restarted, so both send attempts fail.
		broker.stop();
		broker.waitUntilStopped();
		try {
			publisher.publishAudit(audit("INSERT"));
			fail();
		} catch (JMSException e) {
			// Cleared so stopBroker skips release on this publisher.
			publisher = null;
		}
	}

	@Test
	public void releaseClosesTheConnection() throws Exception {
		publisher = AuditJmsPublisher.newPublisher(url);
		// Cast to ActiveMQConnection to reach isClosed.
		ActiveMQConnection connection = (ActiveMQConnection) ReflectionTestUtils.getField(publisher, "connection");
		publisher.release();
		// Cleared so teardown does not release the publisher a second time.
		publisher = null;
		assertTrue(connection.isClosed());
	}
}
