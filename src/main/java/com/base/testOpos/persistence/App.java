/*
 * Serializable holder for another app's name, store link and icon names, so it can be passed
 * between screens.
 */
package com.base.testOpos.persistence;

import java.io.Serializable;

/**
 * Another app of the maker, shown on the main menu and in the other-apps list.
 */
public class App implements Serializable {
	private static final long serialVersionUID = 1L;

	private String nombre;
	private String url;
	/**
	 * A file name: DesignerButtonApp strips ".png" and adds the prefix "icono_app_" to find the
	 * drawable, so "x.png" looks up icono_app_x.
	 */
	private String nombreIcono;
	private String rutaIcono;

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getNombreIcono() {
		return nombreIcono;
	}

	public void setNombreIcono(String nombreIcono) {
		this.nombreIcono = nombreIcono;
	}

	public String getRutaIcono() {
		return rutaIcono;
	}

	public void setRutaIcono(String rutaIcono) {
		this.rutaIcono = rutaIcono;
	}
}
