package com.google.ar.sceneform.rendering;

/** Stand-in for Sceneform's drawable thing (Sceneform is not served): its shadow settings. */
public abstract class Renderable {
    private boolean shadowCaster = true;
    private boolean shadowReceiver = true;

    public boolean isShadowCaster() {
        return shadowCaster;
    }

    public void setShadowCaster(boolean shadowCaster) {
        this.shadowCaster = shadowCaster;
    }

    public boolean isShadowReceiver() {
        return shadowReceiver;
    }

    public void setShadowReceiver(boolean shadowReceiver) {
        this.shadowReceiver = shadowReceiver;
    }
}
