/*
 * Creates a SQLite database with a single car_details table, in which every column but the
 * autoincrement _id is TEXT, and handles version changes.
 */
package com.talritec.thebklimo.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class CarDatabaseHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "car_database";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs. onUpgrade
	 * drops the table and recreates it, so all stored rows are lost.
	 */
	private static final int DATABASE_VERSION = 1;
	Context context;
	
	public CarDatabaseHelper(Context _context)
	{
		super(_context, DATABASE_NAME, null, DATABASE_VERSION);
		context = _context;
	}
	@Override
	public void onCreate(SQLiteDatabase db) {
		try
		{
			System.out.println("* car details *");
			db.execSQL("CREATE TABLE car_details(_id INTEGER PRIMARY KEY AUTOINCREMENT, car_name TEXT, car_img TEXT, car_desc TEXT, car_seating TEXT, car_hr_rate TEXT, car_fees TEXT, car_tax TEXT, car_gratuity TEXT, car_total_hr_rate TEXT, car_hr_min TEXT);");
			System.out.println("# car details #");
		}
		catch(SQLException e)
		{
			// A SQLException while creating the table is printed here, not rethrown.
			System.out.println("Error: "+e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS car_details");
		onCreate(db);
	}

}
