/*
 * Background loader for the Rate tab. It opens the database, replaces the static rates list with
 * getCars, and closes the helper. It then builds one RateListItem per record from the resolved
 * icon id, the name and the hourly rate. The callback is posted afterwards whether or not loading
 * threw.
 */
package com.talritec.thebklimo;

import android.os.Handler;

import com.talritec.thebklimo.model.RateListItem;

import java.util.ArrayList;

final class RatesLoaderThread extends Thread {

RatesLoaderThread(RatesActivity activity,
Handler handler, Runnable updateUI) {
this.activity = activity;
this.handler = handler;
this.callback = updateUI;
}

final RatesActivity activity;

final private Handler handler;
final private Runnable callback;

@Override
public final void run() {
try {
this.activity.database.open();
RatesActivity.rates = activity.database.getCars();

this.activity.database.helper.close();

this.activity.rateItems = new ArrayList();
RateListItem rateItem = null;
for (int i = 0; i < RatesActivity.rates.size(); i++) {

// getIdentifier turns the stored resource name into a drawable id, or 0 when the name matches
// nothing.
int icon = this.activity.getResources().getIdentifier(
RatesActivity.rates.get(i).imagePath, null,
this.activity.getPackageName());
rateItem = new RateListItem(
icon ,
RatesActivity.rates.get(i).name,
RatesActivity.rates.get(i).hourlyRate);
this.activity.rateItems.add(rateItem);
}
} catch (Exception e) {
e.printStackTrace();
}
this.handler.post(this.callback);
}
}
