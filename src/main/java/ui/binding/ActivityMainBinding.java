/*
 * Binds the activity_main layout to typed fields so that callers can reach its views without
 * repeated lookups. Either inflate overload inflates the layout and passes the root to bind. bind
 * finds each required descendant by id in a fixed order, stops at the first one missing and throws
 * an exception that names it. On success the private constructor stores every view once in final
 * fields, and getRoot returns the ConstraintLayout that bind received.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R;
import com.zipoapps.ads.PhShimmerBannerAdView;

public final class ActivityMainBinding {
    @NonNull
    public final AppCompatImageView actionCross;

    @NonNull
    public final AppCompatImageView actionSearch;

    @NonNull
    public final AppCompatImageView actionSearchHint;

    @NonNull
    public final PhShimmerBannerAdView adsBanner;

    @NonNull
    public final Button btnUnity;

    @NonNull
    public final AppCompatEditText etSearch;

    @NonNull
    public final LinearLayout llContent;

    /**
     * Holds the same object as rootView, because bind passes the cast root for both arguments.
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    /**
     * The view handed to bind, cast to ConstraintLayout; it is reachable only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView navHostFragment;

    @NonNull
    public final RelativeLayout rlSearch;

    @NonNull
    public final AppBarLayout rlToolbar;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final RelativeLayout topContainer;

    /**
     * Private, so instances come only from bind, after every lookup has returned a non-null view.
     */
    private ActivityMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView actionCross, @NonNull AppCompatImageView actionSearch,
            @NonNull AppCompatImageView actionSearchHint,
            @NonNull PhShimmerBannerAdView adsBanner, @NonNull Button btnUnity,
            @NonNull AppCompatEditText etSearch, @NonNull LinearLayout llContent,
            @NonNull ConstraintLayout mainLayout,
            @NonNull FragmentContainerView navHostFragment, @NonNull RelativeLayout rlSearch,
            @NonNull AppBarLayout rlToolbar, @NonNull MaterialToolbar toolbar,
            @NonNull RelativeLayout topContainer) {
        this.rootView = rootView;
        this.actionCross = actionCross;
        this.actionSearch = actionSearch;
        this.actionSearchHint = actionSearchHint;
        this.adsBanner = adsBanner;
        this.btnUnity = btnUnity;
        this.etSearch = etSearch;
        this.llContent = llContent;
        this.mainLayout = mainLayout;
        this.navHostFragment = navHostFragment;
        this.rlSearch = rlSearch;
        this.rlToolbar = rlToolbar;
        this.toolbar = toolbar;
        this.topContainer = topContainer;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater cannot build parent layout params, so the layout_
        // attributes on the layout's root are not applied and the root stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so a non-null parent only supplies layout params and
        // attaching happens by hand below; attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break from any check below skips the return and falls through to the throw, with id
        // still holding the failing lookup's constant. For example, if actionCross is found but
        // actionSearch is not, the message names actionSearch and no later view is searched.
        missingId: {
            id = R.id.actionCross;
            // findChildViewById searches the root's descendants, not the root itself, and the
            // generic result is cast on assignment, so a view of another type under this id throws
            // ClassCastException before the null check.
            AppCompatImageView actionCross = ViewBindings.findChildViewById(rootView, id);
            if (actionCross == null) {
                break missingId;
            }

            id = R.id.actionSearch;
            AppCompatImageView actionSearch = ViewBindings.findChildViewById(rootView, id);
            if (actionSearch == null) {
                break missingId;
            }

            id = R.id.actionSearchHint;
            AppCompatImageView actionSearchHint = ViewBindings.findChildViewById(rootView, id);
            if (actionSearchHint == null) {
                break missingId;
            }

            id = R.id.adsBanner;
            PhShimmerBannerAdView adsBanner = ViewBindings.findChildViewById(rootView, id);
            if (adsBanner == null) {
                break missingId;
            }

            id = R.id.btnunity;
            Button btnUnity = ViewBindings.findChildViewById(rootView, id);
            if (btnUnity == null) {
                break missingId;
            }

            id = R.id.et;
            AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            // This id constant is read from the com.unity3d.player R class, as is toolbar's below;
            // the lookup uses whatever integer that field holds.
            id = com.unity3d.player.R.id.ll;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            // The cast comes after the llContent check, so a root that is not a ConstraintLayout
            // throws ClassCastException only after the first seven views are found.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.nav_host_fragment;
            FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
            if (navHostFragment == null) {
                break missingId;
            }

            id = R.id.rlSearch;
            RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
            if (rlSearch == null) {
                break missingId;
            }

            id = R.id.rlToolbar;
            AppBarLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
            if (rlToolbar == null) {
                break missingId;
            }

            id = com.unity3d.player.R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.top_container;
            RelativeLayout topContainer = ViewBindings.findChildViewById(rootView, id);
            if (topContainer == null) {
                break missingId;
            }

            return new ActivityMainBinding(root, actionCross, actionSearch, actionSearchHint,
                adsBanner, btnUnity, etSearch, llContent, root, navHostFragment, rlSearch, rlToolbar,
                toolbar, topContainer);
        }
        // getResourceName turns the id into a package:type/entry string, so the message reads like
        // "Missing required view with ID: <package>:id/actionSearch".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
