package com.base.testOpos.persistence;

import java.io.Serializable;

/**
 * A player's place in a competition round (tipoAplicacion 3).
 */
public class Ranking implements Serializable {
	private static final long serialVersionUID = 1L;

	private String nombre;
	private int puntos;

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public int getPuntos() {
		return puntos;
	}

	public void setPuntos(int puntos) {
		this.puntos = puntos;
	}
}
