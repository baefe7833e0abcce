/*
 * Binds the camera_permission_layout view tree. inflate builds it under a LinearLayout root and
 * hands it to bind, which finds the allow and cancel buttons and keeps them in final fields next
 * to the root. bind may also be called directly on a tree inflated elsewhere, as long as both ids
 * exist beneath its root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R;

import androidx.viewbinding.ViewBindings;

public final class CameraPermissionBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull
  public final MaterialButton allowPermission;

  @NonNull
  public final MaterialButton cancel;

  private CameraPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton allowPermission, @NonNull MaterialButton cancel) {
    this.rootView = rootView;
    this.allowPermission = allowPermission;
    this.cancel = cancel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; adding to it is done below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.camera_permission_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraPermissionBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with its id for the error message.
    int id;
    missingId:
    {
      // allow_permission is checked before cancel, so when both are absent the error names
      // allow_permission.
      id = R.id.allow_permission;
      MaterialButton allowPermission = ViewBindings.findChildViewById(rootView, id);
      if (allowPermission == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // Building the object only after both lookups succeed means no instance ever holds a null
      // button.
      return new CameraPermissionBinding((LinearLayout) rootView, allowPermission, cancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
