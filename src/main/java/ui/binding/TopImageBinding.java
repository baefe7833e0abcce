/*
 * Binds a RelativeLayout root holding a single top image, exposing the image and the root itself.
 * If the iv_top child is missing, bind throws a NullPointerException naming that id.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R;

import androidx.viewbinding.ViewBindings;

public final class TopImageBinding {
  private final RelativeLayout rootView;

  public final ImageView ivTop;

  public final RelativeLayout container;

  private TopImageBinding(RelativeLayout rootView, ImageView ivTop, RelativeLayout container) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.container = container;
  }

  public static TopImageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      // The cast runs only after the image is found, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      RelativeLayout container = (RelativeLayout) rootView;

      return new TopImageBinding((RelativeLayout) rootView, ivTop, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
