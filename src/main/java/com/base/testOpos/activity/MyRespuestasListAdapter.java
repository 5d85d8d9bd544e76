/*
 * Builds or recycles a linea_respuesta row for each SolucionRespuesta and fills its three texts.
 * The question text goes through Utilidades, using parametrosApp's capital-first setting. The
 * other two texts are plain strings built from resources.
 */
package com.base.testOpos.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.base.testOpos.R;
import com.base.testOpos.persistence.Examen;
import com.base.testOpos.util.ParametrosApp;
import com.base.testOpos.util.Utilidades;

import java.util.List;

/**
 * One row per question of a corrected exam: the question, the answer given (or blank) and the right
 * one. The rows not answered right have the failure background.
 */
public class MyRespuestasListAdapter extends ArrayAdapter<Examen.SolucionRespuesta> {

	private final ParametrosApp parametrosApp;

	public MyRespuestasListAdapter(Context context, int resource, List<Examen.SolucionRespuesta> soluciones,
			ParametrosApp parametrosApp, int ancho, boolean vertical) {
		super(context, resource, soluciones);
		this.parametrosApp = parametrosApp;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View fila = convertView;
		// Inflates only when there is no row to recycle; the texts of a recycled row are all
		// overwritten below.
		if (fila == null)
			fila = LayoutInflater.from(getContext()).inflate(R.layout.linea_respuesta, parent, false);
		Examen.SolucionRespuesta solucion = getItem(position);
		// A null given answer means the question was left blank, so the blank text is shown
		// instead.
		String dada = solucion.getRespuestaDada() == null ? getContext().getString(R.string.en_blanco) : solucion.getRespuestaDada();

		Utilidades.setTextoFormateado((TextView) fila.findViewById(R.id.textoPregunta), solucion.getPregunta(),
				parametrosApp.isPrimeraLetraEnMayusculas());
		((TextView) fila.findViewById(R.id.textoRespuestaDada)).setText(getContext().getString(R.string.respuesta_dada, dada));
		((TextView) fila.findViewById(R.id.textoRespuestaCorrecta)).setText(
				getContext().getString(R.string.respuesta_correcta, solucion.getRespuestaCorrecta()));
		// The background is also reset on right answers, since a recycled row may still carry the
		// failure background.
		if (solucion.isAcertada())
			fila.setBackground(null);
		else
			fila.setBackgroundResource(R.drawable.botton_fallo);
		return fila;
	}
}
