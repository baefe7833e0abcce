/*
 * Binds a preview screen's layout to seven typed views: a toolbar, a card holding an image, a
 * button container and three buttons. bind looks each id up beneath the root and stops at the
 * first one that is absent, throwing with that id's resource name. When all are found the root is
 * cast to ConstraintLayout and an instance is returned whose public fields are all non-null.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R;

public final class ResultPreviewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayoutCompat buttonContainer;

  public final MaterialCardView cardView;

  public final AppCompatImageView imageContainer;

  public final MaterialButton measureMoreButton;

  public final MaterialButton previewButton;

  public final MaterialButton shareButton;

  public final MaterialToolbar toolbar;

  /**
   * Only bind calls this, after every view has been found; it just keeps the references.
   */
  private ResultPreviewBinding(ConstraintLayout rootView,
      LinearLayoutCompat buttonContainer, MaterialCardView cardView,
      AppCompatImageView imageContainer, MaterialButton measureMoreButton,
      MaterialButton previewButton, MaterialButton shareButton,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.cardView = cardView;
    this.imageContainer = imageContainer;
    this.measureMoreButton = measureMoreButton;
    this.previewButton = previewButton;
    this.shareButton = shareButton;
    this.toolbar = toolbar;
  }

  /**
   * Requires a ConstraintLayout root containing all seven ids; the search order decides which
   * single id is named when more than one is missing.
   */
  public static ResultPreviewBinding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each null result breaks out of this labeled block, so the return inside it is skipped and
    // the exception below is built.
    missingId: {
      id = R.id.button_container;
      LinearLayoutCompat buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image_container;
      AppCompatImageView imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.measure_more;
      MaterialButton measureMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (measureMoreButton == null) {
        break missingId;
      }

      id = R.id.preview;
      MaterialButton previewButton = ViewBindings.findChildViewById(rootView, id);
      if (previewButton == null) {
        break missingId;
      }

      id = R.id.share;
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // Unlike the other six, the toolbar id comes from another package's R class, so the layout
      // must use that id for its toolbar.
      id = com.unity3d.player.R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast is the last check; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ResultPreviewBinding((ConstraintLayout) rootView, buttonContainer, cardView,
          imageContainer, measureMoreButton, previewButton, shareButton, toolbar);
    }
    // id holds the last assigned value; if the share button is missing, the message names the
    // share entry and the toolbar is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
