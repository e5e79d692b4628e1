package com.evdafen.enterprise.utilities.provider.ping;

/**
 * The status of a ping response; OK until set.
 */
public class PingWrapper {
    private String status = PingStatus.OK.getStatus();

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
