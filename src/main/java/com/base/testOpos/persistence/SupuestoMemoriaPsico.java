package com.base.testOpos.persistence;

import java.io.Serializable;
import java.util.List;

/**
 * A memory exercise: a text to retain and the questions on it (tipoAplicacion 6).
 */
public class SupuestoMemoriaPsico implements Serializable {
	private static final long serialVersionUID = 1L;

	private int idSupuestoMemoria;
	private String texto;
	private List<Pregunta> preguntas;

	public int getIdSupuestoMemoria() {
		return idSupuestoMemoria;
	}

	public void setIdSupuestoMemoria(int idSupuestoMemoria) {
		this.idSupuestoMemoria = idSupuestoMemoria;
	}

	public String getTexto() {
		return texto;
	}

	public void setTexto(String texto) {
		this.texto = texto;
	}

	public List<Pregunta> getPreguntas() {
		return preguntas;
	}

	public void setPreguntas(List<Pregunta> preguntas) {
		this.preguntas = preguntas;
	}
}
