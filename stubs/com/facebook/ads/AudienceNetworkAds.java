package com.facebook.ads;

import android.content.Context;

/** Stand-in for Facebook Audience Network (an ad service): initialising it does nothing; it loads no ad. */
public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    /**
     * Does nothing, unlike Facebook's.
     */
    public static void initialize(Context context) { }
}
