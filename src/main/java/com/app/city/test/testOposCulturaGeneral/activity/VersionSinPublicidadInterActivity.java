/*
 * Forwards onCreate to MyVersionSinPublicidadInterActivity with the Bundle and the shared
 * UtilParametrosApp instance.
 */
package com.app.city.test.testOposCulturaGeneral.activity;

import android.os.Bundle;

import com.app.city.test.testOposCulturaGeneral.util.UtilParametrosApp;
import com.base.testOpos.activity.MyVersionSinPublicidadInterActivity;

public class VersionSinPublicidadInterActivity extends MyVersionSinPublicidadInterActivity {
    @Override
    public void onCreate(Bundle outState) {
        super.onCreate(outState, UtilParametrosApp.getMiInstancia());
    }
}
