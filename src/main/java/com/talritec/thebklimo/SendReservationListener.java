/*
 * Handles the reservation send click by reading every form field into members of the
 * ReserveActivity, then building a plain-text email body from them. It checks that phone and email
 * are both non-empty and then valid. Only then does it fill formJson under fixed snake_case keys
 * and nest it in requestJson. Last it opens an email chooser with the body and calls
 * activity.submitReservation(). Each rejected case shows a short toast and changes nothing
 * further. All state is read from and written to the shared activity, so the order of these steps
 * matters to later readers of those members.
 */
package com.talritec.thebklimo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

final class SendReservationListener implements View.OnClickListener {

	final ReserveActivity activity;
	
	SendReservationListener(ReserveActivity ra) {
		activity = ra;
	}
	
	@Override
	public void onClick(View v) {
		// Each form field is copied as it stands into the activity member on the left.
		activity.name = activity.nameField.getText().toString();
		activity.passengerName = activity.passengerNameField.getText().toString();
		activity.company = activity.companyField.getText().toString();
		activity.phone = activity.phoneField.getText().toString();
		activity.email = activity.emailField.getText().toString();
		activity.address = activity.addressField.getText().toString();
		activity.pickupLocation = activity.pickupField.getText().toString();
		// The date and time fields are joined with one space, so date text "A" and time text "B"
		// give "A B".
		activity.pickupDateTime = activity.pickDateField.getText().toString() + " "
				+ activity.pickTimeField.getText().toString();
		activity.airline = activity.airlineField.getText().toString();
		activity.flightNumber = activity.airNumberField.getText().toString();
		activity.passengerNumber = activity.passengerNumberField.getText().toString();
		activity.arrivingFrom = activity.arrivalNumberField.getText().toString();
		activity.departingTo = activity.departureNumberField.getText().toString();
		// The body is built before validation, so it is refreshed even when the send is rejected.
		// Each line pairs a label with the value just copied, led by the value from
		// reservationManager.getValue().
		activity.emailBody = "Limousine: "+activity.reservationManager.getValue()+"\n"+
				"Name: "+activity.name+"\n"+"Passenger's Name: "+activity.passengerName+"\n"+
				"Company Name: "+activity.company+"\n"+"Phone Number: "+activity.phone+"\n"+
				"Email: "+activity.email+"\n"+"Contact Address: "+activity.address+"\n"+
				"Pickup location: "+activity.pickupLocation+"\n"+"Pickup Date & Time: "+activity.pickupDateTime+"\n"+
				"Airline: "+activity.airline+"\n"+"Flight Number: "+activity.flightNumber+"\n"+
				"Number of Passengers: "+activity.passengerNumber+"\n"+"Arriving From: "+activity.arrivingFrom+"\n"+
				"Departing To: "+activity.departingTo+"\n";
		
		// Presence is checked first so empty input gets the "mandatary" message and never reaches
		// the format checks; e.g. phone "" with any email lands in the last else.
		if ((activity.phone.length() > 0) && (activity.email.length() > 0))
		{
			// Both static checks on ReserveActivity must pass; a failure in either one shows the
			// same "must be valid" toast.
			if (ReserveActivity.isValidEmail(activity.email) && ReserveActivity.isValidPhone(activity.phone))
			{
				try
				{
					// These keys are the field names carried inside the "form" object of the
					// request.
					activity.formJson.put("name", activity.name);  
					activity.formJson.put("passenger_name", activity.passengerName);  
					activity.formJson.put("company_name", activity.company);  
					activity.formJson.put("phone_number", activity.phone);  
					activity.formJson.put("email", activity.email);  
					activity.formJson.put("contact_address", activity.address);  
					activity.formJson.put("pickup_location", activity.pickupLocation);  
					activity.formJson.put("pickup_date_time", activity.pickupDateTime);  
					activity.formJson.put("airline", activity.airline);  
					activity.formJson.put("flight_number", activity.flightNumber);  
					activity.formJson.put("number_of_passengers", activity.passengerNumber);  
					activity.formJson.put("arriving_from", activity.arrivingFrom);  
					activity.formJson.put("departing_to", activity.departingTo); 
					
					// formJson is nested under the "form" key; ReservationSubmitThread sends
					// requestJson as its "form" parameter.
					activity.requestJson.put("form", activity.formJson);
					
					Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
					String adr = "reservations@limo-service.example";
					String sub = "Reservation Request";
					String message = activity.emailBody;  
					// The MIME type message/rfc822 limits the chooser to apps that handle email
					// messages.
					emailIntent.setType("message/rfc822");
					emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
					new String[]{adr});
					emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
					sub);
					emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
					message);
					try {
						// submitReservation runs only after startActivity returns. If
						// startActivity throws ActivityNotFoundException, that call is skipped and
						// the toast below is shown instead.
						activity.startActivity(Intent.createChooser(emailIntent, "Send email..."));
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
