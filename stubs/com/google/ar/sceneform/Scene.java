package com.google.ar.sceneform;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Sceneform's scene (Sceneform is not served): the node tree, starting with its camera
 * and sun. Frames come from an AR camera; with no AR device none arrive, so update listeners wait.
 */
public class Scene extends NodeParent {
    private final List<OnUpdateListener> updateListeners = new ArrayList<>();

    public interface OnUpdateListener {
        void onUpdate(FrameTime frameTime);
    }

    public Scene() {
        addChild(new Camera());
        addChild(new Sun());
    }

    public void addOnUpdateListener(OnUpdateListener listener) {
        updateListeners.add(listener);
    }
}
