/*
 * Collects the answers given, keyed by question id, and after corregir holds the counts, the
 * failed ids and the review of each question. A question is blank when its id has no entry in the
 * map. setNumeroPreguntas must be given the round size before blanks or the mark are read, since
 * both are derived from it. Each call to corregir resets aciertos, fallos, the failed ids and the
 * review list, so it can run again after answers change.
 */
package com.base.testOpos.persistence;

import com.base.testOpos.util.ParametrosApp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The answers given in one test and, once corrected, its results: the mark out of 10, pass at 5,
 * and each question with the given and the right answer.
 */
public class Examen implements Serializable {
	private static final long serialVersionUID = 1L;

	private String aprobado;
	private String suspendido;
	private ParametrosApp parametrosApp;
	private int numeroPreguntas;
	/**
	 * The map keeps answers in the order they were first given; a key exists only while that
	 * question has an answer.
	 */
	private Map<Integer, String> respuestas = new LinkedHashMap<>();
	private int aciertos;
	private int fallos;
	/**
	 * Starts empty so getPreguntasFalladas returns "" rather than null before any correction.
	 */
	private String preguntasFalladas = "";
	private ArrayList<SolucionRespuesta> listaSolucionesRespuesta = new ArrayList<>();

	public Examen(String aprobado, String suspendido, ParametrosApp parametrosApp) {
		this.aprobado = aprobado;
		this.suspendido = suspendido;
		this.parametrosApp = parametrosApp;
	}

	public int getNumeroPreguntas() {
		return numeroPreguntas;
	}

	public void setNumeroPreguntas(int numeroPreguntas) {
		this.numeroPreguntas = numeroPreguntas;
	}

	/**
	 * A null answer leaves the question blank. Without reemplazar, a question already answered
	 * keeps its first answer.
	 */
	public void setRespuesta(Integer idPregunta, String respuesta, boolean reemplazar) {
		// This check comes before the removal, so without reemplazar a null answer also leaves an
		// existing first answer in place.
		if (!reemplazar && respuestas.get(idPregunta) != null)
			return;
		if (respuesta == null)
			respuestas.remove(idPregunta);
		else
			respuestas.put(idPregunta, respuesta);
	}

	public String getRespuesta(Integer idPregunta) {
		return respuestas.get(idPregunta);
	}

	public boolean isRespuestaMarcada(Integer idPregunta, String respuesta) {
		// equals is called on the argument, so a null respuesta gives false instead of throwing.
		return respuesta != null && respuesta.equals(respuestas.get(idPregunta));
	}

	public int getNumeroPreguntasEnBlanco() {
		// Counts the stored answers: a round of 10 with 7 answers gives 3 blanks.
		return numeroPreguntas - respuestas.size();
	}

	/**
	 * Compares each answer with the question's right one, whose text Pregunta.getRespuesta holds.
	 */
	public void corregir(List<Pregunta> preguntas) {
		aciertos = 0;
		fallos = 0;
		listaSolucionesRespuesta.clear();
		StringBuilder falladas = new StringBuilder();
		for (Pregunta pregunta : preguntas) {
			String dada = respuestas.get(pregunta.getIdPregunta());
			SolucionRespuesta solucion = new SolucionRespuesta(pregunta.getPregunta(), dada, pregunta.getRespuesta());
			listaSolucionesRespuesta.add(solucion);
			if (solucion.isAcertada()) {
				aciertos++;
			} else if (dada != null) {
				fallos++;
				// The comma goes before every id but the first, giving "3,7" with no leading or
				// trailing separator.
				falladas.append(falladas.length() == 0 ? "" : ",").append(pregunta.getIdPregunta());
			}
		}
		preguntasFalladas = falladas.toString();
	}

	public int getAciertos() {
		return aciertos;
	}

	public int getFallos() {
		return fallos;
	}

	public int getEnBlanco() {
		// Derived from the corrected counts, so it only means something after corregir has run.
		return numeroPreguntas - aciertos - fallos;
	}

	public double getNota() {
		if (numeroPreguntas == 0)
			return 0;
		// Percentage rounded to a whole number, then divided by 10, gives one decimal: 7 of 9 is
		// 77.78, rounded to 78, mark 7.8.
		return Math.round(aciertos * 100.0 / numeroPreguntas) / 10.0;
	}

	public boolean isAprobado() {
		// A mark of exactly 5.0, as with 5 right out of 10, passes.
		return getNota() >= 5;
	}

	public String getResultado() {
		return isAprobado() ? aprobado : suspendido;
	}

	public String getPreguntasFalladas() {
		return preguntasFalladas;
	}

	public ArrayList<SolucionRespuesta> getListaSolucionesRespuesta() {
		return listaSolucionesRespuesta;
	}

	/** One question of the review: its text, the answer given (null if blank) and the right one. */
	public static class SolucionRespuesta implements Serializable {
		private static final long serialVersionUID = 1L;
		private String pregunta;
		private String respuestaDada;
		private String respuestaCorrecta;

		public SolucionRespuesta(String pregunta, String respuestaDada, String respuestaCorrecta) {
			this.pregunta = pregunta;
			this.respuestaDada = respuestaDada;
			this.respuestaCorrecta = respuestaCorrecta;
		}

		public String getPregunta() {
			return pregunta;
		}

		public String getRespuestaDada() {
			return respuestaDada;
		}

		public String getRespuestaCorrecta() {
			return respuestaCorrecta;
		}

		public boolean isAcertada() {
			// The right answer must be non-null, so a question without one is never counted as
			// hit, and a blank given answer never matches.
			return respuestaCorrecta != null && respuestaCorrecta.equals(respuestaDada);
		}
	}
}
