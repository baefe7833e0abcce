package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import app.ids.LayoutIds;
import app.ids.ViewIds;

/**
 * Helper class for binding views for the coordinator layout.
 */
public final class CoordinatorBinding {
    /**
     * Unlike the other bindings, one field holds a nested binding rather than a view.
     */
    private final CoordinatorLayout rootView;
    public final AppBarLayout appBarLayout;
    /** Binding of the included layout. */
    public final BannerAdBinding includedBinding;
    /** The root layout itself. */
    public final CoordinatorLayout coordinatorLayout;
    public final RelativeLayout firstLayout;
    public final RelativeLayout secondLayout;
    public final Toolbar toolbar;

    private CoordinatorBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout,
            BannerAdBinding includedBinding, CoordinatorLayout coordinatorLayout,
            RelativeLayout firstLayout, RelativeLayout secondLayout, Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.includedBinding = includedBinding;
        this.coordinatorLayout = coordinatorLayout;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.toolbar = toolbar;
    }

    /**
     * Bind the provided root view.
     *
     * @param rootView Root view returned from {@link LayoutInflater}.
     * @return Configured helper instance wrapping all child references.
     * @throws NullPointerException Thrown if any required view cannot be located.
     */
    public static CoordinatorBinding bind(View rootView) {
        int id;
        // required views; stops at the first missing one
        missing: {
            id = ViewIds.coordinatorAppBar;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missing;
            }

            // Only the include's own root is checked here by ViewIds.bannerInclude. Its children
            // are left to BannerAdBinding.bind.
            id = ViewIds.bannerInclude;
            View includedView = ViewBindings.findChildViewById(rootView, id);
            if (includedView == null) {
                break missing;
            }
            // Any exception thrown by this call propagates as-is and does not pass through the
            // missing-view message below.
            BannerAdBinding includedBinding = BannerAdBinding.bind(includedView);

            // The root itself, with no lookup, so id keeps the include's value.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = ViewIds.firstLayout;
            RelativeLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missing;
            }

            id = ViewIds.secondLayout;
            RelativeLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missing;
            }

            // The same ViewIds.topToolbar as TabbedPagerBinding, but cast to the plain Toolbar
            // type here.
            id = ViewIds.topToolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missing;
            }

            // coordinatorLayout fills both the stored root and the public field, so getRootView()
            // and coordinatorLayout return the same object.
            return new CoordinatorBinding(coordinatorLayout, appBarLayout, includedBinding,
                    coordinatorLayout, firstLayout, secondLayout, toolbar);
        }
        String missingResourceId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
    }

    /**
     * Inflate the layout without attaching it to a parent.
     */
    public static CoordinatorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate the layout and optionally attach it to the supplied {@code parent}.
     */
    public static CoordinatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(LayoutIds.coordinator, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * @return Root {@link CoordinatorLayout} instance.
     */
    public CoordinatorLayout getRootView() {
        return rootView;
    }
}
