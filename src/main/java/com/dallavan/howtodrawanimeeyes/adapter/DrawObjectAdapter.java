/*
 * Binds a list of draw objects to list rows, showing each object's name, an image loaded from
 * Global.DATA_URL plus its image name, and a difficulty icon, and filters rows by name. The
 * constructor keeps a private full copy of the given list. filter rebuilds the given list, which
 * the ArrayAdapter also holds, from that copy and then redraws. getCount and getItem read the
 * given list, so they follow the current filter.
 */
package com.dallavan.howtodrawanimeeyes.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallavan.howtodrawanimeeyes.Global;
import com.dallavan.howtodrawanimeeyes.R;
import com.dallavan.howtodrawanimeeyes.entity.EntityDrawObject;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Locale;

public class DrawObjectAdapter extends ArrayAdapter<EntityDrawObject> {

	Activity context;
	int layoutID;
	ArrayList<EntityDrawObject> listMakeObject;
	/**
	 * Unfiltered copy taken once at construction; filter always rebuilds from it.
	 */
	private ArrayList<EntityDrawObject> listAllObject;

	public DrawObjectAdapter(Activity context, int resource,
			ArrayList<EntityDrawObject> objects) {
		super(context, resource, objects);
		this.context = context;
		this.layoutID = resource;
		this.listMakeObject = objects;
		listAllObject = new ArrayList<EntityDrawObject>();
		listAllObject.addAll(listMakeObject);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Reuses a recycled row when one is given; inflating with attach set to false leaves
		// adding the row to the list view.
		if (convertView == null) {
			LayoutInflater inflater = context.getLayoutInflater();
			convertView = inflater.inflate(layoutID, parent, false);
		}

		TextView txtObjectTitle = (TextView) convertView
				.findViewById(R.id.txtObjectTitle);

		ImageView imgView = (ImageView) convertView.findViewById(R.id.imgTitle);
		ImageView imgLevel = (ImageView) convertView
				.findViewById(R.id.imgLevel);

		// Returns the row unbound when no items are shown, for example after a filter that matched
		// nothing.
		if (position < 0 || listMakeObject.size() <= 0)
			return convertView;

		EntityDrawObject objEntityMakeObject = listMakeObject.get(position);
		txtObjectTitle.setText(objEntityMakeObject.getObjectName());

		// Give image for view
		Glide.with(context)
				.load(Global.DATA_URL + objEntityMakeObject.getImageName())
				.placeholder(R.drawable.loadingicon)
				.error(R.drawable.noimageicon).into(imgView);

		// Show level of object
		switch (objEntityMakeObject.getLevel()) {
		// Level 1 shows easy, 2 medium and 3 hard; any other value, such as 0, falls to default
		// and shows medium.
		case 1:
			Glide.with(context).load(R.drawable.easy).into(imgLevel);
			break;
		case 2:
			Glide.with(context).load(R.drawable.medium).into(imgLevel);
			break;
		case 3:
			Glide.with(context).load(R.drawable.hard).into(imgLevel);
			break;
		default:
			Glide.with(context).load(R.drawable.medium).into(imgLevel);
			break;
		}

		return convertView;
	}

	@Override
	public int getCount() {
		return listMakeObject.size();
	}

	@Override
	public EntityDrawObject getItem(int position) {
		return listMakeObject.get(position);
	}

	// Filter the list by object name
	public void filter(String charText) {
		// Lowercasing both the query and each name makes the match case-insensitive, so "EYE"
		// matches "Big eye".
		charText = charText.toLowerCase(Locale.getDefault());
		// Clears the list shared with the caller and the ArrayAdapter, so the filtered result is
		// written in place.
		listMakeObject.clear();
		if (charText.length() == 0) {
			listMakeObject.addAll(listAllObject);
		} else {
			for (EntityDrawObject objDrawObject : listAllObject) {
				if (objDrawObject.getObjectName().toLowerCase(Locale.getDefault())
						.contains(charText)) {
					listMakeObject.add(objDrawObject);
				}
			}
		}
		// Makes the list view redraw its rows with the new contents.
		notifyDataSetChanged();
	}
}
