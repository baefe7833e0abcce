/*
 * Binds the activity_select_unit layout. inflate produces the root, bind finds the ad banner, the
 * RecyclerView and the toolbar in that order, and the private constructor stores them with the
 * root that getRoot returns.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R;
import com.zipoapps.ads.PhShimmerBannerAdView;

public final class ActivitySelectUnitBinding {
    @NonNull
    public final PhShimmerBannerAdView adsBanner;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    private ActivitySelectUnitBinding(@NonNull ConstraintLayout rootView,
            @NonNull PhShimmerBannerAdView adsBanner, @NonNull RecyclerView recyclerView,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.adsBanner = adsBanner;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectUnitBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root without a parent, so no parent layout params are applied to it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectUnitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below, so attachToParent true needs a non-null parent or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_select_unit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectUnitBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The first null lookup breaks out with id still set to its constant; for example, if
        // adsBanner and recyclerView are found but the toolbar is not, the message names toolbar.
        missingId: {
            id = R.id.adsBanner;
            PhShimmerBannerAdView adsBanner = ViewBindings.findChildViewById(rootView, id);
            if (adsBanner == null) {
                break missingId;
            }

            // The id comes from the com.unity3d.player R class under the name mRecyclerView, while
            // the field is recyclerView, so a miss is reported as mRecyclerView.
            id = com.unity3d.player.R.id.mRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = com.unity3d.player.R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast only after all three views are found; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new ActivitySelectUnitBinding((ConstraintLayout) rootView, adsBanner,
                    recyclerView, toolbar);
        }
        // getResourceName gives a package:type/entry string, which is appended to the fixed
        // message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
