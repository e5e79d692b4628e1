package com.evdafen.enterprise.utilities.audit.helper;

import com.tibco.tibjms.TibjmsConnectionFactory;
import com.tibco.tibjms.TibjmsTopic;

import java.util.Iterator;
import java.util.Map;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.naming.NamingException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * JMS publisher for audit messages.
 * 
 * Sends its payload in a MapMessage whose keys and string values are the
 *        audit column names and their current values in string format.
 * 
 */
public class AuditJmsPublisher
{
  @SuppressWarnings("unused")
  private static Logger                 logger                  = LoggerFactory.getLogger(AuditJmsPublisher.class);
  /**
   * Every publisher sends to this one topic; initialize() binds the producer to it.
   */
  private static final String           ENTERPRISE_INFRASTRUCTURE_AUDITING_TOPIC = "Enterprise.Infrastructure.Auditing";
  public static final String            UPDATE_TOPIC_NAME       = "jms/Update";
  
  private Connection                    connection;
  private Session                       session;
  private MessageProducer               tibcoProducer;
  
  private String                        serverName        = null;
 
  /**
   * Only stores the server name; nothing connects until initialize() runs, which newPublisher
   * does.
   */
  public AuditJmsPublisher(String servername)
  {
    serverName = servername;
  }
  
  //Creates a publisher and connects it to the server
  public static AuditJmsPublisher newPublisher(String servername) throws JMSException, NamingException
  {
    AuditJmsPublisher auditJmsPublisher = new AuditJmsPublisher(servername);
    auditJmsPublisher.initialize();
    return auditJmsPublisher;
  }

  protected void initialize() throws JMSException, NamingException
  {    		
    //Create connection.
    ConnectionFactory connectionFactory = new TibjmsConnectionFactory(this.serverName);
    connection = connectionFactory.createConnection();
    
    // Create session from connection; false means session is
    // not transacted; Default ack mode
    session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
    
    Destination tibcoTopic = new TibjmsTopic(ENTERPRISE_INFRASTRUCTURE_AUDITING_TOPIC);
    tibcoProducer = session.createProducer(tibcoTopic);
    
    connection.start();
  }

  /**
   * Publish an audit message on the auditing topic.
   * @param auditColumnValueMap
   */
  public void publishAudit(Map<String, String> auditColumnValueMap) throws JMSException
  {
	  //Create the audit message for the topic.
      
	  MapMessage mapMessage = null;
	  
	  // Try at most twice, reconnecting after a failed attempt
      
      int cnt = 0;
      // At most two send attempts; if both fail, the second attempt's exception is thrown after
      // the reconnect.
      while (cnt < 2)
      {
	  	try {
	  		//Copy the column/value pairs into the mapMessage.
	  		
	  		mapMessage = session.createMapMessage();

	  		// A null map throws here and is handled like a send failure, causing a reconnect; an
	  		// empty map sends an empty message.
	  		Iterator<String> it = auditColumnValueMap.keySet().iterator();
	  		
	  		while(it.hasNext())
	  		{
	  			String key = it.next();
	  			mapMessage.setString(key, auditColumnValueMap.get(key));
	  		}

	  		//Send the mapMessage.
	  		tibcoProducer.send(mapMessage);
	  		break;
	  		
	  	} catch (Exception e) {
	  		// cnt counts failed attempts only; a successful send leaves the loop through break.
	  		cnt++;
	      	try {
	      		// Closing the connection also closes its session and producer; a failed close is
	      		// ignored so reconnection is still tried.
	      		connection.close();
	      	} catch (Exception exp) {
	      		//Nothing to be done.
	      	} finally {
	      		// initialize() replaces connection, session and producer; if it fails, the next
	      		// attempt uses the closed ones and fails too.
	      		try {
	          		//Re-initialize the session for another try
	        	  	initialize();
	      		} catch (Exception exp3) {
	      			//Nothing to be done.
	      		}
	      	}
	      	if (cnt == 2) {
	      		throw e;
	      	}
	  	}
      }
  }

  
  public void release() throws JMSException
  {
    // connection is null only if initialize() never ran or failed before creating it.
    if (connection != null)
    {
      connection.stop();
      connection.close();
    }
  }

}
