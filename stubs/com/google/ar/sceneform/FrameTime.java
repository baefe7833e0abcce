package com.google.ar.sceneform;

/** Stand-in for Sceneform's frame timing (Sceneform is not served): the time since the last frame. */
public class FrameTime {
    private final float deltaSeconds;

    public FrameTime(float deltaSeconds) {
        this.deltaSeconds = deltaSeconds;
    }

    public float getDeltaSeconds() {
        return deltaSeconds;
    }
}
