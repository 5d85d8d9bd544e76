/*
 * Forwards onCreate to MyCargarInterstitialActivity with the Bundle unchanged and the shared
 * UtilParametrosApp instance.
 */
package com.app.city.test.testOposCulturaGeneral.activity;

import android.os.Bundle;

import com.app.city.test.testOposCulturaGeneral.util.UtilParametrosApp;
import com.base.testOpos.activity.MyCargarInterstitialActivity;

public class CargarInterstitialActivity extends MyCargarInterstitialActivity {
    @Override
    public void onCreate(Bundle outState) {
        super.onCreate(outState,UtilParametrosApp.getMiInstancia());
    }


}
