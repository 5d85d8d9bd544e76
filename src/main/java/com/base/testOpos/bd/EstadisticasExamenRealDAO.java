package com.base.testOpos.bd;

import android.content.Context;

/** Results of the real exams. */
public class EstadisticasExamenRealDAO extends EstadisticasDAO {

	public EstadisticasExamenRealDAO(Context context) {
		super(context, "EstadisticasExamenReal");
	}
}
