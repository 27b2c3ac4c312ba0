/*
 * Touching the time field sets the activity's selected hour and minute to the current local time,
 * then shows dialog 999, whose time picker starts from those values. It returns true to consume
 * the touch.
 */
package com.talritec.thebklimo;

import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;

final class ReserveTimeTouchListener implements View.OnTouchListener {
  ReserveTimeTouchListener(ReserveActivity activity) {
    this.activity = activity;
  }
 
  final ReserveActivity activity;

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    Calendar cal = Calendar.getInstance();
    this.activity.selectedHour = cal.get(Calendar.HOUR_OF_DAY);
    this.activity.selectedMinute = cal.get(Calendar.MINUTE);
    this.activity.showDialog(999);
    return true;
  }

}
