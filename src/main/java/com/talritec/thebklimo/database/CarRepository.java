/*
 * Gives access to the car_details table through CarDatabaseHelper. open() must be called first,
 * because insertCar and getCars both use the database field that it sets. insertCar writes one row
 * of ten text values. getCars reads every row into RateRecord objects, appends them to the cars
 * field and returns that list.
 */
package com.talritec.thebklimo.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talritec.thebklimo.model.RateRecord;

import java.util.ArrayList;
import java.util.HashMap;

public final class CarRepository {

	public SQLiteDatabase database;
	public CarDatabaseHelper helper;
	public ArrayList cars = new ArrayList();
	RateRecord carRecord = null;
	ArrayList ra = new ArrayList();
	HashMap je = null;
	
	private Context context;
	public CarRepository(Context _context)
	{
		context = _context;
	}
	/**
	 * Builds the helper and gets a writable database, which runs onCreate or onUpgrade when
	 * needed. It returns this so that a call can be chained, as in new CarRepository(ctx).open().
	 */
	public CarRepository open()
	{
		helper = new CarDatabaseHelper(context);
		database = helper.getWritableDatabase();
		return this;
	}
	
	/**
	 * All values are kept as text.
	 */
	public void insertCar(String car_name, String car_img, String car_desc, String car_seating, String car_hr_rate, String car_fees, String car_tax, String car_gratuity, String car_total_hr_rate, String car_hr_min)
{
		System.out.println("car_details_start");
		String[] columns = new String[]{"_id", "car_name", "car_img", "car_desc", "car_seating", "car_hr_rate", "car_fees", "car_tax", "car_gratuity", "car_total_hr_rate", "car_hr_min"};
		Cursor c = database.query("car_details", columns, null, null, null, null, null);
				ContentValues con = new ContentValues();
				con.put("car_name", car_name);
				con.put("car_img", car_img);
				con.put("car_desc", car_desc);
				con.put("car_seating", car_seating);
				con.put("car_hr_rate", car_hr_rate);
				con.put("car_fees", car_fees);
				con.put("car_tax", car_tax);
				con.put("car_gratuity", car_gratuity);
				con.put("car_total_hr_rate", car_total_hr_rate);
				con.put("car_hr_min", car_hr_min);
				database.insert("car_details", null, con);
				c.close();
		System.out.println("car_details_end");
	}
	public ArrayList getCars()
		{
			String[] columns = new String[]{"_id", "car_name", "car_img", "car_desc", "car_seating", "car_hr_rate", "car_fees", "car_tax", "car_gratuity", "car_total_hr_rate", "car_hr_min"};
			Cursor c = database.query("car_details", columns, null, null, null, null, null);
			// Column indexes are looked up once, before the loop, and reused for every row.
			int car_name = c.getColumnIndex("car_name");
			int car_img = c.getColumnIndex("car_img");
			int car_desc = c.getColumnIndex("car_desc");
			int car_seating = c.getColumnIndex("car_seating");
			int car_hr_rate = c.getColumnIndex("car_hr_rate");
			int car_fees = c.getColumnIndex("car_fees");
			int car_tax = c.getColumnIndex("car_tax");
			int car_gratuity = c.getColumnIndex("car_gratuity");
			int car_total_hr_rate = c.getColumnIndex("car_total_hr_rate");
			int car_hr_min = c.getColumnIndex("car_hr_min");
			// On an empty table moveToFirst fails and isAfterLast is already true, so the loop
			// body never runs.
			for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext())
			{
				try
				{
					// A new RateRecord is made for each row, so each list entry is its own object
					// even though the carRecord field is reused.
					carRecord = new RateRecord();
					// Column to field mapping: car_img goes to imagePath, car_hr_rate to
					// hourlyRate, car_total_hr_rate to totalHourlyRate, car_hr_min to hourlyMin,
					// and the rest follow by name.
					carRecord.name = c.getString(car_name);
					carRecord.imagePath = c.getString(car_img);
					carRecord.description = c.getString(car_desc);
					carRecord.seating = c.getString(car_seating);
					carRecord.hourlyRate = c.getString(car_hr_rate);
					carRecord.fees = c.getString(car_fees);
					carRecord.tax = c.getString(car_tax);
					carRecord.gratuity = c.getString(car_gratuity);
					carRecord.totalHourlyRate = c.getString(car_total_hr_rate);
					carRecord.hourlyMin = c.getString(car_hr_min);
					
					cars.add(carRecord);
				}
				catch (Exception e)
				{
					// A row whose read throws is printed and left out, and the loop goes on to the
					// next row.
					System.out.println("Exception: "+e);
				}
			}
			c.close();
			return this.cars;
		}
}
