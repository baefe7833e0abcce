/*
 * Wraps an inflated list screen layout whose root is a RelativeLayout. It holds typed references
 * to nine required children: a banner ad view, the list and empty-state containers, an add button,
 * a RecyclerView, a toolbar, a loading indicator, a SwipeRefreshLayout and the empty-state text.
 * The inflate overloads inflate the layout and optionally add it to a parent, then delegate to
 * bind. bind resolves each ID in sequence and builds an instance only when all nine are found;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wang.avi.AVLoadingIndicatorView;
import com.zipoapps.ads.PhShimmerBannerAdView;

import app.ids.LayoutIds;
import app.ids.ViewIds;

/**
 * Helper class for binding views for the shimmer list layout.
 */
public final class ShimmerListBinding {
    /**
     * Private, and reached only through getRootView; it is the argument of bind cast to
     * RelativeLayout.
     */
    private final RelativeLayout rootView;
    public final PhShimmerBannerAdView bannerAdView;
    public final RelativeLayout listLayout;
    public final LinearLayout emptyLayout;
    public final FloatingActionButton addButton;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;
    public final AVLoadingIndicatorView loadingIndicator;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView emptyText;

    /**
     * Private, so every instance comes from bind with all nine child references already checked
     * for null.
     */
    private ShimmerListBinding(RelativeLayout rootView, PhShimmerBannerAdView bannerAdView,
            RelativeLayout listLayout, LinearLayout emptyLayout, FloatingActionButton addButton,
            RecyclerView recyclerView, MaterialToolbar toolbar, AVLoadingIndicatorView loadingIndicator,
            SwipeRefreshLayout swipeRefreshLayout, TextView emptyText) {
        this.rootView = rootView;
        this.bannerAdView = bannerAdView;
        this.listLayout = listLayout;
        this.emptyLayout = emptyLayout;
        this.addButton = addButton;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.loadingIndicator = loadingIndicator;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.emptyText = emptyText;
    }

    /**
     * Bind helper references for a shimmering list layout.
     *
     * @param rootView Root view produced by {@link LayoutInflater}.
     * @return Binding wrapper containing all child view references.
     */
    public static ShimmerListBinding bind(View rootView) {
        // Holds the current lookup's ID; a break leaves it naming the view that was not found.
        int id;
        // required views; stops at the first missing one
        missing: {
            // The lookups stop at the first missing view, so the block order decides which ID the
            // exception reports; a typed local of the wrong class throws ClassCastException
            // instead.
            id = ViewIds.bannerAdView;
            PhShimmerBannerAdView bannerAdView = ViewBindings.findChildViewById(rootView, id);
            if (bannerAdView == null) {
                break missing;
            }

            id = ViewIds.listLayout;
            RelativeLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout == null) {
                break missing;
            }

            // emptyLayout is found under ViewIds.contentPanel, the same ID that TabbedPagerBinding
            // reads as its secondPanel. Renaming that ID in this layout means changing this
            // lookup.
            id = ViewIds.contentPanel;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missing;
            }

            id = ViewIds.listAddButton;
            FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missing;
            }

            id = ViewIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missing;
            }

            id = ViewIds.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missing;
            }

            // Uses ViewIds.listLoadingIndicator, not ViewIds.loadingIndicator, so this layout's
            // indicator must carry the list-specific ID.
            id = ViewIds.listLoadingIndicator;
            AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missing;
            }

            id = ViewIds.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missing;
            }

            id = ViewIds.emptyText;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missing;
            }

            // Reached only when all nine lookups succeeded. The root is cast rather than found by
            // ID, and a root that is not a RelativeLayout throws ClassCastException here.
            return new ShimmerListBinding((RelativeLayout) rootView, bannerAdView, listLayout, emptyLayout, addButton,
                    recyclerView, toolbar, loadingIndicator, swipeRefreshLayout, emptyText);
        }
        // Reached only through a break; the stored ID is converted to its resource name for the
        // message.
        String missingResourceId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
    }

    /**
     * Inflate the list layout without attaching to a parent.
     */
    public static ShimmerListBinding inflate(LayoutInflater inflater) {
        // The single-argument form passes a null parent, so the root is inflated without parent
        // layout parameters and is never attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate the list layout and optionally attach it to {@code parent}.
     */
    public static ShimmerListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, even when asked to; addView does the attaching, which needs a
        // non-null parent whenever attachToParent is true.
        View rootView = inflater.inflate(LayoutIds.shimmerList, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Binding runs after the optional attach, so a failed bind can leave the view already
        // inside parent.
        return bind(rootView);
    }

    /**
     * @return Root relative layout containing the shimmer list.
     */
    public RelativeLayout getRootView() {
        // Returns the object that bind received, cast to RelativeLayout.
        return rootView;
    }
}
