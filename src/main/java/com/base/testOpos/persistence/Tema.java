/*
 * Serializable row of the Temas table, filled by TemaDAO from the columns idTema, tema and
 * tipoJuego, with a getter and a setter for each field.
 */
package com.base.testOpos.persistence;

import java.io.Serializable;

/**
 * A theme (subject) of the questions; tipoJuego 15 means its answers are images.
 */
public class Tema implements Serializable {
	private static final long serialVersionUID = 1L;

	private int idTema;
	private String tema;
	private int tipoJuego;

	public int getIdTema() {
		return idTema;
	}

	public void setIdTema(int idTema) {
		this.idTema = idTema;
	}

	public String getTema() {
		return tema;
	}

	public void setTema(String tema) {
		this.tema = tema;
	}

	public int getTipoJuego() {
		return tipoJuego;
	}

	public void setTipoJuego(int tipoJuego) {
		this.tipoJuego = tipoJuego;
	}
}
