/*
 * Ping response with the same level3Response root element as the metrics response, holding one
 * PingWrapper that the constructor creates so ping starts non-null.
 */
package com.evdafen.enterprise.utilities.provider.ping;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "level3Response")
public class Level3PingResponse {
    private PingWrapper ping;

    public Level3PingResponse() {
        setPing(new PingWrapper());
    }

    public PingWrapper getPing() {
        return ping;
    }

    public void setPing(PingWrapper ping) {
        this.ping = ping;
    }

    /**
     * Throws NullPointerException if setPing(null) was called.
     */
    @Override
    public String toString() {
        return "Level3PingResponse<status - " + ping.getStatus() + ">";
    }
}
