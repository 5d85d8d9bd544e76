/*
 * Serializable value object with a getter and a setter for each field, holding one test's stored
 * results so they can be passed between screens.
 */
package com.base.testOpos.persistence;

import java.io.Serializable;

/**
 * The stored results of one test (seccion and idTest): the last mark, the counts and the ids of
 * the failed questions, comma separated ("" when none).
 */
public class Estadistica implements Serializable {
	private static final long serialVersionUID = 1L;

	private int seccion;
	private int idTest;
	private String nombreTest;
	private double nota;
	private int aciertos;
	private int fallos;
	/**
	 * Unanswered questions are counted here, apart from fallos, so blanks are not taken as
	 * failures.
	 */
	private int enBlanco;
	/**
	 * Same comma-separated id form that Examen.getPreguntasFalladas builds, e.g. "3,7".
	 */
	private String preguntasFalladas;

	public int getSeccion() {
		return seccion;
	}

	public void setSeccion(int seccion) {
		this.seccion = seccion;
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

	public double getNota() {
		return nota;
	}

	public void setNota(double nota) {
		this.nota = nota;
	}

	public int getAciertos() {
		return aciertos;
	}

	public void setAciertos(int aciertos) {
		this.aciertos = aciertos;
	}

	public int getFallos() {
		return fallos;
	}

	public void setFallos(int fallos) {
		this.fallos = fallos;
	}

	public int getEnBlanco() {
		return enBlanco;
	}

	public void setEnBlanco(int enBlanco) {
		this.enBlanco = enBlanco;
	}

	public String getPreguntasFalladas() {
		return preguntasFalladas;
	}

	public void setPreguntasFalladas(String preguntasFalladas) {
		this.preguntasFalladas = preguntasFalladas;
	}
}
