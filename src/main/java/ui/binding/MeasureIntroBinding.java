/*
 * Wraps an inflated intro screen layout, finding its seven child views once by id and holding them
 * in final fields so callers can reach them without searching again. The static bind method is the
 * only way to build an instance. It checks each required view in a fixed order and, at the first
 * one absent, throws a NullPointerException naming that view's resource. The root view is cast to
 * ConstraintLayout and stored both as the private root and as the public container.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R;

import androidx.viewbinding.ViewBindings;

public final class MeasureIntroBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton actionMeasure;

  public final AppCompatTextView actionTutorial;

  public final ConstraintLayout container;

  public final LottieAnimationView imageView;

  public final AppCompatTextView subTitle;

  public final AppCompatTextView subTitleTutorial;

  public final AppCompatTextView title;

  public final AppCompatTextView titleTutorial;

  private MeasureIntroBinding(ConstraintLayout rootView, MaterialButton actionMeasure,
      AppCompatTextView actionTutorial, ConstraintLayout container, LottieAnimationView imageView,
      AppCompatTextView subTitle, AppCompatTextView subTitleTutorial, AppCompatTextView title,
      AppCompatTextView titleTutorial) {
    this.rootView = rootView;
    this.actionMeasure = actionMeasure;
    this.actionTutorial = actionTutorial;
    this.container = container;
    this.imageView = imageView;
    this.subTitle = subTitle;
    this.subTitleTutorial = subTitleTutorial;
    this.title = title;
    this.titleTutorial = titleTutorial;
  }

  /**
   * Precondition: rootView must be a ConstraintLayout. The cast comes third, after both action
   * views are found, so a root of another type throws ClassCastException only then.
   */
  public static MeasureIntroBinding bind(View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      id = R.id.actionMeasure;
      MaterialButton actionMeasure = ViewBindings.findChildViewById(rootView, id);
      if (actionMeasure == null) {
        break missingId;
      }

      id = R.id.actionTutorial;
      AppCompatTextView actionTutorial = ViewBindings.findChildViewById(rootView, id);
      if (actionTutorial == null) {
        break missingId;
      }

      // The root also serves as the container, so this step needs no lookup and never leaves the
      // block.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // This id and the title id come from different R classes than the other ids, so a lookup
      // matches only if the child carries that exact id value.
      id = com.unity3d.player.R.id.imageView;
      LottieAnimationView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.sub_title;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.sub_title_tutorial;
      AppCompatTextView subTitleTutorial = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTutorial == null) {
        break missingId;
      }

      id = com.unity3d.ads.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_tutorial;
      AppCompatTextView titleTutorial = ViewBindings.findChildViewById(rootView, id);
      if (titleTutorial == null) {
        break missingId;
      }

      return new MeasureIntroBinding((ConstraintLayout) rootView, actionMeasure, actionTutorial,
          container, imageView, subTitle, subTitleTutorial, title, titleTutorial);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null. For
    // example, if sub_title is missing, the message names sub_title and no later view is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
