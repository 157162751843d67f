package com.lw.hitechthemer.launcher.utils;

import android.app.Application;
import android.content.Context;

/**
 * The application object. It keeps itself and its application context in statics so that code
 * without a context of its own (preferences, database, app scan) can reach them.
 */
public class MyApplication extends Application {

    public static MyApplication instance;
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
    }

}
