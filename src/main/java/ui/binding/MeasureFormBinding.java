/*
 * Gives typed access to the eight views of a measurement form. Its static bind method searches the
 * root's descendants id by id and builds the object only when all are present, which makes the
 * private constructor unreachable with a missing view. If any lookup returns null, the id that
 * failed is resolved to its resource name and reported in a NullPointerException instead.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R;

public final class MeasureFormBinding {
  private final ScrollView rootView;

  public final LinearLayout adsContainer;

  public final RelativeLayout calculateLayout;

  public final RelativeLayout clearLayout;

  public final AppCompatTextView descriptionText;

  public final AppCompatEditText inputFirst;

  public final AppCompatEditText inputSecond;

  public final AppCompatSpinner spinnerFirst;

  public final AppCompatSpinner spinnerSecond;

  /**
   * Reachable only from bind; it assumes every argument was already checked to be non-null and
   * copies the references into the final fields.
   */
  private MeasureFormBinding(ScrollView rootView, LinearLayout adsContainer,
      AppCompatEditText inputFirst, AppCompatEditText inputSecond,
      AppCompatSpinner spinnerFirst, AppCompatSpinner spinnerSecond,
      RelativeLayout calculateLayout, RelativeLayout clearLayout,
      AppCompatTextView descriptionText) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.inputFirst = inputFirst;
    this.inputSecond = inputSecond;
    this.spinnerFirst = spinnerFirst;
    this.spinnerSecond = spinnerSecond;
    this.calculateLayout = calculateLayout;
    this.clearLayout = clearLayout;
    this.descriptionText = descriptionText;
  }

  /**
   * The ids are checked in the order written, and at most one missing id is reported per call,
   * even when several views are absent. The root must itself be a ScrollView.
   */
  public static MeasureFormBinding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Breaking here jumps past the return to the error path, so the code after the block runs only
    // for a missing view.
    missingId: {
      id = R.id.adsNative;
      LinearLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      // The two input ids use a separate package's R class; the form's layout must define views
      // under those same ids.
      id = com.unity3d.player.R.id.item1;
      AppCompatEditText inputFirst = ViewBindings.findChildViewById(rootView, id);
      if (inputFirst == null) {
        break missingId;
      }

      id = com.unity3d.player.R.id.item2;
      AppCompatEditText inputSecond = ViewBindings.findChildViewById(rootView, id);
      if (inputSecond == null) {
        break missingId;
      }

      id = R.id.spinner1;
      AppCompatSpinner spinnerFirst = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFirst == null) {
        break missingId;
      }

      id = R.id.spinner2;
      AppCompatSpinner spinnerSecond = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSecond == null) {
        break missingId;
      }

      id = R.id.textViewCalculate;
      RelativeLayout calculateLayout = ViewBindings.findChildViewById(rootView, id);
      if (calculateLayout == null) {
        break missingId;
      }

      id = R.id.textViewClear;
      RelativeLayout clearLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearLayout == null) {
        break missingId;
      }

      id = R.id.tvDes;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the cast to ScrollView then throws
      // ClassCastException for any other root type.
      return new MeasureFormBinding((ScrollView) rootView, adsContainer, inputFirst, inputSecond,
          spinnerFirst, spinnerSecond, calculateLayout, clearLayout, descriptionText);
    }
    // Because id is reassigned before each lookup, it names exactly the view that was missing,
    // e.g. the tvDes entry when only the description text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
