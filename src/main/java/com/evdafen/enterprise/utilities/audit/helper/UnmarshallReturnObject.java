package com.evdafen.enterprise.utilities.audit.helper;

/**
 * Service representation of the unMarshall result
 *
 */
public class UnmarshallReturnObject 
{
	
	//Unmarshall result.
	private Object unmarshallObject;
	
	//Class name of the unmarshalled object.
	private String objectClass;
	
	/**
	 * @param unmarshallObject the unmarshallObject to set
	 */
	public void setUnmarshallObject(Object unmarshallObject) 
	{
		this.unmarshallObject = unmarshallObject;
	}
	
	/**
	 * @return the unmarshallObject
	 */
	public Object getUnmarshallObject() 
	{
		return unmarshallObject;
	}
	
	/**
	 * @param objectClass the objectClass to set
	 */
	public void setObjectClass(String objectClass) 
	{
		// Kept as a separate String; nothing here checks that it matches the actual class of
		// unmarshallObject.
		this.objectClass = objectClass;
	}
	
	/**
	 * @return the objectClass
	 */
	public String getObjectClass() 
	{
		return objectClass;
	}

}
