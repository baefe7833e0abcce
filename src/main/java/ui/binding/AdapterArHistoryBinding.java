/*
 * Binds the adapter_ar_history layout, whose root is a FrameLayout. Only the three-argument
 * inflate exists, so callers always supply the parent and whether to attach. bind finds seven
 * required descendants in order and throws an exception naming the first one missing; otherwise it
 * builds the binding that getRoot exposes.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R;

public final class AdapterArHistoryBinding {
    @NonNull
    public final AppCompatImageView iv;

    @NonNull
    public final AppCompatImageView ivMenu;

    /**
     * The view given to bind, cast to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RelativeLayout rl;

    @NonNull
    public final AppCompatTextView tvMeasureSize;

    @NonNull
    public final AppCompatTextView tvMeasureUnit;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvTime;

    /**
     * Private, and reached only from bind after all seven lookups succeed.
     */
    private AdapterArHistoryBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView iv,
            @NonNull AppCompatImageView ivMenu, @NonNull RelativeLayout rl,
            @NonNull AppCompatTextView tvMeasureSize, @NonNull AppCompatTextView tvMeasureUnit,
            @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTime) {
        this.rootView = rootView;
        this.iv = iv;
        this.ivMenu = ivMenu;
        this.rl = rl;
        this.tvMeasureSize = tvMeasureSize;
        this.tvMeasureUnit = tvMeasureUnit;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterArHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, a non-null parent only provides layout params for the root and
        // attaching is done below; attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.adapter_ar_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterArHistoryBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Any break leaves id at the failing lookup's constant. If iv, ivMenu and rl exist but
        // tvMeasureSize does not, the error names tvMeasureSize and the last three views are never
        // searched.
        missingId: {
            id = R.id.iv;
            // Searches the root's descendants only; a view of another type under this id throws
            // ClassCastException on assignment.
            AppCompatImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.ivMenu;
            AppCompatImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivMenu == null) {
                break missingId;
            }

            // This id is read from the com.unity3d.player R class rather than from the app's own
            // R.
            id = com.unity3d.player.R.id.rl;
            RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
            if (rl == null) {
                break missingId;
            }

            id = R.id.tvMeasureSize;
            AppCompatTextView tvMeasureSize = ViewBindings.findChildViewById(rootView, id);
            if (tvMeasureSize == null) {
                break missingId;
            }

            // The resource is named tvMeasureunit while the field is tvMeasureUnit, so a miss is
            // reported under the resource's spelling.
            id = R.id.tvMeasureunit;
            AppCompatTextView tvMeasureUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvMeasureUnit == null) {
                break missingId;
            }

            id = R.id.tvName;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvTime;
            AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The FrameLayout cast happens last, so a root of another type throws
            // ClassCastException only after all seven views are found.
            return new AdapterArHistoryBinding((FrameLayout) rootView, iv, ivMenu, rl,
                    tvMeasureSize, tvMeasureUnit, tvName, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
