package com.base.testOpos.persistence;

import java.io.Serializable;
import java.util.List;

/**
 * A memory exercise: the questions on a text to retain (tipoAplicacion 6).
 */
public class SupuestoMemoriaPsico implements Serializable {
	private static final long serialVersionUID = 1L;

	private List<Pregunta> preguntas;

	public List<Pregunta> getPreguntas() {
		return preguntas;
	}

	public void setPreguntas(List<Pregunta> preguntas) {
		this.preguntas = preguntas;
	}
}
