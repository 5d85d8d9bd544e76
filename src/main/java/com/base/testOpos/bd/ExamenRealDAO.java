/*
 * Reads every real exam, ordered by idExamenReal, into a list of ExamenReal objects holding the id
 * and the examenReal text.
 */
package com.base.testOpos.bd;

import android.content.Context;
import android.database.Cursor;

import com.base.testOpos.persistence.ExamenReal;

import java.util.ArrayList;
import java.util.List;

/**
 * The real exams (table ExamenesReales).
 */
public class ExamenRealDAO {

	private final Context context;

	public ExamenRealDAO(Context context) {
		this.context = context;
	}

	public List<ExamenReal> getListExamenesReales() {
		List<ExamenReal> examenes = new ArrayList<>();
		try (Cursor cursor = BaseDatos.getInstancia(context).getReadableDatabase().query("ExamenesReales",
				new String[]{"idExamenReal", "examenReal"}, null, null, null, null, "idExamenReal")) {
			while (cursor.moveToNext()) {
				ExamenReal examenReal = new ExamenReal();
				// Column indexes 0 and 1 follow the projection order idExamenReal, examenReal; an
				// empty table gives an empty list.
				examenReal.setIdExamenReal(cursor.getInt(0));
				examenReal.setExamenReal(cursor.getString(1));
				examenes.add(examenReal);
			}
		}
		return examenes;
	}
}
