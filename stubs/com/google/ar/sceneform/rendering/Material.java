package com.google.ar.sceneform.rendering;

/** Stand-in for Sceneform's material (Sceneform is not served): a solid colour or a texture. */
public class Material {
    final Color color;
    final Texture texture;

    Material(Color color, Texture texture) {
        this.color = color;
        this.texture = texture;
    }
}
