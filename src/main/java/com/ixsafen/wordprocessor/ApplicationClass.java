/*
 * Application subclass that stores itself in a static field and creates one f_2 instance as the
 * process starts.
 */
package com.ixsafen.wordprocessor;

import android.app.Application;

import h.b.a.a.f_2;

/**
 * Holds the one billing client of the app, created at start, for PurchaseActivity.
 */
public class ApplicationClass extends Application {

    public static ApplicationClass instance;
    public f_2 keyProvider;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only in onCreate, so instance is null for any code that runs before the application
        // has been created.
        instance = this;
        keyProvider = new f_2();
    }
}
