package com.base.testOpos.persistence;

import java.io.Serializable;

/**
 * A word of a dictation: the text with the gap, and the right spelling.
 */
public class PreguntaDictadoOrtografia implements Serializable {
	private static final long serialVersionUID = 1L;

	private int idPregunta;
	private String pregunta;
	private String respuesta;

	public int getIdPregunta() {
		return idPregunta;
	}

	public void setIdPregunta(int idPregunta) {
		this.idPregunta = idPregunta;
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
}
