/*
 * Information screen opened from the reservation menu; it only inflates the reserveform layout.
 */
package com.talritec.thebklimo;

import android.app.Activity;
import android.os.Bundle;

public class ReserveForm extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reserveform);
	}
}
