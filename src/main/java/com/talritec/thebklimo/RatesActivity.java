/*
 * Rate tab that lists vehicles loaded on a background RatesLoaderThread. That thread fills the
 * static rates list and rateItems, then posts RatesAdapterUpdater through a Handler created here
 * to attach the adapter. Tapping a row stores its position in selectedIndex and opens CarDetails,
 * which reads rates at that index.
 */
package com.talritec.thebklimo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.talritec.thebklimo.database.CarRepository;
import com.talritec.thebklimo.model.RateRecord;

import java.util.ArrayList;
import java.util.List;

public class RatesActivity extends Activity implements AdapterView.OnItemClickListener {
	ListView rateList;
	/**
	 * Static so CarDetails can read the tapped position; it is shared by every instance of this
	 * activity.
	 */
	public static int selectedIndex = 0;
	CarRepository database;
	String[] rateNames = null, rateDescriptions = null, ratePrices = null;
	List rateItems;

	public static ArrayList<RateRecord> rates = new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
   	database = new CarRepository(this);
		setContentView(R.layout.rates);
		rateList = (ListView) findViewById(R.id.list);
		rateList.setOnItemClickListener(this);

		// A Handler built in onCreate belongs to the main thread, so the posted update runs where
		// views may be changed.
		final Handler handler = new Handler();
		final Runnable updateUI = new RatesAdapterUpdater(this);
		final Thread ratesLoaderThread = new RatesLoaderThread(this ,handler,updateUI);
		ratesLoaderThread.start();

	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		selectedIndex = position;
		Intent i = new Intent(this, CarDetails.class);
		this.startActivity(i);
	}

}
