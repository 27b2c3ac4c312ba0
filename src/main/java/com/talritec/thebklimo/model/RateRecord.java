/*
 * Mutable holder with public fields and no constructor; every field stays null until the code that
 * reads the table assigns it.
 */
package com.talritec.thebklimo.model;

/**
 * One car as read from the car_details table; every value is kept as the text stored there.
 */
public final class RateRecord {
	public String name;
	public String imagePath;
	public String description;
	public String seating;
	public String hourlyRate;
	public String fees;
	public String tax;
	public String gratuity;
	public String totalHourlyRate;
	public String hourlyMin;
}
