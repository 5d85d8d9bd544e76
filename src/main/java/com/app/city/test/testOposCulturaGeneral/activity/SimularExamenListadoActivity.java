/*
 * Forwards onCreate to MySimularExamenListadoActivity with the shared UtilParametrosApp instance
 * and RespuestasActivity.class.
 */
package com.app.city.test.testOposCulturaGeneral.activity;

import android.os.Bundle;

import com.app.city.test.testOposCulturaGeneral.util.UtilParametrosApp;
import com.base.testOpos.activity.juegos.MySimularExamenListadoActivity;

public class SimularExamenListadoActivity extends MySimularExamenListadoActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState,UtilParametrosApp.getMiInstancia(),RespuestasActivity.class);
    }
}
