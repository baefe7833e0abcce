package com.google.ar.sceneform;

/** Stand-in for Sceneform's camera node (Sceneform is not served): always a child of its scene. */
public class Camera extends Node {
}
