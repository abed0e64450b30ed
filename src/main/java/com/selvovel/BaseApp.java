package com.selvovel;

import android.app.Application;
import android.content.Context;

/**
 * The application. onCreate sets up AppConfig; the process start-up proper is in
 * com.selvovel.dbm.main.AppContextApplication, which the manifest names.
 */
public class BaseApp extends Application {

    private static BaseApp instance;

    /** Screen density, copied from AppConfig once it is set up. */
    public static float density = 1f;

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppConfig.init(this);
        density = AppConfig.density;
    }
}
