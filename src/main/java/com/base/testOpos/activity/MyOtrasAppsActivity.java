/*
 * Shows a full-screen list of other apps read from AppDAO, each with an icon, and builds the list
 * only once every icon slot is filled. onStart reloads the apps and calls cargarImagenes, which
 * fills iconos in app order from drawable resources where one matches and otherwise starts a
 * CargarImagenTask for each missing icon. Each task downloads its icon off the UI thread and
 * stores it in its slot in onPostExecute. Whichever step fills the last slot calls cargarListado,
 * which sets the adapter and calls pararCargando, pairing the lanzarCargando call made in
 * onCreate.
 */
package com.base.testOpos.activity;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import com.base.testOpos.R;
import com.base.testOpos.bd.AppDAO;
import com.base.testOpos.persistence.App;
import com.base.testOpos.util.ParametrosApp;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("DefaultLocale")
public class MyOtrasAppsActivity extends MyListActivity implements AdapterView.OnItemClickListener {

	private List<App> apps;
	private AppDAO appDAO;
	/**
	 * Slot i holds the icon of apps.get(i); a null entry marks a download still pending.
	 */
	private List<Drawable> iconos;
	private MyOtrasAppsListAdapter newAdpt = null;
	private DisplayMetrics metrics;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState, ParametrosApp parametrosApp) {
		// Window features are requested before super.onCreate and setContentView, since
		// requestWindowFeature must come before any content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState, parametrosApp);
		setContentView(R.layout.activity_otrasapps);

		// Texto superior que pone "OtrasApps"
		TextView textoTest = (TextView) findViewById(R.id.textoTest);
		textoTest.setText(getString(R.string.otrasAPPTest).toUpperCase());

		lanzarCargando();
	}

	@Override
	protected void onStart() {
		super.onStart();

		appDAO = new AppDAO(this);
		apps = appDAO.getListApp("market://details?id=" + getPackageName());

		cargarImagenes();
	}

	public void cargarListado() {
		int tamanoIcono;
		
		// Icons take a tenth of the screen width in landscape and a seventh otherwise; with
		// integer division a 1080 px portrait screen gives 1080 / 7 = 154 px, and a 1920 px
		// landscape screen gives 192 px.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
			tamanoIcono = getAnchoPantalla() / 10;
		else
			tamanoIcono = getAnchoPantalla() / 7;
		
		newAdpt = new MyOtrasAppsListAdapter(this,
				android.R.layout.simple_list_item_1, apps, tamanoIcono);
		setListAdapter(newAdpt);

		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		getListView().setOnItemClickListener(this);

		pararCargando();
	}

	public Drawable getIcono(int i) {
		return iconos.get(i);
	}

	public void cargarImagenes() {

		// A fresh list is built on each start, dropping earlier icons; each branch below adds
		// exactly one entry per app, so indexes stay aligned with apps.
		iconos = new ArrayList<Drawable>();
		for (int i = 0; i < apps.size(); i++) {
			App app = apps.get(i);

			if (!app.getNombreIcono().equals("")) {
				// The resource name drops ".png" and gains a prefix, so an icon named foo.png is
				// looked up as drawable icono_app_foo; getIdentifier returns 0 when no such
				// resource exists.
				int idImagen = getResources()
						.getIdentifier(
								"icono_app_"
										+ app.getNombreIcono().replace(".png",
												""), "drawable",
								getPackageName());
				if (idImagen != 0)
					iconos.add(i, getResources().getDrawable(idImagen));
				else {
					// Sin recurso local: se descarga el icono en segundo plano
					iconos.add(i, null);
					System.out
							.println("Esta imagen deberia estar en local: "
									+ app.getNombreIcono());

					try {
						new CargarImagenTask(app, i).execute();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else {
				// Sin nombre de icono la app ocupa su posicion con un icono vacio, como una descarga fallida
				iconos.add(i, new BitmapDrawable(getResources(), (Bitmap) null));
			}
		}

		// Covers the case where no download was started, including an empty app list, which passes
		// the check and builds an empty listing; otherwise the last task to finish builds it.
		if (todosLosIconosRellenos())
			cargarListado();
	}

	/**
	 * True only when there is one entry per app and none is null; the loop stops at the first
	 * null.
	 */
	private boolean todosLosIconosRellenos() {
		boolean isTodosLosIconosRellenos = false;

		if (iconos.size() == apps.size()) {
			isTodosLosIconosRellenos = true;
			for (int i = 0; i < iconos.size() && isTodosLosIconosRellenos; i++) {
				if (iconos.get(i) == null)
					isTodosLosIconosRellenos = false;
			}
		}

		return isTodosLosIconosRellenos;
	}

	private class CargarImagenTask extends AsyncTask<String, Void, Bitmap> {

		private Bitmap bitmap;
		private App app;
		private int pos;

		public CargarImagenTask(App app, int pos) {
			this.app = app;
			this.pos = pos;
		}

		@Override
		protected Bitmap doInBackground(String... params) {
			if (!app.getRutaIcono().equals(""))
				bitmap = downloadImage(app.getRutaIcono());
			return bitmap;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			// Runs on the UI thread; even a null result is wrapped in a non-null BitmapDrawable,
			// so a failed download still fills the slot and does not hold back the listing.
			iconos.set(pos, new BitmapDrawable(getResources(), result));

			if (todosLosIconosRellenos())
				cargarListado();
		}

		private Bitmap downloadImage(String URL) {
			Bitmap bitmap = null;
			InputStream in = null;
			BitmapFactory.Options bmOptions;
			bmOptions = new BitmapFactory.Options();
			bmOptions.inSampleSize = 1;

			try {
				in = getHttpConnection(URL);
				// When getHttpConnection returns null, decodeStream also returns null; an
				// IOException from building or opening the URL is caught below and likewise leaves
				// the result null.
				bitmap = BitmapFactory.decodeStream(in, null, bmOptions);
				if (in != null)
					in.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			return bitmap;
		}

		@SuppressWarnings("unused")
		private InputStream getHttpConnection(String urlString)
				throws IOException {
			InputStream stream = null;
			URL url = new URL(urlString);
			URLConnection connection = url.openConnection();

			try {
				if (connection instanceof HttpURLConnection) {
					HttpURLConnection httpConnection = (HttpURLConnection) connection;
					httpConnection.setRequestMethod("GET");
					httpConnection.connect();

					// Only a 200 response yields a stream; any other code leaves it null and closes the
					// connection.
					if (httpConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
						stream = httpConnection.getInputStream();
					} else {
						httpConnection.disconnect();
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			return stream;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> av, View v, int index, long id) {
	}
}
