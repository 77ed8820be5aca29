/*
 * Shows images from an array of drawable resource ids, one add_scene_item row per id, each set as
 * that row's background. getItem returns the id at the given position, so a click handler can read
 * the chosen resource.
 */
package com.ch.changhai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ch.changhai.R;

public class SelectImageAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private int[] imageResIds = null;

	public SelectImageAdapter(Context context, int[] imageResIds) {
		this.imageResIds = imageResIds;
		inflater = LayoutInflater.from(context);
	}

	
	public int getCount() {
		return imageResIds.length;
	}

	
	public Object getItem(int position) {
		return imageResIds[position];
	}

	
	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		Blurb blurb = null;
		if (convertView == null) {
			blurb = new Blurb();
			convertView = inflater.inflate(R.layout.add_scene_item, null);
			blurb.image = (ImageView) convertView.findViewById(R.id.image);
			convertView.setTag(blurb);	
		} else {
			blurb = (Blurb) convertView.getTag();
		}
		// Set on every bind because a recycled row would otherwise keep the previous id's image.
		blurb.image.setBackgroundResource(imageResIds[position]);
		return convertView;
	}

	class Blurb {
		ImageView image;
	}

}
