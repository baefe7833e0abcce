/*
 * Inflates activity_language and looks up its toolbar and recycler view directly inside inflate,
 * with no separate bind step, so an instance always wraps a fresh tree. Both lookups run before
 * any failure is reported, and the root is cast to LinearLayout only after both succeed.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R;

/** Holds the views of activity_language: the toolbar and the list of languages. */
public final class LanguageBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final RecyclerView recyclerView;

    private LanguageBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must attach getRoot() itself.
        View root = inflater.inflate(R.layout.activity_language, null, false);
        MaterialToolbar toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
        RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recyclerView);
        if (toolbar == null || recyclerView == null) {
            // When both views are missing, the message names toolbar, since it is tested first.
            int id = toolbar == null ? R.id.toolbar : R.id.recyclerView;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(id)));
        }
        return new LanguageBinding((LinearLayout) root, toolbar, recyclerView);
    }
}
