/*
 * Opens the preference store once at process start, before any screen reads it.
 */
package com.daldevia.base;

import android.app.Application;

import com.daldevia.util.SharePreferenceUtils;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SharePreferenceUtils.init(this);
    }
}
