/*
 * Loads one properties resource from the classpath when constructed and answers key lookups from
 * it; the loaded Properties can also be read or replaced directly through the getter and setter.
 */
package com.evdafen.enterprise.utilities.config.helper;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;

public class PropertyUtility {
	Properties myProps;
	public static String DEFAULT_PROPERTY_FILENAME = "/common.properties";
	
	public PropertyUtility(String propertyFilename) {
		String actualFilename = null;
		// A null or empty name falls back to the default resource, so new PropertyUtility(null)
		// reads /common.properties.
		if (StringUtils.isNotEmpty(propertyFilename)) {
			actualFilename = propertyFilename;
		} else {
			actualFilename = DEFAULT_PROPERTY_FILENAME;
		}

		//Load the property file
		InputStream is = null;
		try {
			myProps = new Properties();
			is = this.getClass().getResourceAsStream(actualFilename);
			// getResourceAsStream yields null when the resource is absent; then nothing is loaded,
			// myProps stays empty and every lookup returns null.
			if(is != null) {
				myProps.load(is);
				is.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			System.out.println("Error occurred while loading property file - "+propertyFilename+" :" + e.getMessage());
		} catch (IOException e) {
			e.printStackTrace();
			System.out.println("Error occurred while loading property file - "+propertyFilename+" :" + e.getMessage());
		}
	}
	
	
	
	/**
	 * Function returns a property from the property file
	 * @param key - key of the property
	 */
	public String retrievePropertyValue(String key) {
		// Answers from whatever Properties myProps currently holds, including one put there
		// through setMyProps.
		return myProps.getProperty(key);
	}
	
	public static PropertyUtility newPropertyUtility(String propertyFilename)
	{
		return new PropertyUtility(propertyFilename);
	}

	
	
	public static void main(String[] args){
		PropertyUtility test = new PropertyUtility("/test.properties");
		System.out.println("retrieved - " + test.retrievePropertyValue("test.me"));
	}



	public Properties getMyProps() {
		return myProps;
	}



	public void setMyProps(Properties myProps) {
		this.myProps = myProps;
	}



	
}
