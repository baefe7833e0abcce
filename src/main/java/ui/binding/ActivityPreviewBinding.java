/*
 * Binds the activity_preview layout: an inflate overload inflates it and passes the root to bind,
 * which looks up eight required descendants in order and throws on the first one missing. When all
 * eight are found, the private constructor stores them in final fields beside the root, which
 * getRoot returns as a ConstraintLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R;
import com.zipoapps.ads.PhShimmerBannerAdView;

public final class ActivityPreviewBinding {
    @NonNull
    public final LinearLayoutCompat actionCopy;

    @NonNull
    public final LinearLayoutCompat actionDelete;

    @NonNull
    public final LinearLayoutCompat actionInfo;

    @NonNull
    public final LinearLayoutCompat actionShare;

    @NonNull
    public final PhShimmerBannerAdView adsBanner;

    @NonNull
    public final AppCompatEditText etName;

    @NonNull
    public final AppCompatImageView iv;

    /**
     * The view given to bind, cast to ConstraintLayout; it is exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private, and called only from bind once no lookup has returned null.
     */
    private ActivityPreviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayoutCompat actionCopy, @NonNull LinearLayoutCompat actionDelete,
            @NonNull LinearLayoutCompat actionInfo, @NonNull LinearLayoutCompat actionShare,
            @NonNull PhShimmerBannerAdView adsBanner, @NonNull AppCompatEditText etName,
            @NonNull AppCompatImageView iv, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.actionCopy = actionCopy;
        this.actionDelete = actionDelete;
        this.actionInfo = actionInfo;
        this.actionShare = actionShare;
        this.adsBanner = adsBanner;
        this.etName = etName;
        this.iv = iv;
        this.toolbar = toolbar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so a non-null parent only supplies layout params and
        // attaching happens below; attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPreviewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Any break leaves id set to the failing lookup's constant and jumps to the throw after
        // the block. If actionCopy and actionDelete are found but actionInfo is not, the message
        // names actionInfo and the five later views are never searched.
        missingId: {
            id = R.id.actionCopy;
            // Only the root's descendants are searched, and a view of a different type under this
            // id causes ClassCastException at the assignment instead of a null.
            LinearLayoutCompat actionCopy = ViewBindings.findChildViewById(rootView, id);
            if (actionCopy == null) {
                break missingId;
            }

            id = R.id.actionDelete;
            LinearLayoutCompat actionDelete = ViewBindings.findChildViewById(rootView, id);
            if (actionDelete == null) {
                break missingId;
            }

            id = R.id.actionInfo;
            LinearLayoutCompat actionInfo = ViewBindings.findChildViewById(rootView, id);
            if (actionInfo == null) {
                break missingId;
            }

            id = R.id.actionShare;
            LinearLayoutCompat actionShare = ViewBindings.findChildViewById(rootView, id);
            if (actionShare == null) {
                break missingId;
            }

            id = R.id.adsBanner;
            PhShimmerBannerAdView adsBanner = ViewBindings.findChildViewById(rootView, id);
            if (adsBanner == null) {
                break missingId;
            }

            id = R.id.etName;
            AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.iv;
            AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            // The toolbar id is taken from the com.unity3d.player R class, not from the app's own
            // R.
            id = com.unity3d.player.R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast only after all eight lookups succeed, so a root of another type
            // throws ClassCastException here.
            return new ActivityPreviewBinding((ConstraintLayout) rootView, actionCopy, actionDelete,
                    actionInfo, actionShare, adsBanner, etName, iv, toolbar);
        }
        // getResourceName yields a package:type/entry name, so a missing etName reads as "Missing
        // required view with ID: <package>:id/etName".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
