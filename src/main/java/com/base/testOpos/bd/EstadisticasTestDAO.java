package com.base.testOpos.bd;

import android.content.Context;

/** Results of the general tests: the "variados" ones, the simulated exam and the exam of failures. */
public class EstadisticasTestDAO extends EstadisticasDAO {

	public EstadisticasTestDAO(Context context) {
		super(context, "EstadisticasTest");
	}
}
