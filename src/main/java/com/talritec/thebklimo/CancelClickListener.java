/*
 * Closes the ReserveActivity it was built with by calling its finish() method on each click.
 */
package com.talritec.thebklimo;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

	final ReserveActivity activity;
	
	CancelClickListener(ReserveActivity ra) {
		activity = ra;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
