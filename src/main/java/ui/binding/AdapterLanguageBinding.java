/*
 * Binds the adapter_language layout, a LinearLayout root with four required descendants. The
 * imported R is the com.unity3d.player one, so unqualified R.id constants are read from that
 * class, while the layout and two ids use the app's fully qualified R. bind finds the views in
 * order and throws an exception naming the first one missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.unity3d.player.R;

public final class AdapterLanguageBinding {
    @NonNull
    public final AppCompatCheckBox cb;

    @NonNull
    public final AppCompatImageView ivFlag;

    @NonNull
    public final TextView name;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout rl;

    private AdapterLanguageBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatCheckBox cb, @NonNull AppCompatImageView ivFlag,
            @NonNull TextView name, @NonNull RelativeLayout rl) {
        this.rootView = rootView;
        this.cb = cb;
        this.ivFlag = ivFlag;
        this.name = name;
        this.rl = rl;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout constant is fully qualified because plain R here means com.unity3d.player's
        // class; attachToParent true with a null parent throws NullPointerException at addView
        // below.
        View root = inflater.inflate(com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.layout.adapter_language,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterLanguageBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break leaves id at the failing lookup's constant. If cb and ivFlag exist but name does
        // not, the message names name and rl is never searched.
        missingId: {
            // Unqualified, so this constant is read from the imported com.unity3d.player R class,
            // like rl's below.
            id = R.id.cb;
            AppCompatCheckBox cb = ViewBindings.findChildViewById(rootView, id);
            if (cb == null) {
                break missingId;
            }

            id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.ivFlag;
            AppCompatImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivFlag == null) {
                break missingId;
            }

            id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.rl;
            RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
            if (rl == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after all four lookups succeed; any other root type
            // throws ClassCastException.
            return new AdapterLanguageBinding((LinearLayout) rootView, cb, ivFlag, name, rl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
