/*
 * Wraps an inflated tabbed pager layout with a RelativeLayout root. It holds typed references to
 * an app bar, three panels, a ViewPager, three positioned RelativeLayouts, a TabLayout and a
 * toolbar, and it exposes the root both through getRootView and as the contentLayout field. The
 * inflate overloads inflate the layout, optionally add it to a parent, and then call bind. bind
 * resolves each ID in order and throws a NullPointerException naming the first one that is
 * missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import app.ids.LayoutIds;
import app.ids.ViewIds;

/**
 * Helper class for binding views for the tabbed pager layout.
 */
public final class TabbedPagerBinding {
    /**
     * Private, and returned by getRootView; it is the same object as contentLayout, because bind
     * passes the cast root for both parameters.
     */
    private final RelativeLayout rootView;
    public final AppBarLayout appBarLayout;
    public final LinearLayout firstPanel;
    public final LinearLayout secondPanel;
    public final LinearLayout thirdPanel;
    public final ViewPager viewPager;
    /** The root layout itself. */
    public final RelativeLayout contentLayout;
    public final RelativeLayout leftLayout;
    public final RelativeLayout rightLayout;
    public final RelativeLayout bottomLayout;
    public final TabLayout tabLayout;
    public final MaterialToolbar toolbar;

    /**
     * Private, so instances exist only after bind has found every required view.
     */
    private TabbedPagerBinding(RelativeLayout rootView, AppBarLayout appBarLayout,
            LinearLayout firstPanel, LinearLayout secondPanel, LinearLayout thirdPanel,
            ViewPager viewPager, RelativeLayout contentLayout, RelativeLayout leftLayout,
            RelativeLayout rightLayout, RelativeLayout bottomLayout, TabLayout tabLayout,
            MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.viewPager = viewPager;
        this.contentLayout = contentLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.bottomLayout = bottomLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
    }

    /**
     * Bind views from an inflated layout.
     *
     * @param rootView Inflated root view.
     * @return Helper instance or throws {@link NullPointerException} if any identifier cannot be found.
     */
    public static TabbedPagerBinding bind(View rootView) {
        // Holds the ID of the current lookup so the message after the block can name the missing
        // view.
        int id;
        // required views; stops at the first missing one
        missing: {
            // The lookup order fixes which ID is reported when several are absent, for example
            // tabbedAppBar before firstPanel. A typed local of the wrong class throws
            // ClassCastException.
            id = ViewIds.tabbedAppBar;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missing;
            }

            id = ViewIds.firstPanel;
            LinearLayout firstPanel = ViewBindings.findChildViewById(rootView, id);
            if (firstPanel == null) {
                break missing;
            }

            // secondPanel is read from ViewIds.contentPanel, the same ID that ShimmerListBinding
            // uses for its emptyLayout; this lookup must change with that ID.
            id = ViewIds.contentPanel;
            LinearLayout secondPanel = ViewBindings.findChildViewById(rootView, id);
            if (secondPanel == null) {
                break missing;
            }

            id = ViewIds.thirdPanel;
            LinearLayout thirdPanel = ViewBindings.findChildViewById(rootView, id);
            if (thirdPanel == null) {
                break missing;
            }

            id = ViewIds.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missing;
            }

            // The cast sits between lookups, so a root that is not a RelativeLayout throws
            // ClassCastException here, but only once the first five views have been found. The
            // root is taken directly because findChildViewById does not match rootView itself.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            id = ViewIds.leftLayout;
            RelativeLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
            if (leftLayout == null) {
                break missing;
            }

            id = ViewIds.rightLayout;
            RelativeLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
            if (rightLayout == null) {
                break missing;
            }

            id = ViewIds.bottomLayout;
            RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missing;
            }

            id = ViewIds.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missing;
            }

            // Typed MaterialToolbar, while CoordinatorBinding reads the same ID as an androidx
            // Toolbar, so in this layout the view with this ID must be a MaterialToolbar.
            id = ViewIds.topToolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missing;
            }

            // contentLayout is passed twice, once as the root and once as the contentLayout field,
            // so both references point to the same view.
            return new TabbedPagerBinding(contentLayout, appBarLayout, firstPanel, secondPanel,
                    thirdPanel, viewPager, contentLayout, leftLayout, rightLayout, bottomLayout, tabLayout, toolbar);
        }
        // Reached only through a break; id still holds the failed lookup's ID, which is turned
        // into a resource name.
        String missingResourceId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
    }

    /**
     * Inflate without attaching to a parent.
     */
    public static TabbedPagerBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root is inflated without parent layout parameters and is never
        // attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate, optionally attaching to {@code parent}.
     */
    public static TabbedPagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and leaves attaching to addView, which throws if
        // attachToParent is true and parent is null.
        View rootView = inflater.inflate(LayoutIds.tabbedPager, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Runs after the optional addView, so a bind failure may leave the layout attached.
        return bind(rootView);
    }

    /**
     * @return Root relative layout that wraps the tabbed content.
     */
    public RelativeLayout getRootView() {
        // Returns the cast root, the same object held in contentLayout.
        return rootView;
    }
}
