/*
 * Response body with the root element level3Response that carries name/value Property entries
 * inside a PropertyList. Callers fill it with addProperty or by replacing the list, and every
 * adder writes into the list held by the current PropertyList, which the getters hand out
 * directly.
 */
package com.evdafen.enterprise.utilities.provider.metrics;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

@XmlRootElement(name = "level3Response")
public class Level3MetricsResponse {
    private PropertyList metrics;
    
    public Level3MetricsResponse() {
        metrics = new PropertyList(); 
    }

    public PropertyList getMetrics() {
        return metrics;
    }

    /**
     * Passing null here makes the adders, getProperties and toString throw NullPointerException.
     */
    public void setMetrics(PropertyList metrics) {
        this.metrics = metrics;
    }

    /**
     * The caller's list is wrapped, not copied, so later changes to it show up in this response.
     */
    public void setProperties(List<Property> propList) {
        metrics = new PropertyList(propList);
    }

    /**
     * Hidden from XML and JSON so the same entries are not emitted a second time beside
     * getMetrics.
     */
    @XmlTransient
    @JsonIgnore
    public List<Property> getProperties() {
        return metrics.getProperty();
    }

    public void addProperty(Property property) {
        metrics.getProperty().add(property);
    }

    public void addProperty(String name, String value) {
        Property addProperty = new Property();
        addProperty.setName(name);
        addProperty.setValue(value);
        metrics.getProperty().add(addProperty);
    }

    @Override
    public String toString() {
        // For one property a=1 the result is "Level3MetricsResponse<property<name - a value -
        // 1>>".
        String stringResponse = "Level3MetricsResponse<";
        for (Property currentProperty : metrics.getProperty())
            stringResponse = stringResponse + "property<name - " +
                    currentProperty.getName() + " value - "+
                    currentProperty.getValue() + ">";
        stringResponse = stringResponse + ">";
        return stringResponse;
    }
}
