/*
 * Runs on the main thread once loading ends: it wraps the activity's rateItems in a
 * CarListAdapter, sets it on the list and invalidates the list so the rows redraw.
 */
package com.talritec.thebklimo;

import com.talritec.thebklimo.model.CarListAdapter;

final class RatesAdapterUpdater implements Runnable {
  RatesAdapterUpdater(RatesActivity activity) {
    this.activity = activity;
  }
 
  final RatesActivity activity;
 
  @Override
  public final void run() {
    CarListAdapter adapter = new CarListAdapter(
       this.activity,
       this.activity.rateItems);
    this.activity.rateList.setAdapter(adapter);
    this.activity.rateList.invalidate();
  }
}
