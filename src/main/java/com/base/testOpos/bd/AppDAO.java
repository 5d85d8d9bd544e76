package com.base.testOpos.bd;

import android.content.Context;
import android.database.Cursor;

import com.base.testOpos.persistence.App;

import java.util.ArrayList;
import java.util.List;

/**
 * The maker's other apps (table Apps).
 */
public class AppDAO {

	private final Context context;

	public AppDAO(Context context) {
		this.context = context;
	}

	/** Every app but the one whose store URL is urlPropia, in id order. */
	public List<App> getListApp(String urlPropia) {
		List<App> apps = new ArrayList<>();
		try (Cursor cursor = BaseDatos.getInstancia(context).getReadableDatabase().query("Apps",
				new String[]{"idApp", "nombre", "url", "nombreIcono", "rutaIcono"}, "url <> ?",
				new String[]{urlPropia}, null, null, "idApp")) {
			while (cursor.moveToNext()) {
				App app = new App();
				app.setIdApp(cursor.getInt(0));
				app.setNombre(cursor.getString(1));
				app.setUrl(cursor.getString(2));
				app.setNombreIcono(cursor.getString(3));
				app.setRutaIcono(cursor.getString(4));
				apps.add(app);
			}
		}
		return apps;
	}
}
