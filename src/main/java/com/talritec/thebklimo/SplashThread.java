/*
 * Waits three seconds on its own thread, then starts MainActivity from the Splash activity it was
 * given.
 */
package com.talritec.thebklimo;

import android.content.Intent;

final class SplashThread extends Thread {

	final Splash splash;
	
	SplashThread(Splash splash) {
		this.splash = splash;
	}

	@Override
	public void run() {
		try {
			sleep(3000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		} finally {
			Intent intent = new Intent(splash, MainActivity.class);
			splash.startActivity(intent);
		}
	}
}
