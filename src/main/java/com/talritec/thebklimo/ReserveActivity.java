/*
 * Reservation form screen. onCreate binds the fields and wires SendReservationListener to submit
 * and CancelClickListener to clear. Touching the time or date field shows dialog 999 or 111, which
 * onCreateDialog builds as a time or date picker. Picked values flow back into those fields,
 * through ReserveTimeSetListener for time and onDateSet for date. submitReservation starts
 * ReservationSubmitThread with a main-thread Handler and a FinishActivityRunnable to post to it.
 */
package com.talritec.thebklimo;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import com.talritec.thebklimo.model.Session;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class ReserveActivity extends Activity implements DatePickerDialog.OnDateSetListener {

	public static final Pattern EMAIL_PATTERN = Pattern
			.compile("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}"
					+ "\\@" + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}"
					+ "(" + "\\." + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}"
					+ ")+");

	/**
	 * matches() requires the whole string to fit the pattern, not just a substring.
	 */
	public static boolean isValidEmail(String email) {

		return EMAIL_PATTERN.matcher(email).matches();
	}

	/**
	 * Requires exactly three digits, a hyphen, then seven digits, as in the hint "123-4567890";
	 * "1234567890" and "123-456-7890" both fail.
	 */
	public static boolean isValidPhone(String phoneNumber) {
		Pattern pattern = Pattern.compile("\\d{3}-\\d{7}");
		Matcher matcher = pattern.matcher(phoneNumber);
		return matcher.matches();
	}
ProgressDialog progressDialog;
	public final void submitReservation() {

		// The Handler belongs to the calling thread, normally the main thread, so the runnable
		// posted when submission ends can touch the UI.
		final Handler handler = new Handler();
		final Runnable updateUI = new FinishActivityRunnable(this);
		final Thread reservationSubmitThread = new ReservationSubmitThread(this, handler, updateUI);
		reservationSubmitThread.start();
	}

	Button submitButton, clearButton;
	EditText nameField, passengerNameField, companyField, phoneField,
	emailField, addressField, pickupField, airlineField,
	airNumberField, passengerNumberField, arrivalNumberField,
	departureNumberField, pickTimeField, pickDateField;
	String passengerNumber, passengerName, departingTo, emailBody, responseText, name,
	company, phone, email, address, pickupLocation,
	pickupDateTime, flightNumber, airline, arrivingFrom;
	Session reservationManager;
	/**
	 * Hour and minute that seed the time picker; ReserveTimeTouchListener sets them to now before
	 * showing dialog 999, and ReserveTimeSetListener stores the picked values.
	 */
	int selectedHour;
	int selectedMinute;
	JSONObject requestJson = new JSONObject();
	JSONObject formJson = new JSONObject();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reserve);
		reservationManager = Session.getInstance();
		progressDialog = new ProgressDialog(this);
		submitButton = (Button) findViewById(R.id.form_button1);
		submitButton.setOnClickListener(new SendReservationListener(this));

		clearButton = (Button) findViewById(R.id.form_button2);
		clearButton.setOnClickListener(new CancelClickListener(this));

		nameField = (EditText) findViewById(R.id.y_name_editText1);
		passengerNameField = (EditText) findViewById(R.id.pass_name_editText2);
		companyField = (EditText) findViewById(R.id.com_name_editText3);
		phoneField = (EditText) findViewById(R.id.phone_editText4);
		// The hints show the formats that isValidPhone and isValidEmail accept.
		phoneField.setHint("123-4567890");
		emailField = (EditText) findViewById(R.id.emaileditText4);
		emailField.setHint("email@email.com");
		addressField = (EditText) findViewById(R.id.con_add_editText5);
		pickupField = (EditText) findViewById(R.id.pick_editText5);
		pickTimeField = (EditText) findViewById(R.id.pick_date_editText5);
		pickTimeField.setHint("Click For Time");
		pickDateField = (EditText) findViewById(R.id.pick_date_editText6);
		pickDateField.setHint("Click For Date");

		airlineField = (EditText) findViewById(R.id.air_editText5);
		airNumberField = (EditText) findViewById(R.id.air_num_editText5);
		passengerNumberField = (EditText) findViewById(R.id.pass_num_editText5);
		arrivalNumberField = (EditText) findViewById(R.id.ari_num_editText5);
		departureNumberField = (EditText) findViewById(R.id.dep_num_editText5);
		// These listeners are fields set at declaration, so they already exist when onCreate runs
		// even though they are declared further down.
		pickTimeField.setOnTouchListener(this.timeTouchListener);
		pickDateField.setOnTouchListener(this.dateTouchListener);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.reservation_menu, menu);
		return true;
	}
private View.OnTouchListener timeTouchListener = new ReserveTimeTouchListener(this);
	private View.OnTouchListener dateTouchListener = new ReserveDateTouchListener(this);


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.reservation_info) {
			// CLEAR_TOP reuses an existing ReserveForm in the task and finishes the activities
			// above it, instead of stacking another copy.
			Intent intent = new Intent(this,ReserveForm.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		// Id 111 comes from ReserveDateTouchListener; the date picker opens on today's date.
		case 111:
			Calendar cal = Calendar.getInstance();
			int year = cal.get(Calendar.YEAR);
			int month = cal.get(Calendar.MONTH);
			int day = cal.get(Calendar.DAY_OF_MONTH);
			return new DatePickerDialog(this, this, year, month, day);
		// Id 999 comes from ReserveTimeTouchListener; false selects 12-hour display with AM/PM.
		case 999:
			return new TimePickerDialog(this, timeSetListener, selectedHour, selectedMinute,false);
		}
		
		// Unknown ids produce no dialog.
		return null;
	}
	
	private TimePickerDialog.OnTimeSetListener timeSetListener = new ReserveTimeSetListener(this);

	/**
	 * monthOfYear is zero-based, so a month of 0 is written as 1, and parts are not zero-padded,
	 * for example "YYYY-1-5".
	 */
	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		pickDateField.setText(new StringBuilder().append(year).append("-")
				.append((monthOfYear + 1)).append("-").append(dayOfMonth));
	}
}
