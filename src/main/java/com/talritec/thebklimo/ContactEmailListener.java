/*
 * Handles the email button. onClick builds an ACTION_SEND intent with the message/rfc822 type and
 * the service's address, wraps it in a chooser and starts it through the held activity. When no
 * activity can take it, a short toast says so.
 */
package com.talritec.thebklimo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * Email button handler for ContactActivity. It holds the activity so it can start the email
 * chooser and show the toast.
 */
final class ContactEmailListener implements View.OnClickListener {
  ContactEmailListener(ContactActivity activity) {
    this.activity = activity;
  }
 
  final ContactActivity activity;
 
  @Override
  public final void onClick(View v) {
    // Opens an email to the service; without any email app the chooser cannot start and a toast
    // is shown.
    try {
      final Intent ei = new Intent(Intent.ACTION_SEND);
      ei.setType("message/rfc822");
      ei.putExtra(Intent.EXTRA_EMAIL, new String[]{"reservations@limo-service.example"});
      // createChooser wraps the send intent in a chooser intent, and the real intent goes in
      // EXTRA_INTENT; HomeContactTest reads the address from there.
      this.activity.startActivity(Intent.createChooser(ei, "Send email..."));
    } catch (ActivityNotFoundException e) {
      Toast.makeText(
         this.activity.getApplicationContext(),
         "There are no email clients installed.",
         Toast.LENGTH_SHORT)
      .show();
    }
  }
}
