package com.evdafen.enterprise.utilities.provider.metrics;

/**
 * One name/value pair of a metrics or config response.
 */
public class Property {

    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
