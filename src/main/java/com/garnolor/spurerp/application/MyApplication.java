package com.garnolor.spurerp.application;

import android.app.Application;
import android.content.Context;

import com.garnolor.spurerp.BuildConfig;

import timber.log.Timber;

/**
 * Holds the application context for classes that have none of their own, such as
 * SharedPrefsHandler and ServiceGenerator.
 */
public class MyApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();

        if (BuildConfig.DEBUG) {
            Timber.plant(new Timber.DebugTree());
        }
    }

    public static Context getContext() {
        return context;
    }
}
