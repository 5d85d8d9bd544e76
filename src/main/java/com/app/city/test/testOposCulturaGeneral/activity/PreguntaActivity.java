/*
 * Forwards onCreate to MyPreguntaActivity with the shared UtilParametrosApp and
 * UtilParametrosPersonajes instances and RespuestasActivity.class.
 */
package com.app.city.test.testOposCulturaGeneral.activity;

import android.os.Bundle;

import com.app.city.test.testOposCulturaGeneral.util.UtilParametrosApp;
import com.app.city.test.testOposCulturaGeneral.util.UtilParametrosPersonajes;
import com.base.testOpos.activity.juegos.MyPreguntaActivity;

public class PreguntaActivity extends MyPreguntaActivity {
    @Override
    public void onCreate(Bundle outState) {
        super.onCreate(outState, UtilParametrosApp.getMiInstancia(), UtilParametrosPersonajes.getMiInstancia(),
                RespuestasActivity.class);
    }
}
