/*
 * When run, calls finish() on the ReserveActivity given to its constructor; as a Runnable it can
 * be posted to a Handler.
 */
package com.talritec.thebklimo;

final class FinishActivityRunnable implements Runnable {

	final ReserveActivity activity;
	
	FinishActivityRunnable(ReserveActivity ra) {
		activity = ra;
	}

	@Override
	public void run() {
		activity.finish();
	}
}
