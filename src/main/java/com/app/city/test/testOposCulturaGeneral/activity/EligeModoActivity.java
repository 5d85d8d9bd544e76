/*
 * Forwards onCreate to MyEligeModoEstadisticaActivity with the shared parameters and the
 * CargarInterstitialActivity, PreguntaActivity, SimularExamenListadoActivity and
 * VersionSinPublicidadInterActivity classes. The two arguments between them are null, so the base
 * class gets no class in those positions.
 */
package com.app.city.test.testOposCulturaGeneral.activity;

import android.os.Bundle;

import com.app.city.test.testOposCulturaGeneral.util.UtilParametrosApp;
import com.base.testOpos.activity.MyEligeModoEstadisticaActivity;

public class EligeModoActivity extends MyEligeModoEstadisticaActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState,
                UtilParametrosApp.getMiInstancia(),
                CargarInterstitialActivity.class,
                PreguntaActivity.class,
                SimularExamenListadoActivity.class,
                null,
                null,
                VersionSinPublicidadInterActivity.class);
    }
}
