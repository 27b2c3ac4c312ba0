package com.talritec.thebklimo.model;

/**
 * Process-wide single instance created eagerly; value is null until setValue is called, and access
 * is not synchronized.
 */
public final class Session {
	
	private String value = null;
	
	private static Session INSTANCE = new Session();
	
	private Session() {};
	
	//Getter for INSTANCE.
	public static Session getInstance() {
		//Return INSTANCE variable.
		return INSTANCE;
	}
	//Setter for value.
	public void setValue(String newValue) {
		value = newValue;
	}
	//Getter for value.
	public String getValue() {
		return value;
	}
}
