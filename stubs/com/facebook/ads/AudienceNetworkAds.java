package com.facebook.ads;

import android.content.Context;

/** Stand-in for Facebook Audience Network (an ad service): counts initialisations, loads no ad. */
public final class AudienceNetworkAds {
    private static int initCount;

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) { initCount++; }

    public static int getInitCount() { return initCount; }
}
