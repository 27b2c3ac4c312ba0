/*
 * Test helpers that reach a tab's activity the way the app links screens. They build MainActivity,
 * take the Intent recorded in the tab's spec, and build that activity from it. await pumps the
 * main looper so the test sees work that background threads post to it.
 */
package com.talritec.thebklimo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Starts screens as the app joins them; the host's part is to start a tab's recorded Intent. */
final class Screens {

	/**
	 * Each call builds its own MainActivity, so two tabs fetched this way belong to different
	 * hosts.
	 */
	static <T extends Activity> T tab(String tag, Class<T> type) {
		return started(Robolectric.buildActivity(MainActivity.class).setup().get(), tag, type);
	}

	static <T extends Activity> T started(MainActivity main, String tag, Class<T> type) {
		Intent intent = shadowOf(shadowOf(main.getTabHost()).getSpecByTag(tag)).getContentAsIntent();
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The Rate tab once its loader thread has posted the list to the main thread. */
	static RatesActivity rates() {
		RatesActivity rates = tab("Rate", RatesActivity.class);
		await(() -> rates.rateList.getAdapter() != null);
		return rates;
	}

	/** Runs the main looper until done holds, for at most ten seconds. */
	static void await(BooleanSupplier done) {
		// The condition is checked before each idle, so one that already holds returns at once.
		// The 20 ms sleep gives background threads time between passes.
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				// An interrupt fails the test as an AssertionError rather than ending the wait
				// quietly.
				throw new AssertionError(e);
			}
		}
	}
}
