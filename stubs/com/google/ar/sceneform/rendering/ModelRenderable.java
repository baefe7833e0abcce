package com.google.ar.sceneform.rendering;

import com.google.ar.sceneform.math.Vector3;

/** Stand-in for Sceneform's 3D model (Sceneform is not served): a shape's size, centre and material. */
public class ModelRenderable extends Renderable {
    final Vector3 size;
    final Vector3 center;
    final Material material;

    ModelRenderable(Vector3 size, Vector3 center, Material material) {
        this.size = size;
        this.center = center;
        this.material = material;
    }
}
