/*
 * Shows a list of RateListItem entries. getView inflates list_item only when no recycled row is
 * given, and caches the row's four child views in a ViewHolder stored as its tag. It then binds
 * the rate, name, thumbnail and a call listener, and alternates the row background by position.
 */
package com.talritec.thebklimo.model;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talritec.thebklimo.R;

import java.util.List;

public final class CarListAdapter extends ArrayAdapter {
	Context context;
	public CarListAdapter(Context _context, List objects) {
		super(_context, R.layout.list_item, objects);
		context = _context;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		View row = convertView;
		ViewHolder holder = null;
		// Every item must be a RateListItem, or this cast throws ClassCastException.
		RateListItem item = (RateListItem) getItem(position);
		// A null convertView means there is no recycled row, so one is inflated and its holder is
		// built. Otherwise the holder is read back from the tag that was set earlier.
		if (row == null)
		{
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.list_item, null);
			
			holder = new ViewHolder(this);
			holder.rate = (TextView) row.findViewById(R.id.tvListCarRate);
			holder.name = (TextView) row.findViewById(R.id.tvListCarName);
			holder.thumbnail = (ImageView) row.findViewById(R.id.car_thumbnail);
			holder.callButton = (Button) row.findViewById(R.id.btnListCall);
			row.setTag(holder);
		} else {
			holder = (ViewHolder) row.getTag();
		}
		// A rate of "85" shows as "Total Hourly Rate: $85".
		holder.rate.setText("Total Hourly Rate: $"+item.rate);
		holder.name.setText(item.name);
		holder.thumbnail.setImageResource(item.thumbnailResId);
		// A new listener is attached on each bind, so a recycled row never keeps one from its
		// earlier position.
		holder.callButton.setOnClickListener(new CallClickListener(this));
		// Even positions get the darker grey and odd positions the lighter one, e.g. position 0 is
		// #414042 and position 1 is #58595B.
		if (position%2 == 0)
			row.setBackgroundColor(Color.parseColor("#414042"));
		else
			row.setBackgroundColor(Color.parseColor("#58595B"));
		return row;
	}

}
