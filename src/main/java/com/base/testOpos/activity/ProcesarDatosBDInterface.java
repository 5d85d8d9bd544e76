package com.base.testOpos.activity;

/**
 * Work an app does on its question database while the loading screen shows: first it gets the
 * data, then it processes it.
 */
public interface ProcesarDatosBDInterface {
	void obtenerDatos();

	void procesarDatos();
}
