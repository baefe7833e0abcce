/*
 * Holds typed references to the views of the adapter_select_unit layout. inflate builds the view
 * tree and hands it to bind, which finds the checkbox image, the name text and the relative layout
 * under a LinearLayout root and keeps them in final fields, so an instance never changes what it
 * points to.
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
import androidx.appcompat.widget.AppCompatImageView;

import com.unity3d.player.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterSelectUnitBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView checkBox;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RelativeLayout relativeLayout;

  private AdapterSelectUnitBinding(
      @NonNull LinearLayout rootView,
      @NonNull AppCompatImageView cb,
      @NonNull TextView name,
      @NonNull RelativeLayout rl) {
    this.rootView = rootView;
    this.checkBox = cb;
    this.nameText = name;
    this.relativeLayout = rl;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelectUnitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view; the add happens below, and only when asked, so bind always gets the
    // layout's own root.
    View root = inflater.inflate(
        com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.layout.adapter_select_unit,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelectUnitBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with its id for the error message.
    int id;
    missingId:
    {
      id = R.id.cb;
      // Lookups run in the order cb, name, rl, so if both name and rl are missing, the exception
      // names name.
      AppCompatImageView cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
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

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, a failure
      // separate from the missing-id path.
      return new AdapterSelectUnitBinding((LinearLayout) rootView, cb, name, rl);
    }
    // getResourceName turns the int id into a package:type/entry string such as <package>:id/rl,
    // which ends the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
