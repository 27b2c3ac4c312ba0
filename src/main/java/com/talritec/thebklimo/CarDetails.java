/*
 * Shows one vehicle's rate details, read from the static list RatesActivity.rates at
 * RatesActivity.selectedIndex. RatesActivity sets that index just before it starts this screen, so
 * the list must already hold that entry or every lookup here fails. onCreate binds the labelled
 * text views and the image. onClick either places a phone call or stores the vehicle name in the
 * Session singleton and reopens MainActivity on its Reservation tab. The options menu has a close
 * item that finishes the activity.
 */
package com.talritec.thebklimo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talritec.thebklimo.model.Session;

public class CarDetails extends Activity implements View.OnClickListener {
	/**
	 * Each view shows one field of the selected rate record behind a fixed label such as "Seating:
	 * ".
	 */
	TextView carNameView,carDescriptionView,
	seatingView,hourlyRateView,feesView,taxView,gratuityView,totalHourlyRateView,hourlyMinView;
	Button callButton,reservationButton;
	ImageView carImage;
	Session reservationManager;
        
	@Override
public void onClick(View v) {
 switch(v.getId()){
 case R.id.btnDetailCall:
	
	 // ACTION_CALL needs call permission and a dialer, so any exception from startActivity becomes
	 // a short toast instead of a crash.
	 try {
			Intent phoneDiaIntent = new Intent(Intent.ACTION_CALL);

			phoneDiaIntent.setData(Uri.parse("tel:555-010-0100"));
			startActivity(phoneDiaIntent);
		} catch (Exception in) {

			Toast.makeText(getApplicationContext(),
					"Phone Not Available!", Toast.LENGTH_SHORT).show();

		}	 

	 break;
 case R.id.btnDetailReservation:
	 // The vehicle name goes into the shared session before MainActivity starts, so the
	 // reservation screen can read which vehicle was chosen.
	 reservationManager =Session.getInstance();
	
	 Intent reservationIntent =new Intent(this,MainActivity.class);
	 // MainActivity parses "key" as the tab index; tabs are added as Home, Services, Rate,
	 // Reservation, Contact, so "3" opens Reservation.
	 reservationIntent.putExtra("key", "3");
	 
	 reservationManager.setValue(RatesActivity.rates.get(RatesActivity.selectedIndex).name);
	
 startActivity( reservationIntent);
 break;
 
	}
}
@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.car_detail);
		// The title and every view read the same list entry, so selectedIndex must lie within the
		// bounds of rates.
		super.setTitle(RatesActivity.rates.get(RatesActivity.selectedIndex).name);
		carNameView =(TextView) findViewById(R.id.tvCarName);
		carDescriptionView=(TextView) findViewById(R.id.tvCarDesc);
		seatingView=(TextView) findViewById(R.id.tvSeating);
		hourlyRateView=(TextView) findViewById(R.id.tvHourlyRate);
		feesView=(TextView) findViewById(R.id.tvFees);
		taxView=(TextView) findViewById(R.id.tvTax);
		gratuityView=(TextView) findViewById(R.id.tvGratuity);
		totalHourlyRateView=(TextView) findViewById(R.id.tvTotalHourlyRate);
		hourlyMinView=(TextView) findViewById(R.id.tvHourlyMin);
		callButton=(Button)findViewById(R.id.btnDetailCall);
		reservationButton=(Button)findViewById(R.id.btnDetailReservation);	
		 carImage=(ImageView)findViewById(R.id.imgCar);
		 callButton.setOnClickListener(this);
 reservationButton.setOnClickListener(this);     
		 
		carNameView.setText(RatesActivity.rates.get(RatesActivity.selectedIndex).name);
		carDescriptionView.setText(RatesActivity.rates.get(RatesActivity.selectedIndex).description);
		seatingView.setText("Seating: " +RatesActivity.rates.get(RatesActivity.selectedIndex).seating);
		hourlyRateView.setText("Hourly Rate: "+RatesActivity.rates.get(RatesActivity.selectedIndex).hourlyRate);
		feesView.setText("Fees: "+ RatesActivity.rates.get(RatesActivity.selectedIndex).fees);
		taxView.setText("Tax: "+RatesActivity.rates.get(RatesActivity.selectedIndex).tax);	
		gratuityView.setText("Gratuity: "+RatesActivity.rates.get(RatesActivity.selectedIndex).gratuity);	
		totalHourlyRateView.setText("Total Hourly Rate: "+RatesActivity.rates.get(RatesActivity.selectedIndex).totalHourlyRate);
		hourlyMinView.setText("Hourly Min: "+RatesActivity.rates.get(RatesActivity.selectedIndex).hourlyMin);
		// imagePath holds a resource name such as "drawable/luxury_sedan", which getIdentifier
		// resolves to an id inside this package; it returns 0 when no such resource exists, and
		// getDrawable throws for id 0.
		int imageResource = getResources().getIdentifier(
				RatesActivity.rates.get(RatesActivity.selectedIndex).imagePath, null, this.getPackageName());

		Drawable image = getResources().getDrawable(imageResource);
		 carImage.setImageDrawable(image);
		       
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.car_details_menu, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Finishing on the close item returns to the previous screen, and the item still passes to
	    // the superclass afterwards.
	    if (item.getItemId() == R.id.car_details_close) {
            finish();
	    }
	    return super.onOptionsItemSelected(item);
	}
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
	}
	
}
