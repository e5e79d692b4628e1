package com.evdafen.enterprise.utilities.provider.config;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.evdafen.enterprise.utilities.provider.metrics.Property;
import com.evdafen.enterprise.utilities.provider.metrics.PropertyList;
import com.jcabi.manifests.Manifests;

import java.net.InetAddress;
import java.util.List;

import javax.servlet.ServletContext;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

/**
 * Level3ConfigResponse represents a configuration response made of properties
 * 
 */
@XmlRootElement(name = "level3Response")
public class Level3ConfigResponse {
	
	/**
	 * Created up front so the add methods work without setConfig. Setting it to null makes the
	 * getters and add methods throw.
	 */
	private PropertyList config = new PropertyList();

	public PropertyList getConfig() {
		return config;
	}

	public void setConfig(PropertyList config) {
		this.config = config;
	}

	/** Sets the PropertyList object from a list of Property objects */
	public void setProperties(List<Property> propList) {
		// Replaces the whole list, so properties added earlier are dropped.
		this.config = new PropertyList(propList);
	}

	/** Returns the List of Property objects */
	@XmlTransient
	@JsonIgnore
	public List<Property> getProperties() {
		// Hidden from XML and JSON so the properties are written only once, under config.
		return config.getProperty();
	}

	/** Adds a Property object */
	public void addProperty(Property property) {
		config.getProperty().add(property);
	}

	/** Overloaded method. Takes a property name and value to add the name value pair */
	public void addProperty(String name, String value) {
		Property addProperty = new Property();
		addProperty.setName(name);
		addProperty.setValue(value);

		config.getProperty().add(addProperty);
	}

	/** Overloaded method. Takes the property name and attempts to check the MANIFEST property inside of the servlet context, then adds the hostname */
	public void addProperty(ServletContext context, String contextKey) {
		// Each call adds two entries: the manifest value and the hostname. A lookup failure is
		// stored as the value instead of being thrown.
		Property addProperty = new Property();
		try {
			Manifests.append(context);
			addProperty.setValue(Manifests.read(contextKey));
		} catch (Exception e) {
			addProperty.setValue("Exception:" + e.getMessage() + " occurred while retrieving " + contextKey);
		}
		addProperty.setName(contextKey);
		config.getProperty().add(addProperty);
		
		//Add the hostname
		addProperty = new Property();
		try {
			// If the host cannot be resolved, the value is "Not Available".
			addProperty.setValue(InetAddress.getLocalHost().getHostName());
		} catch (Exception e) {
			addProperty.setValue("Not Available");
		}
		addProperty.setName("hostname");
		config.getProperty().add(addProperty);
	}

	public String toString() {
		String stringResponse;

		stringResponse = "Level3ConfigResponse<";
		// Property a=1 gives "Level3ConfigResponse<property<name - a value - 1>>".
		for (Property currentProperty : this.config.getProperty()) {
			stringResponse = stringResponse + "property<name - "
					+ currentProperty.getName() + " value - "
					+ currentProperty.getValue() + ">";
		}
		stringResponse = stringResponse + ">";

		return stringResponse;
	}
}
