package com.google.ar.sceneform.ux;

/** Stand-in for Sceneform's gesture system (Sceneform is not served): the owner of transformable nodes. */
public class TransformationSystem {
}
