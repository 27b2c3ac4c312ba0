/*
 * Robolectric tests for the Home menu, the Contact tab and the Services tab. Each test opens a
 * tab's activity through Screens, clicks a button, and inspects either the intent the shadow
 * recorded or, when nothing can handle it, the latest toast. The click helper pairs each click
 * with the next started activity, so every call consumes exactly one recorded intent.
 */
package com.talritec.thebklimo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 4 to 8: the home menu, the Contact tab's buttons and the Services tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeContactTest {

	/**
	 * Returns null if the click started nothing, and the callers assume it started something.
	 */
	static Intent click(Activity activity, int button) {
		activity.findViewById(button).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void menuButtonsOpenTheirTabs() {
		MenuActivity menu = Screens.tab("Home", MenuActivity.class);
		int[] buttons = {R.id.buttonServices, R.id.buttonRate, R.id.buttonReservation};
		// The three menu buttons reopen MainActivity with key extras "1", "2" and "3" in button
		// order. These are tab indexes, so "3" selects Reservation, as LaunchTest shows.
		for (int i = 0; i < buttons.length; i++) {
			Intent intent = click(menu, buttons[i]);
			assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(String.valueOf(i + 1), intent.getStringExtra("key"));
		}
	}

	@Test
	public void callButtonsCallTheService() {
		// Home and Contact each have a call button, and the two arrays pair each screen with its
		// own button id by index.
		Activity[] screens = {Screens.tab("Home", MenuActivity.class), Screens.tab("Contact", ContactActivity.class)};
		int[] buttons = {R.id.buttonCall, R.id.btnContactCall};
		for (int i = 0; i < buttons.length; i++) {
			Intent call = click(screens[i], buttons[i]);
			assertEquals(Intent.ACTION_CALL, call.getAction());
			assertEquals("tel:555-010-0100", call.getDataString());
		}
	}

	@Test
	public void callMeOpensAnSmsAskingForACall() {
		Intent sms = click(Screens.tab("Home", MenuActivity.class), R.id.buttonCallMe);
		// Call me does not send anything itself; it opens an sms: URI with ACTION_VIEW and a
		// prefilled sms_body.
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		assertEquals("sms:555-010-0100", sms.getDataString());
		assertEquals("Hi, Please give me a call.", sms.getStringExtra("sms_body"));
	}

	@Test
	public void emailOpensAChooserForTheServicesAddress() {
		Intent chooser = click(Screens.tab("Contact", ContactActivity.class), R.id.btnContactEmail);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the real send intent in EXTRA_INTENT, so the address is checked on
		// that inner intent.
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertEquals("reservations@limo-service.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
	}

	@Test
	public void buttonsShowAToastWhereNothingCanTakeTheirIntent() {
		// With checkActivities(true), the shadow application throws ActivityNotFoundException when
		// no activity resolves an intent, which drives each listener into its toast branch.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		MenuActivity menu = Screens.tab("Home", MenuActivity.class);
		// The returned intents are ignored here; only the toast text matters, and each message
		// comes from a different listener.
		click(menu, R.id.buttonCall);
		assertEquals("Phone Not Available!", ShadowToast.getTextOfLatestToast());
		click(menu, R.id.buttonCallMe);
		assertEquals("SMS Can not be sent from your device!", ShadowToast.getTextOfLatestToast());
		click(Screens.tab("Contact", ContactActivity.class), R.id.btnContactEmail);
		assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void servicesTabShowsItsLayout() {
		ServicesActivity services = Screens.tab("Services", ServicesActivity.class);
		// The Services layout's first child is expected to be a TextView whose text mentions
		// limousine.
		TextView text = (TextView) ((ViewGroup) shadowOf(services).getContentView()).getChildAt(0);
		assertTrue(text.getText().toString().contains("limousine"));
	}
}
