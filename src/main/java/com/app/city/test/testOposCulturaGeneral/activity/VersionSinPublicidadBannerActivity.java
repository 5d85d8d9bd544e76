/*
 * Forwards onCreate to MyVersionSinPublicidadBannerActivity with the Bundle and the shared
 * UtilParametrosApp instance.
 */
package com.app.city.test.testOposCulturaGeneral.activity;

import android.os.Bundle;

import com.app.city.test.testOposCulturaGeneral.util.UtilParametrosApp;
import com.base.testOpos.activity.MyVersionSinPublicidadBannerActivity;

public class VersionSinPublicidadBannerActivity extends MyVersionSinPublicidadBannerActivity {
    @Override
    public void onCreate(Bundle outState) {
        super.onCreate(outState,UtilParametrosApp.getMiInstancia());
    }
}
