package com.base.testOpos.bd;

import android.app.Activity;

import com.base.testOpos.persistence.SupuestoMemoriaPsico;
import com.base.testOpos.util.ParametrosApp;

/**
 * The memory exercises of the psychometric apps (tipoAplicacion 6): their questions are in the
 * question table, by idSupuestoMemoria.
 */
public class SupuestosMemoriasDAO {

	private final Activity activity;

	public SupuestosMemoriasDAO(Activity activity, ParametrosApp parametrosApp) {
		this.activity = activity;
	}

	public SupuestoMemoriaPsico getSupuestoMemoria(Integer idSupuestoMemoria) {
		SupuestoMemoriaPsico supuesto = new SupuestoMemoriaPsico();
		supuesto.setPreguntas(new PreguntaDAO(activity).getListPreguntas("idSupuestoMemoria = ?",
				new String[]{String.valueOf(idSupuestoMemoria)}, null, null));
		return supuesto;
	}
}
