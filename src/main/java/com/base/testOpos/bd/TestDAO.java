/*
 * Reads the tests of one seccion from the Tests table, optionally narrowed to one theme, ordered
 * by idTest, and maps each row to a Test.
 */
package com.base.testOpos.bd;

import android.content.Context;
import android.database.Cursor;

import com.base.testOpos.persistence.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The tests of the lists (table Tests).
 */
public class TestDAO {

	private final Context context;

	public TestDAO(Context context) {
		this.context = context;
	}

	/** The tests of a seccion, in their order; with a tema, only that theme's. */
	public List<Test> getListTests(int seccion, Integer tema) {
		String where = "seccion = ?";
		String[] args = {String.valueOf(seccion)};
		if (tema != null) {
			where += " AND tema = ?";
			// The array is rebuilt rather than extended so its two values line up with the two ?
			// marks in order: seccion first, then tema.
			args = new String[]{String.valueOf(seccion), String.valueOf(tema)};
		}
		List<Test> tests = new ArrayList<>();
		try (Cursor cursor = BaseDatos.getInstancia(context).getReadableDatabase().query("Tests",
				new String[]{"idRelacion", "idTest", "nombreTest", "seccion", "tema"}, where, args, null, null, "idTest")) {
			while (cursor.moveToNext()) {
				Test test = new Test();
				test.setIdRelacion(cursor.getInt(0));
				test.setIdTest(cursor.getInt(1));
				test.setNombreTest(cursor.getString(2));
				test.setSeccion(cursor.getInt(3));
				// The tema column may be empty; checking isNull first leaves a row without a theme
				// with a null tema in Test instead of a number.
				test.setTema(cursor.isNull(4) ? null : cursor.getInt(4));
				tests.add(test);
			}
		}
		return tests;
	}
}
