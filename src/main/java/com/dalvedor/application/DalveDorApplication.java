/*
 * Application subclass that runs once per process start. It loads fonts, records itself as the
 * shared instance, then initializes the SDK loader, the Facebook SDK, the startup registry and
 * Firebase Analytics in that order, with analytics collection switched on.
 */
package com.dalvedor.application;

import android.app.Application;

import com.facebook.FacebookSdk;
import com.google.firebase.analytics.FirebaseAnalytics;

import sdk.SdkLoader;

import startup.StartupRegistry;

import app.state.FontLoader;

public class DalveDorApplication extends Application {

    private static DalveDorApplication instance = null;

    public static DalveDorApplication getInstance() {
        if (instance == null) {
            instance = new DalveDorApplication();
        }
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FontLoader.loadFonts(this);
        // From here on, getInstance returns this running application instead of building a new
        // object.
        instance = this;
        SdkLoader.initialize(this);
        FacebookSdk.sdkInitialize(getApplicationContext());
        StartupRegistry.register(this);
        // Get the Analytics instance
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
    }

}
