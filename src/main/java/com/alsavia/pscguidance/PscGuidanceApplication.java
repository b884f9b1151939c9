/*
 * The process-wide Application that configures ApiClient once when the process starts.
 */
package com.alsavia.pscguidance;

import android.app.Application;

import app.api.ApiClient;

/**
 * Hands the backend settings to ApiClient before any screen starts.
 */
public class PscGuidanceApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate. Passing the Application, not an Activity, gives ApiClient a
        // context that lasts as long as the process.
        ApiClient.init(this);
    }
}
