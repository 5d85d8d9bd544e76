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
				new String[]{"nombre", "url", "nombreIcono", "rutaIcono"}, "url <> ?",
				new String[]{urlPropia}, null, null, "idApp")) {
			while (cursor.moveToNext()) {
				App app = new App();
				app.setNombre(cursor.getString(0));
				app.setUrl(cursor.getString(1));
				app.setNombreIcono(cursor.getString(2));
				app.setRutaIcono(cursor.getString(3));
				apps.add(app);
			}
		}
		return apps;
	}
}
