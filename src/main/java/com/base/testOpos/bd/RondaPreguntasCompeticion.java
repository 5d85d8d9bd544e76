package com.base.testOpos.bd;

import android.app.Activity;

import com.base.testOpos.persistence.Pregunta;
import com.base.testOpos.util.ParametrosApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * A competition round (tipoAplicacion 3): a list of random ids, played in their order from the
 * position reached.
 */
public class RondaPreguntasCompeticion {

	private final ArrayList<Pregunta> preguntas;

	public RondaPreguntasCompeticion(Activity activity, ParametrosApp parametrosApp, String listaIdsPreguntas, Integer posicionActual) {
		List<String> ids = Arrays.asList(listaIdsPreguntas.split(","));
		List<String> pendientes = ids.subList(posicionActual, ids.size());
		preguntas = new ArrayList<>(new PreguntaDAO(activity).getListPreguntasFalladas(String.join(",", pendientes)));
		preguntas.sort(Comparator.comparingInt(p -> pendientes.indexOf(String.valueOf(p.getIdPregunta()))));
	}

	/** The ids "12,3,40" of a new round: numeroPreguntasPorTest questions at random. */
	public static String getListaPreguntasAlAzar(Activity activity, ParametrosApp parametrosApp) {
		List<String> ids = new ArrayList<>();
		for (Pregunta pregunta : new PreguntaDAO(activity).getListPreguntasAlAzar(parametrosApp.getNumeroPreguntasPorTest()))
			ids.add(String.valueOf(pregunta.getIdPregunta()));
		return String.join(",", ids);
	}

	public ArrayList<Pregunta> getPreguntas() {
		return preguntas;
	}
}
