/*
 * Reads the words of one dictation from PreguntasDictado, keeps only the rows of the dictation's
 * id and orders them by idPregunta, building one PreguntaDictadoOrtografia per row;
 * try-with-resources closes the cursor even if reading fails.
 */
package com.base.testOpos.bd;

import android.app.Activity;
import android.database.Cursor;

import com.base.testOpos.persistence.DictadoOrtografia;
import com.base.testOpos.persistence.PreguntaDictadoOrtografia;

import java.util.ArrayList;
import java.util.List;

/**
 * The words of a dictation (tipoAplicacion 7), from the table PreguntasDictado.
 */
public class RondaPreguntasDictado {

	public List<PreguntaDictadoOrtografia> getPreguntasDictado(Activity activity, DictadoOrtografia dictado) {
		List<PreguntaDictadoOrtografia> preguntas = new ArrayList<>();
		try (Cursor cursor = BaseDatos.getInstancia(activity).getReadableDatabase().query("PreguntasDictado",
				new String[]{"idPregunta", "pregunta", "respuesta"}, "idDictado = ?",
				new String[]{String.valueOf(dictado.getIdDictado())}, null, null, "idPregunta")) {
			while (cursor.moveToNext()) {
				PreguntaDictadoOrtografia pregunta = new PreguntaDictadoOrtografia();
				// Columns are read by position, so the indexes must follow the projection array
				// above: 0 idPregunta, 1 pregunta, 2 respuesta.
				pregunta.setIdPregunta(cursor.getInt(0));
				pregunta.setPregunta(cursor.getString(1));
				pregunta.setRespuesta(cursor.getString(2));
				preguntas.add(pregunta);
			}
		}
		// A dictation with no rows gives an empty list, never null.
		return preguntas;
	}
}
