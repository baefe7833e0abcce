package com.google.ar.sceneform.ux;

import com.google.ar.sceneform.Node;

/** Stand-in for Sceneform's user-movable node (Sceneform is not served): a node tied to a gesture system. */
public class TransformableNode extends Node {
    private final TransformationSystem transformationSystem;

    /**
     * Adds none of Sceneform's gesture controllers.
     */
    public TransformableNode(TransformationSystem transformationSystem) {
        this.transformationSystem = transformationSystem;
    }
}
