/*
 * Keeps an ordered list of Property name/value pairs and finds values by name with a linear scan.
 */
package com.evdafen.enterprise.utilities.provider.metrics;

import java.util.ArrayList;
import java.util.List;

public class PropertyList {

    private List<Property> property;

    public PropertyList() {
        property = new ArrayList<Property>();
    }

    /**
     * Keeps the given list itself, not a copy.
     */
    public PropertyList(List<Property> propList) {
        this.property = propList;
    }
    
    public List<Property> getProperty() {
        return property;
    }

    public void setProperty(List<Property> property) {
        this.property = property;
    }

    /**
     * The first match wins, so later duplicates are never returned; no match or an empty list
     * gives "" rather than null.
     */
    public String getValue(String key) {
        for (Property prop: property) {
            if (prop.getName().equals(key)) {
                return prop.getValue();
            }
        }
        return "";
    }
}
