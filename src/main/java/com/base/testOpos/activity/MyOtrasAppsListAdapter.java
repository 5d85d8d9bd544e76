/*
 * Turns each App into one list row by reusing ArrayAdapter's TextView and putting the name and an
 * icon on it. Icons come from the owning MyOtrasAppsActivity by position, so its icons must follow
 * the same order as the list given here.
 */
package com.base.testOpos.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.base.testOpos.persistence.App;

import java.util.List;

/**
 * One row per other app: its icon and name; a tap opens its store page.
 */
public class MyOtrasAppsListAdapter extends ArrayAdapter<App> {

	private final MyOtrasAppsActivity activity;
	private final int tamanoIcono;

	/** The row resource must be a TextView, such as android.R.layout.simple_list_item_1. */
	public MyOtrasAppsListAdapter(MyOtrasAppsActivity activity, int resource, List<App> apps, int tamanoIcono) {
		super(activity, resource, apps);
		this.activity = activity;
		this.tamanoIcono = tamanoIcono;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast relies on the row resource being a TextView; the base adapter inflates it or
		// reuses convertView.
		TextView linea = (TextView) super.getView(position, convertView, parent);
		final App app = getItem(position);
		linea.setText(app.getNombre());

		Drawable icono = activity.getIcono(position);
		// setCompoundDrawables draws with the bounds as they are, so they are set first to a
		// square of tamanoIcono pixels.
		icono.setBounds(0, 0, tamanoIcono, tamanoIcono);
		linea.setCompoundDrawables(icono, null, null, null);

		// Set on every call, since a recycled row still holds the listener for the app it showed
		// before.
		linea.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The App's url opens in whichever app handles ACTION_VIEW for it.
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getUrl())));
			}
		});
		return linea;
	}
}
