/*
 * Collects an already inflated hierarchy's views into typed public fields plus one nested
 * EmptyStateBinding, and bind is the only way to build it. bind looks up nine required child ids
 * in a fixed order and stops at the first absent one. For no_data it wraps the found view with
 * EmptyStateBinding.bind before it continues. When every lookup passes, it casts the root and
 * calls the private constructor, which stores each view by parameter name. Otherwise it turns the
 * last attempted id into a resource name and throws NullPointerException.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R;

/**
 * Holds the views of a layout whose root is a ConstraintLayout. The no_data child is wrapped in
 * its own nested EmptyStateBinding.
 */
public final class FragmentDashboardBinding {
  /**
   * Set only after every child lookup has passed, and it holds the same object bind searched,
   * because a cast never copies.
   */
  private final ConstraintLayout rootView;

  public final MaterialButton actionDemoButton;

  public final CardView tutorialCard;

  public final AppCompatImageButton measureButton;

  public final AppCompatImageView closeButton;

  public final AppCompatImageView backButton;

  public final AppCompatImageView imageView;

  /**
   * Wraps the no_data view found under the root. EmptyStateBinding adds no checks, so this field's
   * root is exactly the view whose presence bind verified.
   */
  public final EmptyStateBinding emptyState;

  public final RecyclerView recyclerView;

  public final RelativeLayout topLayout;

  /**
   * The order imageView, backButton, closeButton differs from the field order. All three share one
   * type, so swapped arguments would still compile and silently mix up the fields.
   */
  private FragmentDashboardBinding(ConstraintLayout rootView,
      MaterialButton actionDemoButton, CardView tutorialCard,
      AppCompatImageButton measureButton, AppCompatImageView imageView,
      AppCompatImageView backButton, AppCompatImageView closeButton,
      EmptyStateBinding emptyState, RecyclerView recyclerView,
      RelativeLayout topLayout) {
    this.rootView = rootView;
    this.actionDemoButton = actionDemoButton;
    this.tutorialCard = tutorialCard;
    this.measureButton = measureButton;
    // Fields are assigned by name, so closeButton, backButton and imageView each get their own
    // parameter despite the differing order. bind passes imageView, backButton, closeButton, which
    // matches the parameter order.
    this.closeButton = closeButton;
    this.backButton = backButton;
    this.imageView = imageView;
    this.emptyState = emptyState;
    this.recyclerView = recyclerView;
    this.topLayout = topLayout;
  }

  /**
   * Checks each required view under rootView in a fixed order. The first absent one ends the
   * lookup and is the only one reported.
   */
  public static FragmentDashboardBinding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Every failed lookup breaks out of this block, and the block otherwise ends in return, so the
    // code after it runs only for an absent view. With both actionDemo and iv absent, id holds the
    // actionDemo id at the break and only that one is reported.
    missingId: {
      id = R.id.actionDemo;
      // The generic lookup's result is cast to the local's type, so a view with this id but
      // another class throws ClassCastException instead of breaking.
      MaterialButton actionDemoButton = ViewBindings.findChildViewById(rootView, id);
      if (actionDemoButton == null) {
        break missingId;
      }

      id = R.id.cvTutorial;
      CardView tutorialCard = ViewBindings.findChildViewById(rootView, id);
      if (tutorialCard == null) {
        break missingId;
      }

      id = R.id.ibMeasure;
      AppCompatImageButton measureButton = ViewBindings.findChildViewById(rootView, id);
      if (measureButton == null) {
        break missingId;
      }

      id = R.id.iv;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // This id comes from com.unity3d.player.R, not this app's R class.
      id = com.unity3d.player.R.id.iv_back;
      // This is the fifth lookup, after iv and before ivCross. If it fails, the id is still turned
      // into a name through rootView's Resources, like any other.
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ivCross;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.no_data;
      // Only the presence of no_data is checked here, so it is read as a plain View. Its children
      // are bound in the next step.
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // This nested bind runs before recycleView and top_view are looked up.
      EmptyStateBinding binding_emptyState = EmptyStateBinding.bind(emptyState);

      id = R.id.recycleView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_view;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast happens only after all lookups pass. A root of another type raises
      // ClassCastException rather than the missing-view error.
      return new FragmentDashboardBinding((ConstraintLayout) rootView, actionDemoButton,
          tutorialCard, measureButton, imageView, backButton, closeButton, binding_emptyState,
          recyclerView, topLayout);
    }
    // Resolves the last attempted id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers get either every field set or an exception.
    // The message ends in the entry name, for example ":id/top_view" when only top_view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
