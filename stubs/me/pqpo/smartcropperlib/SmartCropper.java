package me.pqpo.smartcropperlib;

import android.content.Context;

/**
 * Stand-in for SmartCropper (not served): the edge detector is not rebuilt, so building it only
 * remembers that it was asked for.
 */
public final class SmartCropper {
    private static boolean detectorBuilt;

    private SmartCropper() {
    }

    public static void buildImageDetector(Context context) { detectorBuilt = true; }

    public static boolean isDetectorBuilt() { return detectorBuilt; }
}
