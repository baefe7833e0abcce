/*
 * Inflates activity_length, or wraps an already inflated tree through bind, and exposes its
 * toolbar, tabs and pager. inflate only inflates and delegates, so both entry points share bind's
 * checks. Views are looked up in the order tabLayout, toolbar, viewPager, and the first missing
 * one is named in a NullPointerException. The root is cast to LinearLayout last.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R;

/** Holds the views of activity_length: the toolbar, the tabs and the pager under them. */
public final class LengthBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ViewPager viewPager;

    private LengthBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
            @NonNull MaterialToolbar toolbar, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LengthBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the returned root must be attached by the
        // caller.
        return bind(inflater.inflate(R.layout.activity_length, null, false));
    }

    @NonNull
    public static LengthBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return and leaves id holding the failed lookup's
        // id; a tree missing both tabLayout and viewPager reports tabLayout.
        missingId: {
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, even when all
            // three children were found.
            return new LengthBinding((LinearLayout) rootView, tabLayout, toolbar, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
