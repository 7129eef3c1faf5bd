/*
 * Application subclass that forwards the system's memory warnings to Glide's in-memory caches.
 */
package com.symevel.realinkapp.app;

import android.app.Application;

import com.bumptech.glide.Glide;

/**
 * Android Application Class, releases Glide memory when the system runs low
 */
public class SymevelApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Passing the level lets Glide decide how much to release, while onLowMemory clears
        // everything.
        Glide.get(getApplicationContext()).trimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(getApplicationContext()).clearMemory();
    }
}
