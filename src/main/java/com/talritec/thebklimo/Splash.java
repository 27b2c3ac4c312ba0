/*
 * Launch screen: onCreate shows the splash layout, then starts a SplashThread given this activity,
 * which later starts MainActivity.
 */
package com.talritec.thebklimo;

import android.app.Activity;
import android.os.Bundle;

/**
 * Launcher screen. It shows the splash layout while SplashThread waits, then that thread opens
 * MainActivity.
 */
public class Splash extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		new SplashThread(this).start();
	}
}
