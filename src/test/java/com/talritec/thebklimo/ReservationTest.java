/*
 * Tests the Reservation form: the date and time pickers, the phone and email rules, submitting
 * with a reachable and an unreachable server, Cancel, and the help screen. The submit tests point
 * ReserveActivity at a server through the reservation.url system property. They clear it in
 * finally because the property is JVM-wide and would leak into later tests. The success test runs
 * a separate JVM on a free port and reads its stdout to learn both the URL and the reservation
 * that arrived.
 */
package com.talritec.thebklimo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 12 to 15: the reservation form, sent to the stub server from stubs/. */
@RunWith(RobolectricTestRunner.class)
public class ReservationTest {

	/**
	 * Each call builds a new MainActivity and a new form, so tests share no widget state.
	 */
	static ReserveActivity form() {
		return Screens.tab("Reservation", ReserveActivity.class);
	}

	/** Fills in a valid name, phone and email on the Reservation tab and presses Submit. */
	static ReserveActivity submitFilledForm() {
		ReserveActivity form = form();
		form.nameField.setText("Ann Lee");
		form.phoneField.setText("123-4567890");
		form.emailField.setText("ann@example.com");
		form.submitButton.performClick();
		return form;
	}

	/**
	 * The pickers open from a touch, so one ACTION_DOWN at 0,0 is dispatched, with no matching
	 * ACTION_UP.
	 */
	static void touch(TextView field) {
		field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
	}

	@Test
	public void pickersWriteTheDateAndTime() {
		ReserveActivity form = form();
		touch(form.pickDateField);
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// The date picker opens on the current date; only the year is checked, so the test does
		// not depend on the day.
		assertEquals(Calendar.getInstance().get(Calendar.YEAR), date.getDatePicker().getYear());
		// DatePicker months are zero-based, so 0 is January. The field then reads 2027-1-5, which
		// shows that the form adds 1 to the month and pads neither month nor day.
		date.updateDate(2027, 0, 5);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper lets any work posted by the dialog button run before the field is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("2027-1-5", form.pickDateField.getText().toString());

		touch(form.pickTimeField);
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		// 9:05 must appear as "9:5:00": hour and minute unpadded, followed by a fixed seconds
		// part.
		time.updateTime(9, 5);
		time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("9:5:00", form.pickTimeField.getText().toString());
	}

	@Test
	public void phoneAndEmailRules() {
		// A phone must be three digits, a dash and seven digits; no dash, a space, or only six
		// trailing digits all fail.
		assertTrue(ReserveActivity.isValidPhone("123-4567890"));
		assertFalse(ReserveActivity.isValidPhone("1234567890"));
		assertFalse(ReserveActivity.isValidPhone("123 4567890"));
		assertFalse(ReserveActivity.isValidPhone("123-456789"));
		// An email needs a non-empty local part, no spaces and a dot in the domain; plus signs and
		// subdomains are accepted.
		assertTrue(ReserveActivity.isValidEmail("ann.lee+limo@mail.example.com"));
		assertFalse(ReserveActivity.isValidEmail("ann.lee@example"));
		assertFalse(ReserveActivity.isValidEmail("ann lee@example.com"));
		assertFalse(ReserveActivity.isValidEmail("@example.com"));
	}

	@Test
	public void submitRefusesAMissingOrInvalidPhoneOrEmail() {
		ReserveActivity form = form();
		form.emailField.setText("ann@example.com");
		// With only the email set, the empty phone triggers the mandatory message. A short phone
		// then triggers the validity message, and neither attempt starts an activity.
		form.submitButton.performClick();
		assertEquals("Phone/Email is mandatary!", ShadowToast.getTextOfLatestToast());
		form.phoneField.setText("123-45678");
		form.submitButton.performClick();
		assertEquals("Phone/Email must be valid!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(form).getNextStartedActivity());
	}

	@Test
	public void submitEmailsTheReservationAndSendsItToTheServer() throws Exception {
		// Runs the server as a single-file Java program on the same JVM installation that runs the
		// tests. Port 0 lets it take a free port, and stderr is merged so the first line read is
		// the listening message.
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		Process stub = new ProcessBuilder(java, "stubs/ReservationServer.java", "0").redirectErrorStream(true).start();
		try {
			BufferedReader out = new BufferedReader(new InputStreamReader(stub.getInputStream()));
			// Blocks until the server prints its Listening line, then keeps the URL from "http"
			// onward.
			String listening = out.readLine();
			System.setProperty("reservation.url", listening.substring(listening.indexOf("http")));

			ReserveActivity form = submitFilledForm();

			// Submitting starts the email chooser first, and the body is checked for each labelled
			// field on its own line.
			Intent chooser = shadowOf(form).getNextStartedActivity();
			Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, email.getAction());
			assertEquals("reservations@limo-service.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
			assertEquals("Reservation Request", email.getStringExtra(Intent.EXTRA_SUBJECT));
			String body = email.getStringExtra(Intent.EXTRA_TEXT);
			assertTrue(body, body.startsWith("Limousine: ") && body.contains("\nName: Ann Lee\n")
					&& body.contains("\nPhone Number: 123-4567890\n") && body.contains("\nEmail: ann@example.com\n"));

			// The test waits for the form to finish, then reads the server's next stdout line,
			// which holds the stored reservation, and finally the reply kept in responseText.
			Screens.await(form::isFinishing);
			String received = out.readLine();
			// The number is 1 because each run starts a new server process with an empty list.
			assertTrue(received, received.startsWith("Reservation 1: {name=Ann Lee,")
					&& received.contains("phone_number=123-4567890") && received.contains("email=ann@example.com"));
			assertEquals("Reservation 1 received for Ann Lee", form.responseText);
		} finally {
			System.clearProperty("reservation.url");
			// destroy stops the server process, which would otherwise keep serving after the test.
			stub.destroy();
		}
	}

	@Test
	public void submitTellsWhenTheServerCannotBeReached() throws Exception {
		// Binding port 0 and then closing the socket yields a port with nothing listening on it.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		System.setProperty("reservation.url", "http://127.0.0.1:" + closed.getLocalPort() + "/limo/json_for_reservation.php");
		try {
			ReserveActivity form = submitFilledForm();
			// Pumps until the failure toast appears; the form must then still be open.
			Screens.await(() -> "Reservation could not be sent. Please try again.".equals(ShadowToast.getTextOfLatestToast()));
			assertFalse(form.isFinishing());
		} finally {
			System.clearProperty("reservation.url");
		}
	}

	@Test
	public void cancelClosesTheFormWithoutSending() {
		ReserveActivity form = form();
		// Cancel finishes the form and starts nothing, so neither an email nor a request is made.
		form.clearButton.performClick();
		assertTrue(form.isFinishing());
		assertNull(shadowOf(form).getNextStartedActivity());
	}

	@Test
	public void infoItemOpensTheFormHelp() {
		ReserveActivity form = form();
		// The info item in the options menu opens ReserveForm, whose first text must show the
		// phone format example.
		shadowOf(form).clickMenuItem(R.id.reservation_info);
		Intent intent = shadowOf(form).getNextStartedActivity();
		assertEquals(ReserveForm.class.getName(), intent.getComponent().getClassName());
		ReserveForm help = Robolectric.buildActivity(ReserveForm.class, intent).setup().get();
		TextView text = (TextView) ((ViewGroup) shadowOf(help).getContentView()).getChildAt(0);
		assertTrue(text.getText().toString().contains("123-4567890"));
	}
}
