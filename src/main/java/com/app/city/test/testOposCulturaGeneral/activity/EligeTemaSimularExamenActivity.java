/*
 * Forwards onCreate to MyEligeTemaSimularExamenActivity with the shared parameters and four of
 * this app's activity classes. Each class is matched to its base parameter by position.
 */
package com.app.city.test.testOposCulturaGeneral.activity;

import android.os.Bundle;

import com.app.city.test.testOposCulturaGeneral.util.UtilParametrosApp;
import com.base.testOpos.activity.MyEligeTemaSimularExamenActivity;

public class EligeTemaSimularExamenActivity extends MyEligeTemaSimularExamenActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState,UtilParametrosApp.getMiInstancia(),
                AccedeVideoRecompensadoActivity.class, CargarInterstitialActivity.class,
                PreguntaActivity.class, SimularExamenListadoActivity.class);
    }
}
