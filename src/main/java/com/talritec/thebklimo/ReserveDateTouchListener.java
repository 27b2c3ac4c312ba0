/*
 * Any touch event on the pickup date field, not only a completed tap, shows the activity's date
 * dialog with id 111. It returns true to consume the event, so the field does not handle the touch
 * itself.
 */
package com.talritec.thebklimo;

import android.view.MotionEvent;
import android.view.View;

final class ReserveDateTouchListener implements View.OnTouchListener {
  ReserveDateTouchListener(ReserveActivity activity) {
    this.activity = activity;
  }
 
  final ReserveActivity activity;
  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    this.activity.showDialog(111);
    return true;
  }
}
