/*
 * Serializable id and name of a psychometric test type; RondaPreguntasPsico filters questions on
 * the idTipoTest column by this id.
 */
package com.base.testOpos.persistence;

import java.io.Serializable;

/**
 * A kind of psychometric test (tipoAplicacion 6).
 */
public class TipoTestPsico implements Serializable {
	private static final long serialVersionUID = 1L;

	private int idTipoTest;
	private String tipoTest;

	public int getIdTipoTest() {
		return idTipoTest;
	}

	public String getTipoTest() {
		return tipoTest;
	}
}
