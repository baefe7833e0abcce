package com.google.ar.sceneform.rendering;

/** Stand-in for Sceneform's colour (Sceneform is not served): an ARGB colour as 0..1 channels. */
public class Color {
    public float r;
    public float g;
    public float b;
    public float a;

    public Color(int argb) {
        a = ((argb >>> 24) & 0xFF) / 255f;
        r = ((argb >> 16) & 0xFF) / 255f;
        g = ((argb >> 8) & 0xFF) / 255f;
        b = (argb & 0xFF) / 255f;
    }
}
