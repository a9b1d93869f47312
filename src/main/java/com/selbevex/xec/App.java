/*
 * Application subclass that, on startup, picks the server base address for the build flavor and
 * keeps itself in a static Context. It also sets up Timber debug logging and Crashlytics
 * reporting, then applies the stored language with "en_US" as the fallback.
 */
package com.selbevex.xec;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.selbevex.xec.data.DataManager;
import com.selbevex.xec.util.LanguageUtils;

import io.fabric.sdk.android.Fabric;

import timber.log.Timber;

public class App extends MultiDexApplication {
    public static Context CONTEXT;

    public static Context getContext() {
        return CONTEXT;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Client.setUpConfig();

        // CONTEXT is assigned only here, so getContext returns null until onCreate has run.
        CONTEXT = this;
        // initialize timber
        Timber.plant(new Timber.DebugTree());

        // initialize fabric
        Fabric.with(this, new Crashlytics());

        // Set default locale
        LanguageUtils.onAttach(DataManager.getInstance().getLanguage("en_US"));

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
