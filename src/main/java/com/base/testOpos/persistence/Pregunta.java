/*
 * Holds one test question with its answers and produces the shuffled order in which the answers
 * are offered. Answers are set by letter into respuestaA..D, or as image names into imagenA..D;
 * desordenarRespuestasPosibles copies the usable ones into respuestasPosibles and shuffles them,
 * and until then every slot read by getRespuestaA..D and getNumeroRespuestas is null. respuesta
 * holds either a letter, which getMensajeRespuestaCorrecta maps back to the original lettered
 * answer, or the answer text itself. getOtrasRespuestasPosibles and imprimePregunta split the
 * shuffled slots into the correct answer and the rest.
 */
package com.base.testOpos.persistence;

import android.annotation.SuppressLint;

import java.io.Serializable;

/**
 * Suppresses the lint warning for toLowerCase calls made without an explicit Locale.
 */
@SuppressLint("DefaultLocale")
public class Pregunta implements Serializable {
	private static final long serialVersionUID = 1L;
	private Integer idPregunta;
	private String pregunta;
	private String respuesta;
	/**
	 * -1 marks these numeric fields as not set; test, idTipoTest and idSupuestoMemoria start as
	 * null instead.
	 */
	private Integer tema = -1;
	private Integer temaTest = -1;
	/**
	 * Display order of the answers in four slots, all null until desordenarRespuestasPosibles
	 * fills them.
	 */
	private String[] respuestasPosibles = new String[4];
	/**
	 * Empty means no custom message, which makes getMensajeRespuestaCorrecta fall back to the
	 * lettered answer.
	 */
	private String mensajeRespuestaCorrecta = "";
	private Integer examenReal = -1;
	private Integer test;
	private Integer numFichero = -1;
	private String imagen = "";
	private Integer bloque = -1;
	private String pregunta2 = "";
	private String explicacion = "";
	private String imagen2 = "";
	private Integer idTipoTest;
	private Integer idSupuestoMemoria;
	/**
	 * Answer texts in their original lettered order; the literal text "null" or an empty string
	 * marks a missing answer.
	 */
	public String respuestaA;
	public String respuestaB;
	public String respuestaC;
	public String respuestaD;
	/**
	 * Image names for the answer options; a usable imagenA switches the shuffle to images for all
	 * four slots.
	 */
	public String imagenA;
	public String imagenB;
	public String imagenC;
	public String imagenD;
	private Integer puntos = -1;

	public Integer getTemaTest() {
		return temaTest;
	}

	public void setTemaTest(Integer temaTest) {
		this.temaTest = temaTest;
	}

	public String getPregunta() {
		return pregunta;
	}

	public void setPregunta(String pregunta) {
		this.pregunta = pregunta;
	}

	public String getRespuesta() {
		return respuesta;
	}

	public void setRespuesta(String respuesta) {
		this.respuesta = respuesta;
	}

	public void setMensajeRespuestaCorrecta(String mensajeRespuestaCorrecta) {
		this.mensajeRespuestaCorrecta = mensajeRespuestaCorrecta;
	}

	/**
	 * The letter in respuesta (any case) gives the answer stored under that letter, wherever the
	 * shuffle moved it in respuestasPosibles. When no message is set, respuesta must be non-null.
	 */
	public String getMensajeRespuestaCorrecta() {
		// Sin mensaje propio se devuelve el texto de la respuesta correcta
		if (mensajeRespuestaCorrecta.equals("")) {
			if (respuesta.toLowerCase().equals("a")) {
				return getRespuestaAoriginal();
			} else if (respuesta.toLowerCase().equals("b")) {
				return getRespuestaBoriginal();
			} else if (respuesta.toLowerCase().equals("c")) {
				return getRespuestaCoriginal();
			} else if (respuesta.toLowerCase().equals("d")) {
				return getRespuestaDoriginal();
			} else {
				// A respuesta that is not a letter a to d is taken as the answer text and returned
				// unchanged.
				return respuesta;
			}
		} else {
			return mensajeRespuestaCorrecta;
		}
	}

	public String[] getRespuestasPosibles() {
		return respuestasPosibles;
	}

	public Integer getIdPregunta() {
		return idPregunta;
	}

	public void setIdPregunta(Integer idPregunta) {
		this.idPregunta = idPregunta;
	}

	/**
	 * Returns the first shuffled slot, not the answer stored under letter A; getRespuestaAoriginal
	 * gives that one.
	 */
	public String getRespuestaA() {
		return respuestasPosibles[0];
	}
	public String getRespuestaAoriginal() {
		return respuestaA;
	}

	public void setRespuestaA(String respuestaA) {
		this.respuestaA = respuestaA;
	}

	public String getRespuestaB() {
		return respuestasPosibles[1];
	}

	public String getRespuestaBoriginal() {
		return respuestaB;
	}
	public void setRespuestaB(String respuestaB) {
		this.respuestaB = respuestaB;
	}

	public String getRespuestaC() {
		return respuestasPosibles[2];
	}

	public String getRespuestaCoriginal() {
		return respuestaC;
	}

	public void setRespuestaC(String respuestaC) {
		this.respuestaC = respuestaC;
	}

	public String getRespuestaD() {
		return respuestasPosibles[3];
	}

	public String getRespuestaDoriginal() {
		return respuestaD;
	}

	public void setRespuestaD(String respuestaD) {
		this.respuestaD = respuestaD;
	}

	/**
	 * Counts shuffled slots that are non-null, not the text "null" and not empty, so it returns 0
	 * before desordenarRespuestasPosibles; e.g. slots [X, Y, "", null] give 2.
	 */
	public int getNumeroRespuestas() {
		int numeroRespuestas = 0;
		if (this.getRespuestaA() != null && !this.getRespuestaA().equals("null") && !this.getRespuestaA().equals("")) {
			numeroRespuestas++;
		}
		if (this.getRespuestaB() != null && !this.getRespuestaB().equals("null") && !this.getRespuestaB().equals("")) {
			numeroRespuestas++;
		}
		if (this.getRespuestaC() != null && !this.getRespuestaC().equals("null") && !this.getRespuestaC().equals("")) {
			numeroRespuestas++;
		}
		if (this.getRespuestaD() != null && !this.getRespuestaD().equals("null") && !this.getRespuestaD().equals("")) {
			numeroRespuestas++;
		}
		return numeroRespuestas;
	}

	/**
	 * With images, the four raw imagenA..D values go into the existing array and all four slots
	 * are shuffled, nulls included. With text, a new array replaces the old one, so an array
	 * obtained earlier from getRespuestasPosibles keeps its previous contents.
	 */
	public void desordenarRespuestasPosibles() {
		int indiceMaximoParaRespuestasNull = 4;
		if (imagenA != null && !imagenA.equals("null") && !imagenA.equals("")) {
			respuestasPosibles[0] = imagenA;
			respuestasPosibles[1] = imagenB;
			respuestasPosibles[2] = imagenC;
			respuestasPosibles[3] = imagenD;
		} else {
			// Usable answers are packed from slot 0 and the other slots are emptied. For example,
			// with A, B and D usable, the count is 3, slots 0..2 hold them and slot 3 is null, so
			// the shuffle over 0..2 moves all three.
			indiceMaximoParaRespuestasNull = 0;
			// This branch needs respuestaA..D to be non-null.
			respuestasPosibles = new String[4];
			if (!respuestaA.equals("null") && !respuestaA.equals("")) {
				respuestasPosibles[indiceMaximoParaRespuestasNull] = respuestaA;
				indiceMaximoParaRespuestasNull++;
			}
			if (!respuestaB.equals("null") && !respuestaB.equals("")) {
				respuestasPosibles[indiceMaximoParaRespuestasNull] = respuestaB;
				indiceMaximoParaRespuestasNull++;
			}
			if (!respuestaC.equals("null") && !respuestaC.equals("")) {
				respuestasPosibles[indiceMaximoParaRespuestasNull] = respuestaC;
				indiceMaximoParaRespuestasNull++;
			}
			if (!respuestaD.equals("null") && !respuestaD.equals("")) {
				respuestasPosibles[indiceMaximoParaRespuestasNull] = respuestaD;
				indiceMaximoParaRespuestasNull++;
			}
		}
		// Fisher-Yates shuffle over slots 0..count-1: each slot i swaps with a uniform j in 0..i.
		// For instance, at i = 2 a random value of 0.5 gives j = floor(1.5) = 1, swapping slots 2
		// and 1; a count of 0 leaves the array untouched.
		for (int i = indiceMaximoParaRespuestasNull - 1; i >= 0; i--) {
			int j = (int) Math.floor(Math.random() * (i + 1));
			String guardo = respuestasPosibles[i];
			respuestasPosibles[i] = respuestasPosibles[j];
			respuestasPosibles[j] = guardo;
		}
	}

	public Integer getTest() {
		return test;
	}

	public void setTest(Integer test) {
		this.test = test;
	}

	public Integer getExamenReal() {
		return examenReal;
	}

	public void setExamenReal(Integer examenReal) {
		this.examenReal = examenReal;
	}

	public Integer getTema() {
		return tema;
	}

	public void setTema(Integer tema) {
		this.tema = tema;
	}

	public Integer getNumFichero() {
		return numFichero;
	}

	public void setNumFichero(Integer numFichero) {
		this.numFichero = numFichero;
	}

	public String getImagen() {
		return imagen;
	}

	public void setImagen(String imagen) {
		this.imagen = imagen;
	}

	public String getPregunta2() {
		return pregunta2;
	}

	public void setPregunta2(String pregunta2) {
		this.pregunta2 = pregunta2;
	}

	public String getExplicacion() {
		return explicacion;
	}

	public void setExplicacion(String explicacion) {
		this.explicacion = explicacion;
	}

	/**
	 * Lowercases on read only; desordenarRespuestasPosibles and imprimePregunta use the raw field
	 * with the case given to the setter.
	 */
	public String getImagenA() {
		if (imagenA != null)
			return this.imagenA.toLowerCase();
		else
			return imagenA;
	}

	public void setImagenA(String imagenA) {
		this.imagenA = imagenA;
	}

	public String getImagenB() {
		if (imagenB != null)
			return this.imagenB.toLowerCase();
		else
			return imagenB;
	}

	public void setImagenB(String imagenB) {
		this.imagenB = imagenB;
	}

	public String getImagenC() {
		if (imagenC != null)
			return this.imagenC.toLowerCase();
		else
			return imagenC;
	}

	public void setImagenC(String imagenC) {
		this.imagenC = imagenC;
	}

	public String getImagenD() {
		if (imagenD != null)
			return this.imagenD.toLowerCase();
		else
			return imagenD;
	}

	public void setImagenD(String imagenD) {
		this.imagenD = imagenD;
	}

	public String getImagen2() {
		if (imagen2 != null)
			return this.imagen2.toLowerCase();
		else
			return imagen2;
	}

	public void setImagen2(String imagen2) {
		this.imagen2 = imagen2;
	}

	public Integer getBloque() {
		return bloque;
	}

	public void setBloque(Integer bloque) {
		this.bloque = bloque;
	}

	public Integer getIdTipoTest() {
		return idTipoTest;
	}

	public void setIdTipoTest(Integer idTipoTest) {
		this.idTipoTest = idTipoTest;
	}

	public Integer getIdSupuestoMemoria() {
		return idSupuestoMemoria;
	}

	public void setIdSupuestoMemoria(Integer idSupuestoMemoria) {
		this.idSupuestoMemoria = idSupuestoMemoria;
	}

	public Integer getPuntos() {
		return puntos;
	}

	public void setPuntos(Integer puntos) {
		this.puntos = puntos;
	}

	/**
	 * Returns a 3-slot array of the shuffled answers that are non-null and equal neither argument,
	 * in shuffled order with unused slots null; e.g. slots [X, Y, Z, null] with Y correct give [X,
	 * Z, null]. At most three answers may qualify, since a fourth would be written past slot 2 and
	 * throw.
	 */
	public String[] getOtrasRespuestasPosibles(String respuestaCorrecta, String respuestaCorrectaGuardada) {

		String[] todasLasRespuestas = getRespuestasPosibles();
		String[] respuestasPosiblesTemp = new String[todasLasRespuestas.length - 1];
		int posicionEnVector = 0;
		for (int i = 0; i < todasLasRespuestas.length; i++) {
			if (todasLasRespuestas[i] != null && !todasLasRespuestas[i].equals(respuestaCorrecta) && !todasLasRespuestas[i].equals(respuestaCorrectaGuardada)) {
				respuestasPosiblesTemp[posicionEnVector] = todasLasRespuestas[i];
				posicionEnVector++;
			}
		}
		return respuestasPosiblesTemp;
	}

	/**
	 * Prints to standard output. The same 3-slot limit applies: with four non-null answers, one
	 * must be the right one, as respuesta holds it or as its letter gives it.
	 */
	public void imprimePregunta(int numeroPregunta) {
		String cadena = numeroPregunta + ". " + getPregunta() + "\n";

		String[] todasLasRespuestas = getRespuestasPosibles();
		String[] respuestasPosiblesTemp = new String[todasLasRespuestas.length - 1];
		int posicionEnVector = 0;
		// la respuesta correcta se imprime como a), el resto a continuacion
		for (int i = 0; i < todasLasRespuestas.length; i++) {
			if (todasLasRespuestas[i] != null) {
				// An answer counts as correct when it equals respuesta itself or the text
				// getMensajeRespuestaCorrecta gives; every match is printed as a), so two matching
				// slots print two a) lines.
				if (todasLasRespuestas[i].equals(getRespuesta()) || todasLasRespuestas[i].equals(getMensajeRespuestaCorrecta())) {
					cadena = cadena + "a) " + todasLasRespuestas[i] + "\n";
				} else {
					respuestasPosiblesTemp[posicionEnVector] = todasLasRespuestas[i];
					posicionEnVector++;
				}
			}
		}
		// The other answers follow as b) to d) in shuffled order, skipping null slots.
		if (respuestasPosiblesTemp[0] != null)
			cadena = cadena + "b) " + respuestasPosiblesTemp[0] + "\n";
		if (respuestasPosiblesTemp[1] != null)
			cadena = cadena + "c) " + respuestasPosiblesTemp[1] + "\n";
		if (respuestasPosiblesTemp[2] != null)
			cadena = cadena + "d) " + respuestasPosiblesTemp[2] + "\n";
		// Optional fields are appended only when usable, with the text "null" treated as absent;
		// image fields print in their stored case.
		if (imagen != null && !imagen.equals("null") && !imagen.equals("")) {
			cadena = cadena + "imagen) " + imagen + "\n";
		}
		if (pregunta2 != null && !pregunta2.equals("null") && !pregunta2.equals("")) {
			cadena = cadena + "pregunta2) " + pregunta2 + "\n";
		}
		if (explicacion != null && !explicacion.equals("null") && !explicacion.equals("")) {
			cadena = cadena + "explicacion) " + explicacion + "\n";
		}
		if (imagen2 != null && !imagen2.equals("null") && !imagen2.equals("")) {
			cadena = cadena + "imagen2) " + imagen2 + "\n";
		}
		if (imagenA != null && !imagenA.equals("null") && !imagenA.equals("")) {
			cadena = cadena + "imagenA) " + imagenA + "\n";
		}
		if (imagenB != null && !imagenB.equals("null") && !imagenB.equals("")) {
			cadena = cadena + "imagenB) " + imagenB + "\n";
		}
		if (imagenC != null && !imagenC.equals("null") && !imagenC.equals("")) {
			cadena = cadena + "imagenC) " + imagenC + "\n";
		}
		if (imagenD != null && !imagenD.equals("null") && !imagenD.equals("")) {
			cadena = cadena + "imagenD) " + imagenD + "\n";
		}

		System.out.println(cadena);

	}
}
