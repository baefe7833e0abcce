package me.pqpo.smartcropperlib;

import android.content.Context;

/**
 * Stand-in for SmartCropper (not served): the edge detector is not rebuilt, so building it does
 * nothing.
 */
public final class SmartCropper {
    private SmartCropper() {
    }

    /**
     * The library loads its edge-detection model here.
     */
    public static void buildImageDetector(Context context) { }
}
