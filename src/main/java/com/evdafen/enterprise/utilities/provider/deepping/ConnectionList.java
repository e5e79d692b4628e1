/*
 * Holds the connections of a deep ping response in one list. The no-argument constructor starts
 * with an empty list, and the other constructor or the setter replaces it.
 */
package com.evdafen.enterprise.utilities.provider.deepping;

import java.util.ArrayList;
import java.util.List;

public class ConnectionList {

    private List<Connection> connection;

    public ConnectionList() {
        // Starting with a list rather than null lets callers add to getConnection() at once.
        connection = new ArrayList<Connection>();
    }

    /**
     * Stores the given list without copying it.
     */
    public ConnectionList(List<Connection> connectionList) {
        this.connection = connectionList;
    }

    public List<Connection> getConnection() {
        return connection;
    }

    public void setConnection(List<Connection> connection) {
        this.connection = connection;
    }
}
