/*
 * Services tab content; it only displays the services layout.
 */
package com.talritec.thebklimo;

import android.app.Activity;
import android.os.Bundle;

public class ServicesActivity extends Activity{

	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.services);
	}

}
