/*
 * Starts the app by passing the application to Dexter, PreferencesManager and ErrorUtils
 * initializers, in that order, each time the process is created.
 */
package com.app.bonustracker;

import android.app.Application;

import com.app.bonustracker.service.PreferencesManager;
import com.app.bonustracker.utils.ErrorUtils;
import com.karumi.dexter.Dexter;

public class BonusTruckerApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Dexter
        Dexter.initialize(this);
        // Preferences
        PreferencesManager.initializeInstance(this);
        // Error Manager
        ErrorUtils.initialize(this);
    }
}
