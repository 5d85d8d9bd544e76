/*
 * Reads and writes the results table named by each subclass, on the writable database from
 * BaseDatos. guardarResultado turns a corrected Examen and the screen's CargarDatos into an
 * Estadistica and picks the DAO for its seccion through getDAO. guardarEstadistica then inserts
 * that row, replacing on conflict. Other methods read one row back, collect the failed question
 * ids of every row or empty the table.
 */
package com.base.testOpos.bd;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.base.testOpos.persistence.Estadistica;
import com.base.testOpos.persistence.Examen;
import com.base.testOpos.util.CargarDatos;
import com.base.testOpos.util.ParametrosApp;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The stored results of the tests, one row per test (seccion, idTest). Each subclass names the
 * table of its kind of test.
 */
public abstract class EstadisticasDAO {

	private final Context context;
	private final String tabla;

	protected EstadisticasDAO(Context context, String tabla) {
		this.context = context;
		this.tabla = tabla;
	}

	/** The DAO of a seccion: 2 the themes' tests, 3 the real exams, any other the general one. */
	public static EstadisticasDAO getDAO(Context context, ParametrosApp parametrosApp, int seccion) {
		// Example: seccion 2 uses EstadisticasTemaTest, 3 uses EstadisticasExamenReal, and 1, 4, 5
		// or any other value use EstadisticasTest.
		if (seccion == 2)
			return new EstadisticasTemaTestDAO(context, parametrosApp);
		if (seccion == 3)
			return new EstadisticasExamenRealDAO(context);
		return new EstadisticasTestDAO(context);
	}

	/**
	 * Stores a corrected exam under the test the screen was opened with: seccion 1 and 2 its test,
	 * 3 its real exam, 4 and 5 a single row each.
	 */
	public static void guardarResultado(Context context, ParametrosApp parametrosApp, CargarDatos cargarDatos, Examen examen) {
		int seccion = cargarDatos.getSeccion();
		Estadistica estadistica = new Estadistica();
		estadistica.setSeccion(seccion);
		// Line breaks in the title become spaces, e.g. "Tema 1<br>Test 2" is stored as "Tema 1
		// Test 2".
		estadistica.setNombreTest(cargarDatos.getTitulo().replace("<br>", " "));
		// With no selected test or real exam, or in seccion 4 and 5, idTest keeps whatever value a
		// new Estadistica starts with.
		if (cargarDatos.getTestSeleccionado() != null && (seccion == 1 || seccion == 2))
			estadistica.setIdTest(cargarDatos.getTestSeleccionado().getIdRelacion());
		else if (cargarDatos.getExamenReal() != null && seccion == 3)
			estadistica.setIdTest(cargarDatos.getExamenReal().getIdExamenReal());
		estadistica.setNota(examen.getNota());
		estadistica.setAciertos(examen.getAciertos());
		estadistica.setFallos(examen.getFallos());
		estadistica.setEnBlanco(examen.getEnBlanco());
		estadistica.setPreguntasFalladas(examen.getPreguntasFalladas());
		getDAO(context, parametrosApp, seccion).guardarEstadistica(estadistica);
	}

	/**
	 * Writable even for reads; BaseDatos.inicializar must have run first, because getInstancia
	 * only returns the stored instance.
	 */
	private SQLiteDatabase getBD() {
		return BaseDatos.getInstancia(context).getWritableDatabase();
	}

	public boolean existeTabla() {
		// True when sqlite_master lists a table with exactly this name.
		try (Cursor cursor = getBD().rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{tabla})) {
			return cursor.moveToFirst();
		}
	}

	public boolean existenPreguntasFalladas() {
		return !getPreguntasFalladas().isEmpty();
	}

	/** Every failed id stored in the table, each once: "3,7,12", or "" when none. */
	public String getPreguntasFalladas() {
		Set<String> ids = new LinkedHashSet<>();
		// NULL values also fail the <> '' test, so only rows that hold some id are read. Ids are
		// trimmed, and the LinkedHashSet drops repeats in first-seen order, e.g. rows "3,7" and
		// "7, 12" give "3,7,12".
		try (Cursor cursor = getBD().query(tabla, new String[]{"preguntasFalladas"}, "preguntasFalladas <> ''", null, null, null, null)) {
			while (cursor.moveToNext()) {
				for (String id : cursor.getString(0).split(","))
					ids.add(id.trim());
			}
		}
		return String.join(",", ids);
	}

	public Estadistica getEstadistica(int seccion, int idTest) {
		// Null when no row matches; if several match, only the first is read, with each column
		// found by name.
		try (Cursor cursor = getBD().query(tabla, null, "seccion = ? AND idTest = ?",
				new String[]{String.valueOf(seccion), String.valueOf(idTest)}, null, null, null)) {
			if (!cursor.moveToFirst())
				return null;
			Estadistica estadistica = new Estadistica();
			estadistica.setSeccion(seccion);
			estadistica.setIdTest(idTest);
			estadistica.setNombreTest(cursor.getString(cursor.getColumnIndexOrThrow("nombreTest")));
			estadistica.setNota(cursor.getDouble(cursor.getColumnIndexOrThrow("nota")));
			estadistica.setAciertos(cursor.getInt(cursor.getColumnIndexOrThrow("aciertos")));
			estadistica.setFallos(cursor.getInt(cursor.getColumnIndexOrThrow("fallos")));
			estadistica.setEnBlanco(cursor.getInt(cursor.getColumnIndexOrThrow("enBlanco")));
			estadistica.setPreguntasFalladas(cursor.getString(cursor.getColumnIndexOrThrow("preguntasFalladas")));
			return estadistica;
		}
	}

	public void guardarEstadistica(Estadistica estadistica) {
		ContentValues valores = new ContentValues();
		valores.put("seccion", estadistica.getSeccion());
		valores.put("idTest", estadistica.getIdTest());
		valores.put("nombreTest", estadistica.getNombreTest());
		valores.put("nota", estadistica.getNota());
		valores.put("aciertos", estadistica.getAciertos());
		valores.put("fallos", estadistica.getFallos());
		valores.put("enBlanco", estadistica.getEnBlanco());
		valores.put("preguntasFalladas", estadistica.getPreguntasFalladas());
		// CONFLICT_REPLACE deletes a row that clashes on a unique key and inserts the new one, so
		// a unique key on seccion and idTest keeps only the latest result.
		getBD().insertWithOnConflict(tabla, null, valores, SQLiteDatabase.CONFLICT_REPLACE);
	}

	public void borrarEstadisticas() {
		// Deletes every row of this table, across all secciones.
		getBD().delete(tabla, null, null);
	}
}
