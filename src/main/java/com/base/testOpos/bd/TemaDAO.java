/*
 * Reads themes from the Temas table: both public lookups go through consultar, which runs one
 * query with an optional filter, orders the rows by idTema and maps each row to a Tema.
 */
package com.base.testOpos.bd;

import android.content.Context;
import android.database.Cursor;

import com.base.testOpos.persistence.Tema;
import com.base.testOpos.util.ParametrosApp;

import java.util.ArrayList;
import java.util.List;

/**
 * The themes (table Temas).
 */
public class TemaDAO {

	private final Context context;

	public TemaDAO(Context context, ParametrosApp parametrosApp) {
		this.context = context;
	}

	/** The theme of that id, or null if there is none. */
	public Tema getTema(int idTema) {
		List<Tema> temas = consultar("idTema = ?", new String[]{String.valueOf(idTema)});
		// Rows come ordered by idTema, so if several rows matched, the first of them would be
		// returned.
		return temas.isEmpty() ? null : temas.get(0);
	}

	/** Every theme, ordered by id. */
	public List<Tema> getListTemas() {
		// A null filter and null arguments make the query return every row of the table.
		return consultar(null, null);
	}

	private List<Tema> consultar(String where, String[] args) {
		List<Tema> temas = new ArrayList<>();
		try (Cursor cursor = BaseDatos.getInstancia(context).getReadableDatabase().query("Temas",
				new String[]{"idTema", "tema", "tipoJuego"}, where, args, null, null, "idTema")) {
			while (cursor.moveToNext()) {
				Tema tema = new Tema();
				// Indexes follow the projection order: 0 idTema, 1 tema, 2 tipoJuego.
				tema.setIdTema(cursor.getInt(0));
				tema.setTema(cursor.getString(1));
				tema.setTipoJuego(cursor.getInt(2));
				temas.add(tema);
			}
		}
		return temas;
	}
}
