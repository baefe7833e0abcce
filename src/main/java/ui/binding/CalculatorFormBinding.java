/*
 * Turns an inflated form layout into typed view references. bind looks up eight views under the
 * given root by id, in a fixed order, and passes them to the private constructor, so every public
 * field of a returned object has been found. The first id not found stops the lookups, and its
 * resource name goes into the thrown exception, so no partly filled object is ever returned.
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

public final class CalculatorFormBinding {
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
   * Private so that only bind, after checking every view, builds an instance; the arguments are
   * stored as given.
   */
  private CalculatorFormBinding(ScrollView rootView, LinearLayout adsContainer,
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
   * Requires rootView to be a ScrollView whose descendants carry all eight ids. Lookups stop at
   * the first failure, so if both spinner ids were absent only spinner1 would be named.
   */
  public static CalculatorFormBinding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and landing on the
    // exception code after it.
    missingId: {
      id = R.id.adsNative;
      LinearLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      // This id and the next come from another package's R class, unlike the rest, so the layout's
      // two inputs must carry those ids.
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

      // The cast runs only after all eight lookups succeed; a root of any other type fails here
      // with ClassCastException.
      return new CalculatorFormBinding((ScrollView) rootView, adsContainer, inputFirst, inputSecond,
          spinnerFirst, spinnerSecond, calculateLayout, clearLayout, descriptionText);
    }
    // id still holds the value assigned just before the failed lookup; with spinner1 missing,
    // getResourceName yields a package:type/entry name ending in id/spinner1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
