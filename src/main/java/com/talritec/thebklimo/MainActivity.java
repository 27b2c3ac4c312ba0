/*
 * Hosts the app's five tabs, each backed by its own activity, and opens on the tab index passed in
 * the "key" extra; other screens set this extra to jump straight to Services, Rate or Reservation.
 * After building the tabs it opens the car database. Only when getCars returns no rows does it
 * seed seven vehicles, whose rates and image names the Rate tab and the detail screen read later.
 * Any exception during seeding is printed and ignored, so the tabs still appear.
 */
package com.talritec.thebklimo;

import android.app.TabActivity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.TabHost;

import com.talritec.thebklimo.database.CarRepository;
import com.talritec.thebklimo.model.RateRecord;

import java.util.List;

public class MainActivity extends TabActivity {

	/**
	 * Tab index selected at start; it stays 0, the Home tab, when the intent carries no extras.
	 */
	int initialTab = 0;
	CarRepository database;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.main1);
		database = new CarRepository(this);
		String key = "";
		
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// Callers send "key" as "1", "2" or "3"; it must be decimal text, because parseInt
			// throws on null or non-numeric input.
			key = bundle.getString("key");
			
			initialTab = Integer.parseInt(key);
		}

		Resources res = getResources();
		TabHost tabHost = getTabHost();
		TabHost.TabSpec spec;
		Intent intent;

		// Tabs are added in the order Home, Services, Rate, Reservation, Contact, and these
		// positions 0 to 4 are the values "key" refers to.
		intent = new Intent(this, MenuActivity.class);
		spec = tabHost.newTabSpec("Home")
				.setIndicator("", res.getDrawable(R.drawable.style_tab_home))
				.setContent(intent);
		tabHost.addTab(spec);

		intent = new Intent(this, ServicesActivity.class);
		spec = tabHost
				.newTabSpec("Services")
				.setIndicator("", res.getDrawable(R.drawable.tab_services))
				.setContent(intent);
		tabHost.addTab(spec);

		intent = new Intent(this, RatesActivity.class);
		spec = tabHost.newTabSpec("Rate")
				.setIndicator("", res.getDrawable(R.drawable.tab_rate))
				.setContent(intent);
		tabHost.addTab(spec);

		intent = new Intent(this, ReserveActivity.class);
		spec = tabHost
				.newTabSpec("Reservation")
				.setIndicator("", res.getDrawable(R.drawable.tab_reservation))
				.setContent(intent);
		tabHost.addTab(spec);

		intent = new Intent(this, ContactActivity.class);
		spec = tabHost
				.newTabSpec("Contact")
				.setIndicator("", res.getDrawable(R.drawable.style_tab_contact))
				.setContent(intent);
		tabHost.addTab(spec);

		tabHost.setCurrentTab(initialTab);

		// insert data
		try {
			database.open();
			List<RateRecord> items = database.getCars();
			// Seeding runs only on an empty table, so later launches do not insert duplicate rows.
			if (items.size() <= 0) {
				// Every value is passed as a string; the second argument is a resource name that
				// the rate screens later resolve with getIdentifier.
				database.insertCar("Luxury Sedan", "drawable/luxury_sedan",
						"Up to 3 Passengers," + " 7 Medium Piece Luggage Capacity,"
								+ " Limo Tinted Windows," + " Luxurious Leather Interior ,"
								+ " CD Sound System", "3","49.00","n/a", "0%", "20%", "USD $59.00", "2.0");

				database
						.insertCar(
								"Stretch Limousine",
								"drawable/stretch_limousine",
								"Up to 6 Passengers,"
										+ " 7 Medium Piece Luggage Capacity,"
										+ " Ice Bins,"
										+ " Glasses-Flutes,"
										+ " CD Sound System,"
										+ " TV-DVD,"
										+ " Cabin Partition","6","65.00", "n/a","0%", "20%",
   						"USD $74.00", "3.0");

				database
						.insertCar(
								"Double Stretch Limousine",
								"drawable/double_stretch_limousine",
								"10 Passengers,"
										+ " 7 Medium Piece Luggage Capacity,"
										+ " Ice Bins,"
										+ " Glasses-Flutes,"
										+ " CD sound System,"
										+ " TV-DVD,"
										+ " Cabin Partition","10","73.00", "n/a","0%", "20%",
						"USD $87.00", "3.0");
				database
						.insertCar(
								"Chauffeured SUV",
								"drawable/chauffered_suv",
								"Up to 6 Passengers," +
										" 10 Medium Piece Luggage Capacity,"
										+ " Limo Tinted Windows,"
										+ " Luxurious Leather Interior,"
										+ " CD Sound System","6","60.00", "n/a","0%", "20%",
								"USD $72.00", "3.0");
				database
						.insertCar(
								"Passenger Van",
								"drawable/passenger_van",
								"Up to 10 Passengers with Luggage,"
										+ " Up to 14 Passengers without Luggage,"
										+ " 12 Medium Piece Luggage Capacity,"
										+ " Limo Tinted Windows,"
										+ " CD Sound System","10","65.00", "n/a","0%", "20%",
								"USD $77.00", "3.0");
				database
						.insertCar(
								"SUV Stretch Limousine",
								"drawable/suv_stretch_limousine",
								"Up to 12 Passengers, " +
										"10 Medium Piece Luggage Capacity,"
										+ " Ice Bins,"
										+ " Glasses-Flutes,"
										+ " CD sound System,"
										+ " TV-DVD,"
										+ " Cabin Partition","12","110.00", "n/a","0%", "20%",
			  					"USD $132.00", "4.0");

				database
						.insertCar(
								"Deluxe Mini-Bus",
								"drawable/deluxe_mini_bus",
								"Up to 42 Passengers," +
										" 20 Medium Piece Luggage Capacity,"
										+ " Individual Forward Facing Seating,"
										+ " Intercom,"
										+ " CD Sound System","42","110.00", "n/a","-", "20%",
						"USD $132.00", "5.0");

			}
			// The helper is closed right after seeding; RatesLoaderThread opens the database again
			// when the Rate tab loads.
			database.helper.close();
		} catch (Exception e) {
			System.out.println(e.toString());
		}

	}

}
