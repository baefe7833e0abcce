package com.google.ar.sceneform.rendering;

import com.google.ar.sceneform.math.Vector3;

/** Stand-in for Sceneform's shape factory (Sceneform is not served): cube and cylinder models. */
public final class ShapeFactory {
    private ShapeFactory() {}

    public static ModelRenderable makeCube(Vector3 size, Vector3 center, Material material) {
        return new ModelRenderable(size, center, material);
    }

    /** A cylinder standing on y: its bounding size is 2r wide and deep and [height] tall. */
    public static ModelRenderable makeCylinder(float radius, float height, Vector3 center, Material material) {
        return new ModelRenderable(new Vector3(2 * radius, height, 2 * radius), center, material);
    }
}
