/*
 * Serializable id and name of one dictation; RondaPreguntasDictado selects the dictation's words
 * by idDictado.
 */
package com.base.testOpos.persistence;

import java.io.Serializable;

/**
 * A spelling dictation (tipoAplicacion 7).
 */
public class DictadoOrtografia implements Serializable {
	private static final long serialVersionUID = 1L;

	private int idDictado;
	private String nombreDictado;

	public int getIdDictado() {
		return idDictado;
	}

	public String getNombreDictado() {
		return nombreDictado;
	}
}
