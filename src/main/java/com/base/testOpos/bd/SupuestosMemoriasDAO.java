package com.base.testOpos.bd;

import android.app.Activity;
import android.database.Cursor;

import com.base.testOpos.persistence.SupuestoMemoriaPsico;
import com.base.testOpos.util.ParametrosApp;

/**
 * The memory exercises of the psychometric apps (tipoAplicacion 6): the text in the table
 * SupuestosMemorias, its questions in the question table by idSupuestoMemoria.
 */
public class SupuestosMemoriasDAO {

	private final Activity activity;

	public SupuestosMemoriasDAO(Activity activity, ParametrosApp parametrosApp) {
		this.activity = activity;
	}

	public SupuestoMemoriaPsico getSupuestoMemoria(Integer idSupuestoMemoria) {
		String[] args = {String.valueOf(idSupuestoMemoria)};
		SupuestoMemoriaPsico supuesto = new SupuestoMemoriaPsico();
		supuesto.setIdSupuestoMemoria(idSupuestoMemoria);
		try (Cursor cursor = BaseDatos.getInstancia(activity).getReadableDatabase().query("SupuestosMemorias",
				new String[]{"texto"}, "idSupuestoMemoria = ?", args, null, null, null)) {
			if (cursor.moveToFirst())
				supuesto.setTexto(cursor.getString(0));
		}
		supuesto.setPreguntas(new PreguntaDAO(activity).getListPreguntas("idSupuestoMemoria = ?", args, null, null));
		return supuesto;
	}
}
