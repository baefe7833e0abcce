/*
 * Gives typed access to a form layout with a RelativeLayout root. inflate builds it from
 * LayoutIds.formLayout, optionally attaches it, and passes the root to bind. bind looks up
 * twenty-six required children by id and stores them in public final fields: four row layouts, a
 * footer layout, five images, two buttons, six radio buttons and eight text views. Any absent
 * child stops bind with a NullPointerException naming the first missing id, so no partial binding
 * exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBindings;

import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class FormLayoutBinding {
  private final RelativeLayout rootView;

  public final LinearLayout topRowLayout;

  public final LinearLayout secondRowLayout;

  public final LinearLayout thirdRowLayout;

  public final LinearLayout bottomRowLayout;

  public final ImageView previewImage;

  public final AppCompatButton actionButton;

  /**
   * The six radio buttons are found one by one, the extra one last. This class groups none of them
   * and sets no checked state, so any exclusivity must come from the layout or from callers.
   */
  public final RadioButton primaryRadio;

  public final RadioButton secondaryRadio;

  public final ImageView iconImageOne;

  public final ImageView iconImageTwo;

  public final ImageView iconImageThree;

  public final ImageView iconImageFour;

  public final RelativeLayout footerLayout;

  public final RadioButton optionRadioOne;

  public final RadioButton optionRadioTwo;

  public final RadioButton optionRadioThree;

  public final AppCompatButton confirmButton;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView valueText;

  public final TextView captionText;

  public final TextView hintText;

  public final TextView detailText;

  public final TextView summaryText;

  public final TextView footnoteText;

  public final RadioButton extraRadio;

  /**
   * Private, so bind is the only way to build an instance. The parameters are positional and
   * repeat types such as TextView eight times, so a swapped pair compiles but fills the wrong
   * fields.
   */
  private FormLayoutBinding(RelativeLayout rootView, LinearLayout topRowLayout,
      LinearLayout secondRowLayout, LinearLayout thirdRowLayout,
      LinearLayout bottomRowLayout, ImageView previewImage,
      AppCompatButton actionButton, RadioButton primaryRadio,
      RadioButton secondaryRadio, ImageView iconImageOne, ImageView iconImageTwo,
      ImageView iconImageThree, ImageView iconImageFour, RelativeLayout footerLayout,
      RadioButton optionRadioOne, RadioButton optionRadioTwo,
      RadioButton optionRadioThree, AppCompatButton confirmButton, TextView titleText,
      TextView subtitleText, TextView valueText, TextView captionText,
      TextView hintText, TextView detailText, TextView summaryText,
      TextView footnoteText, RadioButton extraRadio) {
    this.rootView = rootView;
    this.topRowLayout = topRowLayout;
    this.secondRowLayout = secondRowLayout;
    this.thirdRowLayout = thirdRowLayout;
    this.bottomRowLayout = bottomRowLayout;
    this.previewImage = previewImage;
    this.actionButton = actionButton;
    this.primaryRadio = primaryRadio;
    this.secondaryRadio = secondaryRadio;
    this.iconImageOne = iconImageOne;
    this.iconImageTwo = iconImageTwo;
    this.iconImageThree = iconImageThree;
    this.iconImageFour = iconImageFour;
    this.footerLayout = footerLayout;
    this.optionRadioOne = optionRadioOne;
    this.optionRadioTwo = optionRadioTwo;
    this.optionRadioThree = optionRadioThree;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.captionText = captionText;
    this.hintText = hintText;
    this.detailText = detailText;
    this.summaryText = summaryText;
    this.footnoteText = footnoteText;
    this.extraRadio = extraRadio;
  }

  /**
   * Returns the view given to bind, already cast to the layout's RelativeLayout root.
   */
  public RelativeLayout getRootView() {
    return rootView;
  }

  /**
   * No parent: the root's layout parameters are not resolved against a container, and the caller
   * must add the returned root itself.
   */
  public static FormLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FormLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the form's own root for bind; a non-null
    // parent only supplies layout parameters here.
    View root = inflater.inflate(LayoutIds.formLayout, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true; bind then runs on a root that is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FormLayoutBinding bind(View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups follow field order and stop at the first null. For example, with both the hint text
    // and the extra radio button absent, only ViewIds.formHintText is reported; the extra radio is
    // reported on a later bind, once the hint exists.
    missingId: {
      id = ViewIds.formTopRow;
      // A view of a different class under this id fails with ClassCastException at this
      // assignment, because the lookup's return type is inferred from the variable; only an absent
      // view takes the break.
      LinearLayout topRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (topRowLayout == null) {
        break missingId;
      }

      id = ViewIds.formSecondRow;
      LinearLayout secondRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondRowLayout == null) {
        break missingId;
      }

      id = ViewIds.formThirdRow;
      LinearLayout thirdRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdRowLayout == null) {
        break missingId;
      }

      id = ViewIds.formBottomRow;
      LinearLayout bottomRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomRowLayout == null) {
        break missingId;
      }

      id = ViewIds.formPreviewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = ViewIds.formActionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.formPrimaryRadio;
      RadioButton primaryRadio = ViewBindings.findChildViewById(rootView, id);
      if (primaryRadio == null) {
        break missingId;
      }

      id = ViewIds.formSecondaryRadio;
      RadioButton secondaryRadio = ViewBindings.findChildViewById(rootView, id);
      if (secondaryRadio == null) {
        break missingId;
      }

      id = ViewIds.formIconOne;
      ImageView iconImageOne = ViewBindings.findChildViewById(rootView, id);
      if (iconImageOne == null) {
        break missingId;
      }

      id = ViewIds.formIconTwo;
      ImageView iconImageTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconImageTwo == null) {
        break missingId;
      }

      id = ViewIds.formIconThree;
      ImageView iconImageThree = ViewBindings.findChildViewById(rootView, id);
      if (iconImageThree == null) {
        break missingId;
      }

      id = ViewIds.formIconFour;
      ImageView iconImageFour = ViewBindings.findChildViewById(rootView, id);
      if (iconImageFour == null) {
        break missingId;
      }

      // The footer is a RelativeLayout, unlike the four LinearLayout rows, so its declared type
      // must match that view in the layout.
      id = ViewIds.formFooter;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ViewIds.formOptionOne;
      RadioButton optionRadioOne = ViewBindings.findChildViewById(rootView, id);
      if (optionRadioOne == null) {
        break missingId;
      }

      id = ViewIds.formOptionTwo;
      RadioButton optionRadioTwo = ViewBindings.findChildViewById(rootView, id);
      if (optionRadioTwo == null) {
        break missingId;
      }

      id = ViewIds.formOptionThree;
      RadioButton optionRadioThree = ViewBindings.findChildViewById(rootView, id);
      if (optionRadioThree == null) {
        break missingId;
      }

      id = ViewIds.formConfirmButton;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The eight text views are plain TextView lookups; their order only decides which id an
      // error names when several are missing.
      id = ViewIds.formTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.formSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.formValueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ViewIds.formCaptionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ViewIds.formHintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ViewIds.formDetailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ViewIds.formSummaryText;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = ViewIds.formFootnoteText;
      TextView footnoteText = ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      // The extra radio button is the last lookup, so an error naming it means all twenty-five
      // earlier children were found.
      id = ViewIds.formExtraRadio;
      RadioButton extraRadio = ViewBindings.findChildViewById(rootView, id);
      if (extraRadio == null) {
        break missingId;
      }

      // The root is cast only after all twenty-six children were found, so a root of another type
      // fails with ClassCastException on an otherwise complete layout.
      return new FormLayoutBinding((RelativeLayout) rootView, topRowLayout, secondRowLayout,
          thirdRowLayout, bottomRowLayout, previewImage, actionButton, primaryRadio, secondaryRadio,
          iconImageOne, iconImageTwo, iconImageThree, iconImageFour, footerLayout, optionRadioOne,
          optionRadioTwo, optionRadioThree, confirmButton, titleText, subtitleText, valueText,
          captionText, hintText, detailText, summaryText, footnoteText, extraRadio);
    }
    // id still holds the value set before the failed lookup, since every break follows its own
    // assignment; getResourceName gives the package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
