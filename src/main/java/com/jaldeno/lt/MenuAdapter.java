/*
 * Adapter over a fixed array of MenuEntry items, with one inflated menu_item view per position
 * that shows the item's text, icon and check image.
 */
package com.jaldeno.lt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public final class MenuAdapter extends BaseAdapter {

	private Context context;
	private final MenuEntry[] items;

	public MenuAdapter(Context c, MenuEntry[] items) {
		context = c;
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.length;
	}

	@Override
	public final Object getItem(int position) {
		// getItem returns the entry and getItemId returns its position, so ids are the array
		// indexes 0 to length-1.
		return items[position];
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View grid = convertView;
		// A recycled convertView is reused but fully rebound, so all three fields are set on every
		// call.
		if (convertView == null) {
			grid = inflater.inflate(R.layout.menu_item, null);
		}
		TextView textView = grid.findViewById(R.id.m_text);
		textView.setText(items[position].text);
		ImageView imageView = grid.findViewById(R.id.m_image);
		imageView.setImageResource(items[position].icon);
		ImageView checkView = grid.findViewById(R.id.m_check);
		checkView.setImageResource(items[position].checkIcon);
		return grid;
	}

}
