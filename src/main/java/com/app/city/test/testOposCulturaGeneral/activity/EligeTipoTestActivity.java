/*
 * Supplies MyEligeTipoTestActivity, from the same package, with the shared parameters and this
 * app's seven activity classes. They are matched to that method's Class<?> parameters by position
 * only, so swapping two still compiles but sends buttons to the wrong screens.
 */
package com.app.city.test.testOposCulturaGeneral.activity;

import android.os.Bundle;

import com.app.city.test.testOposCulturaGeneral.util.UtilParametrosApp;

public class EligeTipoTestActivity extends MyEligeTipoTestActivity {
    @Override
    public void onCreate(Bundle outState) {
        super.onCreate(outState,UtilParametrosApp.getMiInstancia(),
                EligeTestActivity.class,
                EligeTestPorTemaActivity.class,
                EligeTemaSimularExamenActivity.class,
                CargarInterstitialActivity.class,
                PreguntaActivity.class,
                SimularExamenListadoActivity.class,
                VersionSinPublicidadBannerActivity.class);
    }
}
