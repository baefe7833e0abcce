package com.google.ar.sceneform.rendering;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.util.concurrent.CompletableFuture;

/** Stand-in for Sceneform's texture (Sceneform is not served): the bitmap decoded from a drawable. */
public class Texture {
    final Bitmap bitmap;

    Texture(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Context context;
        private int resId;

        public Builder setSource(Context context, int resId) {
            this.context = context;
            this.resId = resId;
            return this;
        }

        /**
         * Decodes on the calling thread into a finished future; Sceneform loads textures in the
         * background.
         */
        public CompletableFuture<Texture> build() {
            return CompletableFuture.completedFuture(
                    new Texture(BitmapFactory.decodeResource(context.getResources(), resId)));
        }
    }
}
