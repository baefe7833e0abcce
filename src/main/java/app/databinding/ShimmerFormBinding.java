/*
 * Wraps an inflated shimmer form layout in one object that holds typed references to fourteen
 * required child views: a banner ad view, an image, nine row containers, a toolbar and a loading
 * indicator, plus the ConstraintLayout root. The inflate overloads inflate the layout, optionally
 * add it to a parent, and then call bind. bind checks each ID in a fixed order and returns an
 * instance only if every view exists. Otherwise it throws a NullPointerException naming the first
 * absent ID, so callers can rely on every public field being non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.wang.avi.AVLoadingIndicatorView;
import com.zipoapps.ads.PhShimmerBannerAdView;

import app.ids.LayoutIds;
import app.ids.ViewIds;

/**
 * Helper class for binding views for the shimmer form layout.
 */
public final class ShimmerFormBinding {
    /**
     * Private, and exposed only through getRootView; it is the argument of bind cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final PhShimmerBannerAdView bannerAdView;
    public final ShapeableImageView imageView;
    public final LinearLayout firstRow;
    public final RelativeLayout relativeRow;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    public final LinearLayout fourthRow;
    public final LinearLayout fifthRow;
    public final LinearLayout sixthRow;
    public final LinearLayout seventhRow;
    public final LinearLayout eighthRow;
    public final LinearLayout ninthRow;
    public final MaterialToolbar toolbar;
    public final AVLoadingIndicatorView loadingIndicator;

    /**
     * Private, so instances exist only after bind has confirmed that all fourteen child views are
     * present.
     */
    private ShimmerFormBinding(ConstraintLayout rootView, PhShimmerBannerAdView bannerAdView,
            ShapeableImageView imageView, LinearLayout firstRow, RelativeLayout relativeRow,
            LinearLayout secondRow, LinearLayout thirdRow, LinearLayout fourthRow,
            LinearLayout fifthRow, LinearLayout sixthRow, LinearLayout seventhRow,
            LinearLayout eighthRow, LinearLayout ninthRow, MaterialToolbar toolbar,
            AVLoadingIndicatorView loadingIndicator) {
        this.rootView = rootView;
        this.bannerAdView = bannerAdView;
        this.imageView = imageView;
        this.firstRow = firstRow;
        this.relativeRow = relativeRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.sixthRow = sixthRow;
        this.seventhRow = seventhRow;
        this.eighthRow = eighthRow;
        this.ninthRow = ninthRow;
        this.toolbar = toolbar;
        this.loadingIndicator = loadingIndicator;
    }

    /**
     * Bind helper wrapper over an inflated view hierarchy. Throws if any required view is missing.
     *
     * @param rootView Inflated root view.
     * @return Helper instance exposing typed references.
     */
    public static ShimmerFormBinding bind(View rootView) {
        // Tracks the ID being looked up so that, after a break, the error message names the view
        // that was missing.
        int id;
        // required views; stops at the first missing one
        missing: {
            // The order of these blocks decides which ID is reported when several are missing: a
            // missing bannerAdView is reported before a missing formImage or any row. Each
            // assignment also checks the view's class, and a mismatch throws ClassCastException
            // instead of the NullPointerException below.
            id = ViewIds.bannerAdView;
            PhShimmerBannerAdView bannerAdView = ViewBindings.findChildViewById(rootView, id);
            if (bannerAdView == null) {
                break missing;
            }

            id = ViewIds.formImage;
            ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missing;
            }

            id = ViewIds.firstRow;
            LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
            if (firstRow == null) {
                break missing;
            }

            // relativeRow is the one row typed RelativeLayout, so the view with this ID must be a
            // RelativeLayout (or a subclass), unlike the LinearLayout rows around it.
            id = ViewIds.relativeRow;
            RelativeLayout relativeRow = ViewBindings.findChildViewById(rootView, id);
            if (relativeRow == null) {
                break missing;
            }

            id = ViewIds.secondRow;
            LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
            if (secondRow == null) {
                break missing;
            }

            id = ViewIds.thirdRow;
            LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
            if (thirdRow == null) {
                break missing;
            }

            id = ViewIds.fourthRow;
            LinearLayout fourthRow = ViewBindings.findChildViewById(rootView, id);
            if (fourthRow == null) {
                break missing;
            }

            id = ViewIds.fifthRow;
            LinearLayout fifthRow = ViewBindings.findChildViewById(rootView, id);
            if (fifthRow == null) {
                break missing;
            }

            id = ViewIds.sixthRow;
            LinearLayout sixthRow = ViewBindings.findChildViewById(rootView, id);
            if (sixthRow == null) {
                break missing;
            }

            id = ViewIds.seventhRow;
            LinearLayout seventhRow = ViewBindings.findChildViewById(rootView, id);
            if (seventhRow == null) {
                break missing;
            }

            id = ViewIds.eighthRow;
            LinearLayout eighthRow = ViewBindings.findChildViewById(rootView, id);
            if (eighthRow == null) {
                break missing;
            }

            id = ViewIds.ninthRow;
            LinearLayout ninthRow = ViewBindings.findChildViewById(rootView, id);
            if (ninthRow == null) {
                break missing;
            }

            // The lookup is scoped to the children of rootView, so this ID resolves to the toolbar
            // inside this form even though ShimmerListBinding and TagEditorBinding look up the
            // same ID.
            id = ViewIds.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missing;
            }

            // This is the same ID that LoadingIndicatorBinding requires, here expected to be an
            // AVLoadingIndicatorView somewhere under this form's root.
            id = ViewIds.loadingIndicator;
            AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missing;
            }

            // Reached only when all lookups succeeded. The root is cast rather than looked up,
            // because findChildViewById does not match rootView itself.
            return new ShimmerFormBinding((ConstraintLayout) rootView, bannerAdView, imageView, firstRow,
                    relativeRow, secondRow, thirdRow, fourthRow, fifthRow, sixthRow, seventhRow,
                    eighthRow, ninthRow, toolbar, loadingIndicator);
        }
        // Reached only through a break; id still holds the failed lookup, which getResourceName
        // converts to its resource name for the message.
        String missingResourceId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
    }

    /**
     * Inflate without attaching to a parent.
     */
    public static ShimmerFormBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, the inflated root gets no layout parameters
        // from a parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate via {@link LayoutInflater}, optionally attaching it to {@code parent}.
     */
    public static ShimmerFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always passes false here so that attaching is done separately by addView; a true
        // attachToParent with a null parent fails at addView.
        View rootView = inflater.inflate(LayoutIds.shimmerForm, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Runs after the optional addView, so a layout that fails binding may already be attached
        // to parent when the exception is thrown.
        return bind(rootView);
    }

    /**
     * @return Root {@link ConstraintLayout} instance.
     */
    public ConstraintLayout getRootView() {
        // Returns the object bind received, cast to ConstraintLayout.
        return rootView;
    }
}
