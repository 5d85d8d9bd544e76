package com.base.testOpos.persistence;

import java.io.Serializable;

/**
 * A test of a list: idRelacion is its key, which the questions point at; idTest its number in the list.
 */
public class Test implements Serializable {
	private static final long serialVersionUID = 1L;

	private int idRelacion;
	private int idTest;
	private String nombreTest;
	private int seccion;
	private Integer tema;

	public int getIdRelacion() {
		return idRelacion;
	}

	public void setIdRelacion(int idRelacion) {
		this.idRelacion = idRelacion;
	}

	public int getIdTest() {
		return idTest;
	}

	public void setIdTest(int idTest) {
		this.idTest = idTest;
	}

	public String getNombreTest() {
		return nombreTest;
	}

	public void setNombreTest(String nombreTest) {
		this.nombreTest = nombreTest;
	}

	public int getSeccion() {
		return seccion;
	}

	public void setSeccion(int seccion) {
		this.seccion = seccion;
	}

	public Integer getTema() {
		return tema;
	}

	public void setTema(Integer tema) {
		this.tema = tema;
	}
}
