/*
 * Serializable id and title of one past exam; for seccion 3, RondaPreguntas passes idExamenReal to
 * PreguntaDAO to load that exam's questions.
 */
package com.base.testOpos.persistence;

import java.io.Serializable;

/**
 * A past official exam.
 */
public class ExamenReal implements Serializable {
	private static final long serialVersionUID = 1L;

	private int idExamenReal;
	private String examenReal;

	public int getIdExamenReal() {
		return idExamenReal;
	}

	public void setIdExamenReal(int idExamenReal) {
		this.idExamenReal = idExamenReal;
	}

	public String getExamenReal() {
		return examenReal;
	}

	public void setExamenReal(String examenReal) {
		this.examenReal = examenReal;
	}
}
