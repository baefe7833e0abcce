/*
 * Binds the activity_tutorial layout, whose root is a RelativeLayout. The inflate overloads
 * inflate the layout and pass its root to bind, which searches for eleven required descendants one
 * after another and throws as soon as one is missing, naming it. Once all are found, the private
 * constructor keeps each one in a final field and getRoot returns the root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R;

public final class ActivityTutorialBinding {
    @NonNull
    public final ImageView bottomPowered;

    @NonNull
    public final LinearLayoutCompat getStartClick;

    /**
     * Typed as plain View, so any view type carrying the layout_tnc id satisfies the lookup.
     */
    @NonNull
    public final View layoutTnc;

    @NonNull
    public final LinearLayout llBottomView;

    @NonNull
    public final LinearLayout llTxtContainer;

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView textContent;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView titleTwo;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private; only bind calls it, after every lookup has produced a non-null view.
     */
    private ActivityTutorialBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView bottomPowered, @NonNull LinearLayoutCompat getStartClick,
            @NonNull View layoutTnc, @NonNull LinearLayout llBottomView,
            @NonNull LinearLayout llTxtContainer, @NonNull TabLayout tabLayout,
            @NonNull TextView textContent, @NonNull TextView title, @NonNull TextView titleTwo,
            @NonNull MaterialToolbar toolbar, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.bottomPowered = bottomPowered;
        this.getStartClick = getStartClick;
        this.layoutTnc = layoutTnc;
        this.llBottomView = llBottomView;
        this.llTxtContainer = llTxtContainer;
        this.tabLayout = tabLayout;
        this.textContent = textContent;
        this.title = title;
        this.titleTwo = titleTwo;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a parent, so it gets no parent layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false, the root is added by hand below; attachToParent true with
        // a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTutorialBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Breaking out of this block skips the return and reaches the throw with id holding the
        // last constant assigned. If the first six views exist but text_content does not, the
        // message names text_content, and title, title_two, toolbar and viewPager are never
        // searched.
        missingId: {
            id = R.id.bottom_powerd;
            // Only the root's descendants are searched, and the result is cast to the declared
            // type on assignment, so a mismatched view type throws ClassCastException before the
            // null check.
            ImageView bottomPowered = ViewBindings.findChildViewById(rootView, id);
            if (bottomPowered == null) {
                break missingId;
            }

            id = R.id.get_start_click;
            LinearLayoutCompat getStartClick = ViewBindings.findChildViewById(rootView, id);
            if (getStartClick == null) {
                break missingId;
            }

            id = R.id.layout_tnc;
            View layoutTnc = ViewBindings.findChildViewById(rootView, id);
            if (layoutTnc == null) {
                break missingId;
            }

            id = R.id.ll_bottom_view;
            LinearLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
            if (llBottomView == null) {
                break missingId;
            }

            id = R.id.ll_txt_container;
            LinearLayout llTxtContainer = ViewBindings.findChildViewById(rootView, id);
            if (llTxtContainer == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.text_content;
            TextView textContent = ViewBindings.findChildViewById(rootView, id);
            if (textContent == null) {
                break missingId;
            }

            // This id is read from the com.unity3d.ads R class and the toolbar's from
            // com.unity3d.player, while the other lookups use the app's R.
            id = com.unity3d.ads.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_two;
            TextView titleTwo = ViewBindings.findChildViewById(rootView, id);
            if (titleTwo == null) {
                break missingId;
            }

            id = com.unity3d.player.R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast to RelativeLayout runs only after all eleven lookups succeed, so any other
            // root type throws ClassCastException here.
            return new ActivityTutorialBinding((RelativeLayout) rootView, bottomPowered,
                    getStartClick, layoutTnc, llBottomView, llTxtContainer, tabLayout, textContent,
                    title, titleTwo, toolbar, viewPager);
        }
        // getResourceName gives a package:type/entry string, for example
        // "<package>:id/text_content" in the case traced above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
