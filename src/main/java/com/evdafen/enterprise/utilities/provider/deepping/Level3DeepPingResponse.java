package com.evdafen.enterprise.utilities.provider.deepping;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.evdafen.enterprise.utilities.provider.ping.PingStatus;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Level3DeepPingResponse represents a deep ping response made of connections
 * 
 */
@XmlRootElement(name = "level3Response")
public class Level3DeepPingResponse {

	/**
	 * Created up front so the add methods work without setDeepping. Setting it to null makes them
	 * throw.
	 */
	private ConnectionList deepping = new ConnectionList();

	public void setConnections(List<Connection> connectionList) {
		// Replaces the whole list, so connections added earlier are dropped.
		this.setDeepping(new ConnectionList(connectionList));
	}

	/**
	 * Hidden from XML and JSON so connections are written only once, under deepping.
	 */
	@XmlTransient
	@JsonIgnore
	public List<Connection> getConnections() {
		return deepping.getConnection();
	}

	public ConnectionList getDeepping() {
		return deepping;
	}

	public void setDeepping(ConnectionList deepping) {
		this.deepping = deepping;
	}

	/** Accepts a Connection object to add to the Connections list */
	public void addConnection(Connection connection) {
		deepping.getConnection().add(connection);
	}

	/** Overloaded method. Takes a connection name, value and status as Strings to then create a Connection object */
	public void addConnection(String name, String value, String status) {
		Connection addConnection = new Connection();
		addConnection.setName(name);
		addConnection.setValue(value);
		addConnection.setStatus(status);
		deepping.getConnection().add(addConnection);
	}

	/** Overloaded method. Takes a connection name, value and status to then create a Connection object */
	public void addConnection(String name, String value, PingStatus status) {
		Connection addConnection = new Connection();
		addConnection.setName(name);
		addConnection.setValue(value);
		// status must not be null.
		addConnection.setStatus(status.getStatus());
		deepping.getConnection().add(addConnection);
	}

	/** Overloaded method. Accepts a boolean for the status of the connection */
	public void addConnection(String name, String value, boolean okStatus) {
		Connection addConnection = new Connection();
		addConnection.setName(name);
		addConnection.setValue(value);
		// true maps to the OK status string, false to FAIL.
		if (okStatus) {
			addConnection.setStatus(PingStatus.OK.getStatus());
		} else {
			addConnection.setStatus(PingStatus.FAIL.getStatus());
		}
		deepping.getConnection().add(addConnection);
	}

	public String toString() {
		String stringResponse;
		
		stringResponse = "Level3DeepPingResponse<";
		// Connection db with value v and status s gives "Level3DeepPingResponse<connection<name -
		// db value - v status - s>>".
		for (Connection currentConnection : this.deepping.getConnection()) {
			stringResponse = stringResponse + "connection<" + "name - "
					+ currentConnection.getName() + " value - "
					+ currentConnection.getValue() + " status - "
					+ currentConnection.getStatus() + ">";
		}
		stringResponse = stringResponse + ">";

		return stringResponse;
	}
}
