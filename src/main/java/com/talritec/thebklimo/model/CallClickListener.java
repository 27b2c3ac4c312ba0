/*
 * Starts an ACTION_CALL to a fixed number through the adapter's context. Any exception from
 * starting it, such as a SecurityException without the call permission, shows a short "Phone Not
 * Available!" toast instead.
 */
package com.talritec.thebklimo.model;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

final class CallClickListener implements View.OnClickListener {

	final CarListAdapter adapter;
	
	CallClickListener(CarListAdapter cla) {
		adapter = cla;
	}

	@Override
	public void onClick(View v) {
		try {
			Intent callIntent = new Intent(Intent.ACTION_CALL);
			callIntent.setData(Uri.parse("tel:555-010-0100"));
			adapter.context.startActivity(callIntent);
		} catch (Exception e) {
			Toast.makeText(adapter.context, "Phone Not Available!",
					Toast.LENGTH_SHORT).show();
		}
	}

}
