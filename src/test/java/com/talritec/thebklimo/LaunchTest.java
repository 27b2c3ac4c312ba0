/*
 * Checks the start-up path. Splash hands over to MainActivity from a background thread, and
 * MainActivity's TabHost holds five tabs whose tags, icons and target activities are kept in three
 * parallel arrays indexed together. A key extra chooses which tab is shown first.
 */
package com.talritec.thebklimo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTabHost;

/** Jobs 1 and 2: the launcher activity leads to MainActivity and its five tabs. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	/**
	 * Index i of TAGS, ICONS and SCREENS describes the same tab, and i is also the tab index the
	 * key extra selects, so "3" gives Reservation.
	 */
	static final String[] TAGS = {"Home", "Services", "Rate", "Reservation", "Contact"};
	static final int[] ICONS = {R.drawable.style_tab_home, R.drawable.tab_services, R.drawable.tab_rate,
			R.drawable.tab_reservation, R.drawable.style_tab_contact};
	static final Class<?>[] SCREENS = {MenuActivity.class, ServicesActivity.class, RatesActivity.class,
			ReserveActivity.class, ContactActivity.class};

	@Test
	public void splashOpensMainActivityWithItsTabs() {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		Intent[] next = new Intent[1];
		// The splash thread starts MainActivity later, so the test pumps the main looper until an
		// intent is recorded; the one-element array lets the lambda store that intent.
		Screens.await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
		assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());

		MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
		ShadowTabHost host = shadowOf(main.getTabHost());
		// Prints the tag-to-screen mapping to the test output as a readable record; nothing
		// asserts on it.
		System.out.println("Splash opened MainActivity; its tabs:");
		for (int i = 0; i < TAGS.length; i++) {
			TabHost.TabSpec spec = host.getSpecByTag(TAGS[i]);
			assertEquals(ICONS[i], shadowOf(shadowOf(spec).getIndicatorIcon()).getCreatedFromResId());
			assertEquals(SCREENS[i].getName(), shadowOf(spec).getContentAsIntent().getComponent().getClassName());
			System.out.println("  " + TAGS[i] + " -> " + SCREENS[i].getSimpleName());
		}
		// With no key extra, Home must be the current tab.
		assertEquals("Home", host.getCurrentTabSpec().getTag());
	}

	@Test
	public void keyExtraSelectsTheStartingTab() {
		// The value "3" makes MainActivity select the tab at index 3, which is Reservation.
		Intent intent = new Intent().putExtra("key", "3");
		MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		assertEquals("Reservation", shadowOf(main.getTabHost()).getCurrentTabSpec().getTag());
	}
}
