/*
 * Forwards onCreate to MyCargandoActivity with a UtilProcesarDatosBD bound to this activity, the
 * shared parameters and PrincipalActivity.class. It then replaces the background of the layout
 * view with this app's own drawable.
 */
package com.app.city.test.testOposCulturaGeneral.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.app.city.test.testOposCulturaGeneral.R;
import com.app.city.test.testOposCulturaGeneral.util.UtilParametrosApp;
import com.app.city.test.testOposCulturaGeneral.util.UtilProcesarDatosBD;
import com.base.testOpos.activity.MyCargandoActivity;

public class CargandoActivity extends MyCargandoActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, new UtilProcesarDatosBD(this),UtilParametrosApp.getMiInstancia(), PrincipalActivity.class);

        // This lookup must stay after the super call, because R.id.background is found in whatever
        // layout is in place once the base onCreate returns.
        RelativeLayout r = (RelativeLayout) findViewById(R.id.background);
        r.setBackgroundResource(R.drawable.background);
    }
}
