/*
 * Caches the name, rate, thumbnail and call button views of one list row, so a recycled row skips
 * findViewById.
 */
package com.talritec.thebklimo.model;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
	
	TextView name;
	TextView rate;
	ImageView thumbnail;
	Button callButton;

	final CarListAdapter adapter;
	
	ViewHolder(CarListAdapter cla) {
		adapter = cla;
	}
}
