/*
 * Robolectric tests that drive the car screens end to end. Launching MainActivity seeds the car
 * table, and the tests then open the Rate tab through Screens, tap a row to reach CarDetails, and
 * press Reserve to return to MainActivity on the Reservation tab. The helpers chain these steps,
 * and each test builds fresh activities. The shared Session singleton carries the chosen car from
 * the details screen to the reservation form. The expected texts, colours and intents pin down
 * each screen's exact formatting.
 */
package com.talritec.thebklimo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.talritec.thebklimo.database.CarRepository;
import com.talritec.thebklimo.model.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 3, 9, 10 and 11: the car catalogue, the rate list, a car's details and reserving it. */
@RunWith(RobolectricTestRunner.class)
public class CarsTest {

	/**
	 * Opens its own CarRepository on the test application and closes its helper before returning,
	 * so it can be called repeatedly between activity launches.
	 */
	static int carsStored() {
		CarRepository repository = new CarRepository(RuntimeEnvironment.getApplication()).open();
		int count = repository.getCars().size();
		repository.helper.close();
		return count;
	}

	@Test
	public void firstLaunchStoresTheSevenCarsOnce() {
		// Building MainActivity twice checks that seeding is idempotent: the second launch must
		// find the seven rows already stored and add none, so the count stays 7.
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(7, carsStored());
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(7, carsStored());
	}

	@Test
	public void rateListShowsEachCarInAlternatingRows() {
		RatesActivity rates = Screens.rates();
		ListAdapter adapter = rates.rateList.getAdapter();
		assertEquals(7, adapter.getCount());
		// Rows alternate colours by position: index 0 (even) gets #414042 and index 1 (odd) gets
		// #58595B. getView is given a null convertView, so each call inflates a new row.
		View even = adapter.getView(0, null, rates.rateList);
		assertEquals(Color.parseColor("#414042"), ((ColorDrawable) even.getBackground()).getColor());
		View row = adapter.getView(1, null, rates.rateList);
		assertEquals(Color.parseColor("#58595B"), ((ColorDrawable) row.getBackground()).getColor());
		// Row 1 is the Stretch Limousine, and its rate line carries the "Total Hourly Rate: $"
		// prefix with two decimals.
		assertEquals("Stretch Limousine", ((TextView) row.findViewById(R.id.tvListCarName)).getText().toString());
		assertEquals("Total Hourly Rate: $65.00", ((TextView) row.findViewById(R.id.tvListCarRate)).getText().toString());
		ImageView thumbnail = (ImageView) row.findViewById(R.id.car_thumbnail);
		assertEquals(R.drawable.stretch_limousine, shadowOf(thumbnail.getDrawable()).getCreatedFromResId());

		((Button) row.findViewById(R.id.btnListCall)).performClick();
		// The row's call button must start ACTION_CALL directly, with a tel: URI for the service
		// number.
		Intent call = shadowOf(rates).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:555-010-0100", call.getDataString());
	}

	/** Taps row 1 of the rate list and opens the details screen that the tap starts. */
	static CarDetails stretchLimousineDetails() {
		// Taps position 1, then builds CarDetails from the very intent the tap recorded, so the
		// details screen gets exactly the extras the list sent.
		RatesActivity rates = Screens.rates();
		shadowOf(rates.rateList).performItemClick(1);
		Intent details = shadowOf(rates).getNextStartedActivity();
		// Fails at once if the tap started some other screen.
		assertEquals(CarDetails.class.getName(), details.getComponent().getClassName());
		return Robolectric.buildActivity(CarDetails.class, details).setup().get();
	}

	static String text(CarDetails details, int id) {
		return ((TextView) details.findViewById(id)).getText().toString();
	}

	@Test
	public void tappedRowOpensThatCarsDetails() {
		CarDetails details = stretchLimousineDetails();
		// The car's name serves both as the activity title and as the text of the name field.
		assertEquals("Stretch Limousine", details.getTitle().toString());
		assertEquals("Stretch Limousine", text(details, R.id.tvCarName));
		assertTrue(text(details, R.id.tvCarDesc).startsWith("Up to 6 Passengers,"));
		assertEquals("Seating: 6", text(details, R.id.tvSeating));
		assertEquals("Hourly Rate: 65.00", text(details, R.id.tvHourlyRate));
		assertEquals("Fees: n/a", text(details, R.id.tvFees));
		assertEquals("Tax: 0%", text(details, R.id.tvTax));
		assertEquals("Gratuity: 20%", text(details, R.id.tvGratuity));
		assertEquals("Total Hourly Rate: USD $74.00", text(details, R.id.tvTotalHourlyRate));
		// Hourly Min is expected as 3.0, with one decimal, unlike the two-decimal money fields.
		assertEquals("Hourly Min: 3.0", text(details, R.id.tvHourlyMin));
		ImageView image = (ImageView) details.findViewById(R.id.imgCar);
		assertEquals(R.drawable.stretch_limousine, shadowOf(image.getDrawable()).getCreatedFromResId());

		details.findViewById(R.id.btnDetailCall).performClick();
		assertEquals("tel:555-010-0100", shadowOf(details).getNextStartedActivity().getDataString());

		// Choosing the close item in the options menu must finish the details screen.
		shadowOf(details).clickMenuItem(R.id.car_details_close);
		assertTrue(details.isFinishing());
	}

	@Test
	public void reservingACarOpensTheReservationTabWithItsName() {
		CarDetails details = stretchLimousineDetails();
		// Reserve stores the car name in the Session singleton before starting the next screen.
		// The test builds MainActivity from that intent and expects it to open on the Reservation
		// tab.
		details.findViewById(R.id.btnDetailReservation).performClick();
		assertEquals("Stretch Limousine", Session.getInstance().getValue());
		Intent next = shadowOf(details).getNextStartedActivity();
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		assertEquals("Reservation", shadowOf(main.getTabHost()).getCurrentTabSpec().getTag());

		// Submit is pressed with the fields empty, and the assertion shows emailBody is built
		// anyway, beginning with the car name read from Session.
		ReserveActivity reserve = Screens.started(main, "Reservation", ReserveActivity.class);
		reserve.submitButton.performClick();
		assertTrue(reserve.emailBody.startsWith("Limousine: Stretch Limousine\n"));
	}
}
