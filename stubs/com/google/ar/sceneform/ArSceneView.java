package com.google.ar.sceneform;

import android.content.Context;
import android.view.SurfaceView;

/** Stand-in for Sceneform's AR view (Sceneform is not served): the surface the scene is drawn on. */
public class ArSceneView extends SurfaceView {
    private final Scene scene = new Scene();

    public ArSceneView(Context context) {
        super(context);
    }

    public Scene getScene() {
        return scene;
    }
}
