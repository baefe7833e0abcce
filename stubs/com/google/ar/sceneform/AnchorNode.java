package com.google.ar.sceneform;

import com.google.ar.core.Anchor;
import com.google.ar.core.Pose;
import com.google.ar.sceneform.math.Vector3;

/** Stand-in for Sceneform's anchor node (Sceneform is not served): a node that stands at an ARCore anchor. */
public class AnchorNode extends Node {
    private final Anchor anchor;

    public AnchorNode() {
        this(null);
    }

    public AnchorNode(Anchor anchor) {
        this.anchor = anchor;
    }

    public Anchor getAnchor() {
        return anchor;
    }

    @Override
    public Vector3 getWorldPosition() {
        if (anchor == null) return super.getWorldPosition();
        Pose pose = anchor.getPose();
        return new Vector3(pose.tx(), pose.ty(), pose.tz());
    }
}
