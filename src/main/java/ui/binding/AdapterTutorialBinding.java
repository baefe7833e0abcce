/*
 * inflate builds the layout, optionally adds it to the parent, and looks up the image view, so
 * callers reach it through the ivTutorial field.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R;

/** Holds the views of adapter_tutorial: one tutorial page, its image. */
public final class AdapterTutorialBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivTutorial;

    private AdapterTutorialBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivTutorial) {
        this.rootView = rootView;
        this.ivTutorial = ivTutorial;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterTutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and then added by hand, so parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ImageView ivTutorial = ViewBindings.findChildViewById(root, R.id.ivTutorial);
        // A layout without ivTutorial fails at once with the missing resource's name.
        if (ivTutorial == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.ivTutorial)));
        }
        // The layout's root must be a FrameLayout, or this cast throws.
        return new AdapterTutorialBinding((FrameLayout) root, ivTutorial);
    }
}
