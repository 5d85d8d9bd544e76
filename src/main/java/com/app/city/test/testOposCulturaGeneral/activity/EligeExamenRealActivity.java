/*
 * Forwards onCreate to MyEligeExamenRealActivity with the shared parameters and the
 * AccedeVideoRecompensadoActivity and EligeModoActivity classes, which are this app's own
 * subclasses of the base screens.
 */
package com.app.city.test.testOposCulturaGeneral.activity;

import android.os.Bundle;

import com.app.city.test.testOposCulturaGeneral.util.UtilParametrosApp;
import com.base.testOpos.activity.MyEligeExamenRealActivity;

public class EligeExamenRealActivity extends MyEligeExamenRealActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState,UtilParametrosApp.getMiInstancia(),
                AccedeVideoRecompensadoActivity.class, EligeModoActivity.class);
    }
}
