package com.base.testOpos.bd;

import android.content.Context;
import android.database.Cursor;

import com.base.testOpos.persistence.CapituloBiblia;
import com.base.testOpos.persistence.Pregunta;
import com.base.testOpos.persistence.Tema;
import com.base.testOpos.persistence.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The questions of a table (Preguntas unless another is named). The right letter of the row is
 * turned into the text of that answer, which is what Pregunta.getRespuesta holds, and the answers
 * come shuffled.
 */
public class PreguntaDAO {

	private final Context context;
	private final String tabla;

	public PreguntaDAO(Context context) {
		this(context, "Preguntas");
	}

	public PreguntaDAO(Context context, String tabla) {
		this.context = context;
		this.tabla = tabla;
	}

	/** The questions of the ids "3,7,9". */
	public List<Pregunta> getListPreguntasFalladas(String ids) {
		String[] args = ids.split(",");
		return getListPreguntas("idPregunta IN (" + marcas(args.length) + ")", args, null, null);
	}

	public List<Pregunta> getListPreguntasPorTemaTest(Test test) {
		return getListPreguntas("tema = ? AND test = ?",
				new String[]{String.valueOf(test.getTema()), String.valueOf(test.getIdRelacion())}, null, null);
	}

	public List<Pregunta> getListPreguntasPorIdTest(int idRelacion) {
		return getListPreguntas("test = ?", new String[]{String.valueOf(idRelacion)}, null, null);
	}

	public List<Pregunta> getListPreguntasPorExamenReal(int idExamenReal) {
		return getListPreguntas("examenReal = ?", new String[]{String.valueOf(idExamenReal)}, null, null);
	}

	/** numero questions at random from the themes "1,3". */
	public List<Pregunta> getListPreguntasAlAzarPorTemas(String temas, int numero) {
		String[] args = temas.split(",");
		return getListPreguntas("tema IN (" + marcas(args.length) + ")", args, "RANDOM()", String.valueOf(numero));
	}

	/** numero questions at random from the whole table. */
	public List<Pregunta> getListPreguntasAlAzar(int numero) {
		return getListPreguntas(null, null, "RANDOM()", String.valueOf(numero));
	}

	/** Apps of tipoAplicacion 8: the table holds a column capitulo. */
	public List<Pregunta> getListPreguntasPorTemaYcapitulo(Tema tema, CapituloBiblia capitulo) {
		return getListPreguntas("tema = ? AND capitulo = ?",
				new String[]{String.valueOf(tema.getIdTema()), String.valueOf(capitulo.getIdCapitulo())}, null, null);
	}

	List<Pregunta> getListPreguntas(String seleccion, String[] args, String orden, String limite) {
		List<Pregunta> preguntas = new ArrayList<>();
		try (Cursor cursor = BaseDatos.getInstancia(context).getReadableDatabase()
				.query(tabla, null, seleccion, args, null, null, orden, limite)) {
			while (cursor.moveToNext())
				preguntas.add(getPregunta(cursor));
		}
		return preguntas;
	}

	private Pregunta getPregunta(Cursor cursor) {
		Pregunta pregunta = new Pregunta();
		pregunta.setIdPregunta(cursor.getInt(cursor.getColumnIndexOrThrow("idPregunta")));
		pregunta.setPregunta(texto(cursor, "pregunta"));
		pregunta.setRespuestaA(texto(cursor, "respuestaA"));
		pregunta.setRespuestaB(texto(cursor, "respuestaB"));
		pregunta.setRespuestaC(texto(cursor, "respuestaC"));
		pregunta.setRespuestaD(texto(cursor, "respuestaD"));
		// la columna respuesta guarda la letra (A-D) de la correcta
		pregunta.setRespuesta(texto(cursor, "respuesta" + texto(cursor, "respuesta").toUpperCase()));
		pregunta.setTema(cursor.getInt(cursor.getColumnIndexOrThrow("tema")));
		if (!cursor.isNull(cursor.getColumnIndexOrThrow("test")))
			pregunta.setTest(cursor.getInt(cursor.getColumnIndexOrThrow("test")));
		pregunta.setExamenReal(cursor.getInt(cursor.getColumnIndexOrThrow("examenReal")));
		pregunta.setImagen(texto(cursor, "imagen"));
		pregunta.setPregunta2(texto(cursor, "pregunta2"));
		pregunta.setExplicacion(texto(cursor, "explicacion"));
		pregunta.setImagen2(texto(cursor, "imagen2"));
		// reparte las respuestas en los huecos A-D que muestran las pantallas
		pregunta.desordenarRespuestasPosibles();
		return pregunta;
	}

	private static String texto(Cursor cursor, String columna) {
		return cursor.getString(cursor.getColumnIndexOrThrow(columna));
	}

	static String marcas(int numero) {
		return String.join(",", Collections.nCopies(numero, "?"));
	}
}
