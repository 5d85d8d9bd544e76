package com.base.testOpos.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.format.DateUtils;
import android.widget.Button;
import android.widget.TextView;

import java.text.Normalizer;

/**
 * Helpers shared by the screens: drawables looked up by name, images on buttons and formatted text.
 */
public class Utilidades {

	public static int getIdDrawable(Context context, String nombre) {
		return context.getResources().getIdentifier(nombre, "drawable", context.getPackageName());
	}

	/** The drawable of that name, or null when the app has none. */
	public static Drawable getDrawable(Context context, String nombre) {
		int id = getIdDrawable(context, nombre);
		return id == 0 ? null : context.getResources().getDrawable(id);
	}

	/**
	 * An image's name as a resource name: no extension, no accents, lower case, and '_' for any
	 * other character. "Foto 1.PNG" gives "foto_1".
	 */
	public static String convertirCadenaAimagen(String cadena) {
		String nombre = cadena.trim();
		if (nombre.lastIndexOf('.') > 0)
			nombre = nombre.substring(0, nombre.lastIndexOf('.'));
		nombre = Normalizer.normalize(nombre, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
		return nombre.toLowerCase().replaceAll("[^a-z0-9_]", "_");
	}

	public static void setBotonConImagenArriba(Button boton, Drawable imagen, int ancho) {
		setBotonConImagenArriba(boton, imagen, ancho, ancho);
	}

	public static void setBotonConImagenArriba(Button boton, Drawable imagen, int ancho, int alto) {
		boton.setCompoundDrawables(null, escalar(imagen, ancho, alto), null, null);
	}

	public static void setBotonConImagenAbajo(Button boton, Drawable imagen, int ancho, int alto) {
		boton.setCompoundDrawables(null, null, null, escalar(imagen, ancho, alto));
	}

	public static void setBotonConImagenAlaIzquierda(Button boton, Drawable imagen, int ancho, int alto) {
		boton.setCompoundDrawables(escalar(imagen, ancho, alto), null, null, null);
	}

	public static void setBotonConImagenAlaDerecha(Button boton, Drawable imagen, int ancho, int alto) {
		boton.setCompoundDrawables(null, null, escalar(imagen, ancho, alto), null);
	}

	private static Drawable escalar(Drawable imagen, int ancho, int alto) {
		if (imagen != null)
			imagen.setBounds(0, 0, ancho, alto);
		return imagen;
	}

	/** The play icon left of the button's text, a twelfth of the screen's shorter side. */
	public static void setIconoPlay(Context context, Button boton, int anchoPantalla, int altoPantalla) {
		int lado = Math.min(anchoPantalla, altoPantalla) / 12;
		setBotonConImagenAlaIzquierda(boton, context.getResources().getDrawable(android.R.drawable.ic_media_play), lado, lado);
	}

	/** The text icon left of the button's text, sized like the play icon. */
	public static void setIconoTest(Context context, Button boton, int anchoPantalla, int altoPantalla) {
		int lado = Math.min(anchoPantalla, altoPantalla) / 12;
		setBotonConImagenAlaIzquierda(boton, context.getResources().getDrawable(android.R.drawable.ic_menu_info_details), lado, lado);
	}

	/** Shows the HTML text, with its first letter in upper case if asked. */
	public static void setTextoFormateado(TextView textView, String html, boolean primeraLetraEnMayusculas) {
		String texto = html;
		if (primeraLetraEnMayusculas && !texto.isEmpty())
			texto = texto.substring(0, 1).toUpperCase() + texto.substring(1);
		textView.setText(Html.fromHtml(texto));
	}

	/** True on the day the app was installed. */
	public static boolean isHoySeHaInstaladoLaAplicacion(Context context) {
		try {
			long instalada = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
			return DateUtils.isToday(instalada);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
