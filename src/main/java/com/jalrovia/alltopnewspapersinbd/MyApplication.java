package com.jalrovia.alltopnewspapersinbd;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application, named in the manifest; it hands VolleySingleton the application Context.
 */
public class MyApplication extends Application {
    private static MyApplication sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    public static Context getAppContext() {
        return sInstance.getApplicationContext();
    }
}
