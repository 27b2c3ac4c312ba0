/*
 * Receives the time chosen in dialog 999 and stores the hour and minute on the activity. It then
 * writes them into the pickup time field as hour:minute:00 without zero padding. For example,
 * hourOfDay 21 and minute 5 become "21:5:00".
 */
package com.talritec.thebklimo;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

final class ReserveTimeSetListener implements TimePickerDialog.OnTimeSetListener {
  ReserveTimeSetListener(ReserveActivity activity) {
    this.activity = activity;
  }
 
  final ReserveActivity activity;
  @Override
  public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
    this.activity.selectedHour = hourOfDay;
    this.activity.selectedMinute = minute;
    
    //show the picked time in the time field
    System.out.println("Hour: " + this.activity.selectedHour + "Minute: " + this.activity.selectedMinute);
    this.activity.pickTimeField.setText(new StringBuilder().append(this.activity.selectedHour).append(":")
    .append(this.activity.selectedMinute).append(":00"));
  }
}
