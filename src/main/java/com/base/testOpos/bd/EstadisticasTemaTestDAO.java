package com.base.testOpos.bd;

import android.content.Context;

import com.base.testOpos.util.ParametrosApp;

/** Results of the tests of each theme. */
public class EstadisticasTemaTestDAO extends EstadisticasDAO {

	public EstadisticasTemaTestDAO(Context context, ParametrosApp parametrosApp) {
		super(context, "EstadisticasTemaTest");
	}
}
