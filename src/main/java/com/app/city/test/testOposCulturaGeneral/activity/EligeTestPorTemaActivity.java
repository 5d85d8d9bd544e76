/*
 * Forwards onCreate to MyEligeTestPorTemaActivity with the shared parameters and the
 * EligeModoActivity, CargarInterstitialActivity and PreguntaActivity classes, in that order.
 */
package com.app.city.test.testOposCulturaGeneral.activity;

import android.os.Bundle;

import com.app.city.test.testOposCulturaGeneral.util.UtilParametrosApp;
import com.base.testOpos.activity.MyEligeTestPorTemaActivity;

public class EligeTestPorTemaActivity extends MyEligeTestPorTemaActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState,UtilParametrosApp.getMiInstancia(),
                EligeModoActivity.class, CargarInterstitialActivity.class,
                PreguntaActivity.class);
    }
}
