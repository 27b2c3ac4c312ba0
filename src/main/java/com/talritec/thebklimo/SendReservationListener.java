package com.talritec.thebklimo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * Reads the reservation form from ReserveActivity, checks phone and email, then opens an email
 * chooser and starts the server submission.
 */
final class SendReservationListener implements View.OnClickListener {

	final ReserveActivity activity;
	
	SendReservationListener(ReserveActivity ra) {
		activity = ra;
	}
	
	@Override
	public void onClick(View v) {
		// Each form field is copied as it stands into the activity member on the left. For
		// example, pickupDate holds the Name text and flightNumber holds the phone text, which the
		// checks below rely on.
		activity.pickupDate = activity.nameField.getText().toString();
		activity.pickupTime = activity.passengerNameField.getText().toString();
		activity.dropoffAddress = activity.companyField.getText().toString();
		activity.flightNumber = activity.phoneField.getText().toString();
		activity.notes = activity.emailField.getText().toString();
		activity.zipCode = activity.addressField.getText().toString();
		activity.city = activity.pickupField.getText().toString();
		// Date and time texts are joined with a single space into one value.
		activity.state = activity.pickDateField.getText().toString() + " "
				+ activity.pickTimeField.getText().toString();
		activity.country = activity.airlineField.getText().toString();
		activity.cardNumber = activity.airNumberField.getText().toString();
		activity.name = activity.passengerNumberField.getText().toString();
		activity.company = activity.arrivalNumberField.getText().toString();
		activity.phone = activity.departureNumberField.getText().toString();
		// The email body is built before validation, one "Label: value" line per field, so it
		// exists even when the checks below fail.
		activity.email = "Limousine: "+activity.reservationManager.getValue()+"\n"+
				"Name: "+activity.pickupDate+"\n"+"Passenger's Name: "+activity.pickupTime+"\n"+
				"Company Name: "+activity.dropoffAddress+"\n"+"Phone Number: "+activity.flightNumber+"\n"+
				"Email: "+activity.notes+"\n"+"Contact Address: "+activity.zipCode+"\n"+
				"Pickup location: "+activity.city+"\n"+"Pickup Date & Time: "+activity.state+"\n"+
				"Airline: "+activity.country+"\n"+"Flight Number: "+activity.cardNumber+"\n"+
				"Number of Passengers: "+activity.name+"\n"+"Arriving From: "+activity.company+"\n"+
				"Departing To: "+activity.phone+"\n";
		
		// Empty phone or email is reported before validity is checked, so a blank field shows the
		// "mandatary" message rather than the "must be valid" one.
		if ((activity.flightNumber.length() > 0) && (activity.notes.length() > 0))
		{
			if (ReserveActivity.isValidEmail(activity.notes) && ReserveActivity.isValidPhone(activity.flightNumber))
			{
				try
				{
					activity.responseJson.put("name", activity.pickupDate);  
					activity.responseJson.put("passenger_name", activity.pickupTime);  
					activity.responseJson.put("company_name", activity.dropoffAddress);  
					activity.responseJson.put("phone_number", activity.flightNumber);  
					activity.responseJson.put("email", activity.notes);  
					activity.responseJson.put("contact_address", activity.zipCode);  
					activity.responseJson.put("pickup_location", activity.city);  
					activity.responseJson.put("pickup_date_time", activity.state);  
					activity.responseJson.put("airline", activity.country);  
					activity.responseJson.put("flight_number", activity.cardNumber);  
					activity.responseJson.put("number_of_passengers", activity.name);  
					activity.responseJson.put("arriving_from", activity.company);  
					activity.responseJson.put("departing_to", activity.phone); 
					
					// responseJson is nested under the "form" key; ReservationSubmitThread sends
					// requestJson as its "form" parameter.
					activity.requestJson.put("form", activity.responseJson);
					
					Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
					String adr = "reservations@limo-service.example";
					String sub = "Reservation Request";
					String message = activity.email;  
					emailIntent.setType("message/rfc822");
					emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
					new String[]{adr});
					emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
					sub);
					emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
					message);
					try {
						activity.startActivity(Intent.createChooser(emailIntent, "Send email..."));
						// Submission starts only after the chooser was launched; if no activity
						// handles the intent, nothing is sent to the server.
						activity.submitReservation();
					} catch (ActivityNotFoundException ex) {
						Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
					}
				}catch (Exception e) {
					
				}
			}
			else
			{
				Toast.makeText(activity.getApplicationContext(), "Phone/Email must be valid!", Toast.LENGTH_SHORT).show();
			}
		}
		else
		{
			Toast.makeText(activity.getApplicationContext(), "Phone/Email is mandatary!", Toast.LENGTH_SHORT).show();
		}
	}
}
