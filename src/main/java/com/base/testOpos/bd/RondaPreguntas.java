package com.base.testOpos.bd;

import android.app.Activity;

import com.base.testOpos.activity.ConfiguracionActivityAcciones;
import com.base.testOpos.persistence.ExamenReal;
import com.base.testOpos.persistence.Pregunta;
import com.base.testOpos.persistence.Test;
import com.base.testOpos.util.ParametrosApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The questions of one round, by seccion: 1 a test, 2 a theme's test, 3 a real exam, 4 a random
 * set from the chosen themes, 5 every stored failed question. The answers come shuffled from
 * PreguntaDAO; the questions are shuffled unless the settings keep their order.
 */
public class RondaPreguntas {

	private final ArrayList<Pregunta> preguntas;

	/** The questions of the failed ids "3,7". */
	public RondaPreguntas(Activity activity, ParametrosApp parametrosApp, String preguntasFalladas) {
		preguntas = preparar(activity, new PreguntaDAO(activity).getListPreguntasFalladas(preguntasFalladas));
	}

	public RondaPreguntas(Activity activity, ParametrosApp parametrosApp, Test test, ExamenReal examenReal,
			Integer seccion, String listadoIdentificadoresTemas) {
		PreguntaDAO preguntaDAO = new PreguntaDAO(activity);
		List<Pregunta> lista;
		if (seccion == 1) {
			lista = preguntaDAO.getListPreguntasPorIdTest(test.getIdRelacion());
		} else if (seccion == 2) {
			lista = preguntaDAO.getListPreguntasPorTemaTest(test);
		} else if (seccion == 3) {
			lista = preguntaDAO.getListPreguntasPorExamenReal(examenReal.getIdExamenReal());
		} else if (seccion == 4) {
			int numero = new ConfiguracionActivityAcciones(activity).getNumeroPreguntas(parametrosApp.getNumeroPreguntasPorTest());
			lista = preguntaDAO.getListPreguntasAlAzarPorTemas(listadoIdentificadoresTemas, numero);
		} else {
			// los fallos guardados de las tres tablas de estadisticas
			String ids = new EstadisticasTestDAO(activity).getPreguntasFalladas() + ","
					+ new EstadisticasTemaTestDAO(activity, parametrosApp).getPreguntasFalladas() + ","
					+ new EstadisticasExamenRealDAO(activity).getPreguntasFalladas();
			lista = preguntaDAO.getListPreguntasFalladas(ids);
		}
		preguntas = preparar(activity, lista);
	}

	private static ArrayList<Pregunta> preparar(Activity activity, List<Pregunta> lista) {
		ArrayList<Pregunta> preguntas = new ArrayList<>(lista);
		if (!new ConfiguracionActivityAcciones(activity).getOrdenarPreguntas())
			Collections.shuffle(preguntas);
		return preguntas;
	}

	public ArrayList<Pregunta> getPreguntas() {
		return preguntas;
	}
}
