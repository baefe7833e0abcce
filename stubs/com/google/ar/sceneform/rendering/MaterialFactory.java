package com.google.ar.sceneform.rendering;

import android.content.Context;
import java.util.concurrent.CompletableFuture;

/** Stand-in for Sceneform's material factory (Sceneform is not served): builds materials at once. */
public final class MaterialFactory {
    private MaterialFactory() {}

    /**
     * The future is already complete, so thenAccept runs at once; Sceneform's future completes
     * later.
     */
    public static CompletableFuture<Material> makeOpaqueWithColor(Context context, Color color) {
        return CompletableFuture.completedFuture(new Material(color, null));
    }

    public static CompletableFuture<Material> makeTransparentWithTexture(Context context, Texture texture) {
        return CompletableFuture.completedFuture(new Material(null, texture));
    }
}
