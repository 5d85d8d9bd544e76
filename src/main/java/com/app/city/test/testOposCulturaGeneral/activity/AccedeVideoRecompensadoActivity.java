/*
 * Forwards onCreate to MyAccedeVideoRecompensado with the Bundle and the shared UtilParametrosApp
 * instance, so the base screen runs with this app's parameters.
 */
package com.app.city.test.testOposCulturaGeneral.activity;

import android.os.Bundle;

import com.app.city.test.testOposCulturaGeneral.util.UtilParametrosApp;
import com.base.testOpos.activity.MyAccedeVideoRecompensado;

public class AccedeVideoRecompensadoActivity extends MyAccedeVideoRecompensado {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, UtilParametrosApp.getMiInstancia());
    }
}
