/*
 * Click handler for the contact screen's call button. It starts an ACTION_CALL intent for a fixed
 * number through the owning activity. If starting the call throws for any reason, such as no
 * dialer or no permission, it shows a short "Phone Not Available!" toast instead.
 */
package com.talritec.thebklimo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

final class ContactCallListener implements View.OnClickListener {
  ContactCallListener(ContactActivity activity) {
    this.activity = activity;
  }
 
  final ContactActivity activity;
 
  @Override
  public final void onClick(View v) {
    try {
      final Intent ci = new Intent(Intent.ACTION_CALL);
      ci.setData(Uri.parse("tel:555-010-0100"));
      this.activity.startActivity(ci);
    } catch (Exception e) {
      Toast.makeText(
         this.activity.getApplicationContext(),
         "Phone Not Available!",
         Toast.LENGTH_SHORT)
      .show();
    }
  }
}
