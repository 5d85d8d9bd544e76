/*
 * Forwards onCreate to MyRespuestasActivity with the Bundle and the shared UtilParametrosApp
 * instance.
 */
package com.app.city.test.testOposCulturaGeneral.activity;

import android.os.Bundle;

import com.app.city.test.testOposCulturaGeneral.util.UtilParametrosApp;
import com.base.testOpos.activity.MyRespuestasActivity;

public class RespuestasActivity extends MyRespuestasActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState,UtilParametrosApp.getMiInstancia());
    }
}
