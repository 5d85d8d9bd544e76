package com.base.testOpos.persistence;

import java.io.Serializable;

/**
 * A chapter of a book, for the apps that ask by theme and chapter (tipoAplicacion 8).
 */
public class CapituloBiblia implements Serializable {
	private static final long serialVersionUID = 1L;

	private int idCapitulo;
	private String capitulo;

	public int getIdCapitulo() {
		return idCapitulo;
	}

	public String getCapitulo() {
		return capitulo;
	}
}
