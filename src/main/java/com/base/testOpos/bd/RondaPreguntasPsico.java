package com.base.testOpos.bd;

import android.app.Activity;

import com.base.testOpos.persistence.Pregunta;
import com.base.testOpos.persistence.Test;
import com.base.testOpos.persistence.TipoTestPsico;

import java.util.List;

/**
 * The questions of the psychometric apps (tipoAplicacion 6), whose question table holds the
 * column idTipoTest.
 */
public class RondaPreguntasPsico {

	private final PreguntaDAO preguntaDAO;

	public RondaPreguntasPsico(Activity activity) {
		preguntaDAO = new PreguntaDAO(activity);
	}

	public List<Pregunta> getListaPreguntasFalladas(String ids) {
		return preguntaDAO.getListPreguntasFalladas(ids);
	}

	public List<Pregunta> getPreguntasPorTest(Test test, TipoTestPsico tipoTest) {
		return preguntaDAO.getListPreguntas("test = ? AND idTipoTest = ?",
				new String[]{String.valueOf(test.getIdRelacion()), String.valueOf(tipoTest.getIdTipoTest())}, null, null);
	}

	/** Every question of the type, at random. */
	public List<Pregunta> getPreguntasRepasar(TipoTestPsico tipoTest) {
		return preguntaDAO.getListPreguntas("idTipoTest = ?", new String[]{String.valueOf(tipoTest.getIdTipoTest())}, "RANDOM()", null);
	}

	/** Every question of the types "1,3", at random. */
	public List<Pregunta> getPreguntasSimularExamen(String listadoIdentificadoresTiposTests) {
		String[] args = listadoIdentificadoresTiposTests.split(",");
		return preguntaDAO.getListPreguntas("idTipoTest IN (" + PreguntaDAO.marcas(args.length) + ")",
				args, "RANDOM()", null);
	}
}
