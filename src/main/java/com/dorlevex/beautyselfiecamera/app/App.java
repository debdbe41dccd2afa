/*
 * Application subclass that sets up the OneSignal push SDK once per process start: it sets the log
 * levels, initialises the SDK with the application context and then sets the app id from
 * oneSignalAppId.
 */
package com.dorlevex.beautyselfiecamera.app;

import android.app.Application;

import com.onesignal.OneSignal;

public class App extends Application {
    public String oneSignalAppId = "";

    @Override
    public void onCreate() {
        super.onCreate();

        // Logging set to help debug issues.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        // The application context is passed here, and this runs before setAppId.
        OneSignal.initWithContext(this);
        OneSignal.setAppId(oneSignalAppId);
    }
}
