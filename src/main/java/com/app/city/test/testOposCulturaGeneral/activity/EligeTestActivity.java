/*
 * Forwards onCreate to MyEligeTestActivity with the Bundle, the shared UtilParametrosApp instance
 * and EligeModoActivity.class.
 */
package com.app.city.test.testOposCulturaGeneral.activity;

import android.os.Bundle;

import com.app.city.test.testOposCulturaGeneral.util.UtilParametrosApp;
import com.base.testOpos.activity.MyEligeTestActivity;

public class EligeTestActivity extends MyEligeTestActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState,UtilParametrosApp.getMiInstancia(),
                EligeModoActivity.class);
    }
}
