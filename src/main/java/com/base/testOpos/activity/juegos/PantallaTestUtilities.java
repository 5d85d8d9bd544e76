package com.base.testOpos.activity.juegos;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.testOpos.persistence.Tema;
import com.base.testOpos.util.ParametrosApp;
import com.base.testOpos.util.Utilidades;

/**
 * Puts the answers and the images of a question on the views of a quiz screen.
 */
public class PantallaTestUtilities {

	private Context context;
	private ParametrosApp parametrosApp;

	public PantallaTestUtilities(Context context, ParametrosApp parametrosApp) {
		this.context = context;
		this.parametrosApp = parametrosApp;
	}

	/** Shows the gallery with one image per name of the comma-separated list, a third of the screen wide. */
	public void habilitarGaleriaImagenes(String imagenes, Gallery gallery, int ancho) {
		final String[] nombres = imagenes.split(",");
		final int lado = ancho / 3;
		gallery.setVisibility(View.VISIBLE);
		gallery.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return nombres.length;
			}

			@Override
			public Object getItem(int position) {
				return nombres[position];
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView imageView = new ImageView(context);
				imageView.setImageDrawable(Utilidades.getDrawable(context, Utilidades.convertirCadenaAimagen(nombres[position])));
				imageView.setLayoutParams(new Gallery.LayoutParams(lado, lado));
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				return imageView;
			}
		});
	}

	/**
	 * A null answer hides its button (and its text). In a theme of tipoJuego 15 the answer is an
	 * image name: the image goes on the button and the text shows the key (A-D).
	 */
	public void setRespuesta(Button button, TextView textView, String respuesta, String clave, Tema tema, int ancho, boolean vertical) {
		if (respuesta == null) {
			button.setVisibility(View.GONE);
			if (textView != null)
				textView.setVisibility(View.GONE);
		} else if (tema != null && tema.getTipoJuego() == 15) {
			// Two answers a row: in landscape the screen is wider, so a smaller part of it
			int anchoImagen = vertical ? ancho / 3 : ancho / 5;
			Utilidades.setBotonConImagenArriba(button, Utilidades.getDrawable(context, Utilidades.convertirCadenaAimagen(respuesta)), anchoImagen);
			textView.setText(clave);
		} else {
			Utilidades.setTextoFormateado(button, respuesta, parametrosApp.isPrimeraLetraEnMayusculas());
		}
	}
}
