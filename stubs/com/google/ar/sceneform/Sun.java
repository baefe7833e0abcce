package com.google.ar.sceneform;

/** Stand-in for Sceneform's light node (Sceneform is not served): always a child of its scene. */
public class Sun extends Node {
}
