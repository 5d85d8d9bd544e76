/*
 * Forwards the no-argument onCreate to MyApplication with the shared UtilParametrosApp instance,
 * so the base setup gets this app's parameters.
 */
package com.app.city.test.testOposCulturaGeneral.activity;

import com.app.city.test.testOposCulturaGeneral.util.UtilParametrosApp;
import com.base.testOpos.activity.MyApplication;

public class ApplicationActivity extends MyApplication {
    @Override
    public void onCreate() {
        super.onCreate(UtilParametrosApp.getMiInstancia());
    }
}
