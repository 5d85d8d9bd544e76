/*
 * Forwards onCreate to MyPrincipalActivity with the shared parameters and the
 * EligeTipoTestActivity, OtrasAppsActivity, ConfiguracionActivity and
 * VersionSinPublicidadBannerActivity classes, then sets this app's background drawable.
 */
package com.app.city.test.testOposCulturaGeneral.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.app.city.test.testOposCulturaGeneral.R;
import com.app.city.test.testOposCulturaGeneral.util.UtilParametrosApp;
import com.base.testOpos.activity.MyPrincipalActivity;

public class PrincipalActivity extends MyPrincipalActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState,UtilParametrosApp.getMiInstancia(),
                EligeTipoTestActivity.class,OtrasAppsActivity.class,
                ConfiguracionActivity.class,VersionSinPublicidadBannerActivity.class);

        // Must follow the super call, since R.id.background is looked up in the layout in place
        // after it.
        RelativeLayout r = (RelativeLayout) findViewById(R.id.background);
        r.setBackgroundResource(R.drawable.background);
    }
}
