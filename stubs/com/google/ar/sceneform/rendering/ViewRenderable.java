package com.google.ar.sceneform.rendering;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import java.util.concurrent.CompletableFuture;

/** Stand-in for Sceneform's view-in-space (Sceneform is not served): holds the inflated Android view. */
public class ViewRenderable extends Renderable {
    public enum VerticalAlignment { BOTTOM, CENTER, TOP }

    private final View view;
    private VerticalAlignment verticalAlignment = VerticalAlignment.BOTTOM;

    ViewRenderable(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    public VerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    public void setVerticalAlignment(VerticalAlignment alignment) {
        verticalAlignment = alignment;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Context context;
        private int layoutRes;

        public Builder setView(Context context, int layoutRes) {
            this.context = context;
            this.layoutRes = layoutRes;
            return this;
        }

        /**
         * Inflates with no parent into a finished future; Sceneform's build completes
         * asynchronously.
         */
        public CompletableFuture<ViewRenderable> build() {
            return CompletableFuture.completedFuture(
                    new ViewRenderable(LayoutInflater.from(context).inflate(layoutRes, null)));
        }
    }
}
