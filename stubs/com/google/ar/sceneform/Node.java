package com.google.ar.sceneform;

import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Renderable;

/** Stand-in for Sceneform's scene node (Sceneform is not served): a placed, scaled renderable in a tree. */
public class Node extends NodeParent {
    private NodeParent parent;
    /**
     * World values are stored as set, not derived from the parent, unlike Sceneform, where moving
     * a parent moves its children.
     */
    private Vector3 worldPosition = Vector3.zero();
    private Quaternion worldRotation = new Quaternion();
    private Vector3 localScale = Vector3.one();
    private Renderable renderable;

    /** Moves this node under [parent], or out of the tree for null. */
    public void setParent(NodeParent parent) {
        if (this.parent == parent) return;
        if (this.parent != null) this.parent.children.remove(this);
        this.parent = parent;
        if (parent != null) parent.children.add(this);
    }

    public Vector3 getWorldPosition() {
        return new Vector3(worldPosition);
    }

    public void setWorldPosition(Vector3 position) {
        worldPosition = new Vector3(position);
    }

    public Quaternion getWorldRotation() {
        return worldRotation;
    }

    public void setWorldRotation(Quaternion rotation) {
        worldRotation = rotation;
    }

    public Vector3 getLocalScale() {
        return new Vector3(localScale);
    }

    public void setLocalScale(Vector3 scale) {
        localScale = new Vector3(scale);
    }

    public Renderable getRenderable() {
        return renderable;
    }

    public void setRenderable(Renderable renderable) {
        this.renderable = renderable;
    }
}
