/*
 * Full-screen home menu shown in the first tab. Two buttons contact the business: one opens an SMS
 * composer with a prefilled message, and the other starts a phone call. The other three buttons
 * start MainActivity again with a "key" extra naming the tab to show: 1 for Services, 2 for Rate
 * and 3 for Reservation. If the SMS or call intent cannot start, the user sees a short toast
 * instead.
 */
package com.talritec.thebklimo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.talritec.thebklimo.model.ContextHolder;

public class MenuActivity extends Activity implements View.OnClickListener {
	private Button rateButton;
	private Button reservationButton;
	private Button servicesButton;
	private Button callButton;
	private Button callMeButton;
	private String firstText = "";
	private String secondText = "";
	private ContextHolder menuHelper;
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buttonCallMe:
			try {

				String smsNumber = "555-010-0100";
				String smsText = "Hi, Please give me a call.";

				// The sms: URI carries the number and the "sms_body" extra prefills the text;
				// ACTION_VIEW opens a messaging app rather than sending directly.
				Intent smsIntent = new Intent(Intent.ACTION_VIEW, Uri
						.parse("sms:" + smsNumber));
				smsIntent.putExtra("sms_body", smsText);

				startActivity(smsIntent);
			} catch (Exception e) {
				Toast.makeText(getApplicationContext(),
						"SMS Can not be sent from your device!",
						Toast.LENGTH_SHORT).show();

			}
			break;

		case R.id.buttonCall:
			try {
				Intent phoneDiaIntent = new Intent(Intent.ACTION_CALL);

				phoneDiaIntent.setData(Uri.parse("tel:555-010-0100"));
				startActivity(phoneDiaIntent);
			} catch (Exception in) {

				Toast.makeText(getApplicationContext(),
						"Phone Not Available!", Toast.LENGTH_SHORT).show();

			}
			break;

		case R.id.buttonServices:
			// These buttons start a new MainActivity instead of switching the current tab host, so
			// the chosen tab comes only from the intent extra.
			Intent mainIntent=new Intent(this,MainActivity.class);	
			mainIntent.putExtra("key", "1");
		startActivity(mainIntent);
			break;

		case R.id.buttonRate:
			Intent rateIntent=new Intent(this,MainActivity.class);	
			rateIntent.putExtra("key", "2");
			startActivity(rateIntent);
			break;

		case R.id.buttonReservation:
	
			Intent reservationIntent=new Intent(this,MainActivity.class);	
			reservationIntent.putExtra("key", "3");
			startActivity(reservationIntent);
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, otherwise the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.menu);
  	menuHelper=new ContextHolder(this);
		callButton = (Button) findViewById(R.id.buttonCall);
		callMeButton = (Button) findViewById(R.id.buttonCallMe);
		rateButton = (Button) findViewById(R.id.buttonRate);
		reservationButton = (Button) findViewById(R.id.buttonReservation);
		servicesButton = (Button) findViewById(R.id.buttonServices);
		callButton.setOnClickListener(this);
		callMeButton.setOnClickListener(this);
		rateButton.setOnClickListener(this);
		reservationButton.setOnClickListener(this);
		servicesButton.setOnClickListener(this);
    
	}

}
