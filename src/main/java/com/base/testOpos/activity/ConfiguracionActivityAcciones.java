/*
 * Reads and writes the user's test settings in one private SharedPreferences file, and clears the
 * three stored result tables. Each getter supplies its own default for a key that was never
 * written. Each setter saves with apply(), so the disk write is queued, but later reads through
 * the same preferences see the new value at once.
 */
package com.base.testOpos.activity;

import android.content.Context;
import android.content.SharedPreferences;

import com.base.testOpos.bd.EstadisticasExamenRealDAO;
import com.base.testOpos.bd.EstadisticasTemaTestDAO;
import com.base.testOpos.bd.EstadisticasTestDAO;
import com.base.testOpos.util.ParametrosApp;

/**
 * The user's settings, kept in the app's preferences, and the reset of the stored results.
 */
public class ConfiguracionActivityAcciones {

	/**
	 * Every instance opens this same file, so a value written from one screen is the one read by
	 * any other.
	 */
	private static final String PREFERENCIAS = "configuracion";
	private final Context context;
	private final SharedPreferences preferencias;

	public ConfiguracionActivityAcciones(Context context) {
		this.context = context;
		this.preferencias = context.getSharedPreferences(PREFERENCIAS, Context.MODE_PRIVATE);
	}

	/** True keeps the questions in their stored order; false shuffles them. */
	public boolean getOrdenarPreguntas() {
		return preferencias.getBoolean("ordenarPreguntas", false);
	}

	public void setOrdenarPreguntas(boolean ordenarPreguntas) {
		preferencias.edit().putBoolean("ordenarPreguntas", ordenarPreguntas).apply();
	}

	/** True answers the simulated exam as a list, false one question at a time. */
	public boolean getContestarSimularExamenEnModoExamen() {
		return preferencias.getBoolean("contestarSimularExamenEnModoExamen", false);
	}

	public void setContestarSimularExamenEnModoExamen(boolean enModoExamen) {
		preferencias.edit().putBoolean("contestarSimularExamenEnModoExamen", enModoExamen).apply();
	}

	/**
	 * The default comes from the caller because it depends on the app; a stored value always wins
	 * over it.
	 */
	public int getNumeroPreguntas(int porDefecto) {
		return preferencias.getInt("numeroPreguntas", porDefecto);
	}

	public void setNumeroPreguntas(int numeroPreguntas) {
		preferencias.edit().putInt("numeroPreguntas", numeroPreguntas).apply();
	}

	public boolean getTiempo() {
		return preferencias.getBoolean("tiempo", false);
	}

	public void setTiempo(boolean tiempo) {
		preferencias.edit().putBoolean("tiempo", tiempo).apply();
	}

	public int getTamanoLetra() {
		// Sixteen is used until the user picks a size.
		return preferencias.getInt("tamanoLetra", 16);
	}

	public void setTamanoLetra(int tamanoLetra) {
		preferencias.edit().putInt("tamanoLetra", tamanoLetra).apply();
	}

	/**
	 * Clears the results of the tests, then the theme tests, then the real exams; only the theme
	 * DAO needs parametrosApp.
	 */
	public void reiniciarEstadisticas(ParametrosApp parametrosApp) {
		new EstadisticasTestDAO(context).borrarEstadisticas();
		new EstadisticasTemaTestDAO(context, parametrosApp).borrarEstadisticas();
		new EstadisticasExamenRealDAO(context).borrarEstadisticas();
	}
}
