package com.applovin.sdk;

import android.content.Context;

/**
 * Stand-in for the AppLovin SDK (an ad service, not rebuilt here): initialising it only answers
 * the listener; it never loads an ad.
 */
public class AppLovinSdk {
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private static AppLovinSdk instance;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        if (listener != null) {
            // Called at once on the caller's thread; AppLovin calls back only after initialising.
            listener.onSdkInitialized(new AppLovinSdkConfiguration());
        }
    }

    public void initializeSdk() { }

    public void setMediationProvider(String provider) { }
}
