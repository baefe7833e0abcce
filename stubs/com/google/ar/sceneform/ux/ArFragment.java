package com.google.ar.sceneform.ux;

/** Stand-in for Sceneform's ready-made AR fragment (Sceneform is not served); see BaseArFragment. */
public class ArFragment extends BaseArFragment {
}
