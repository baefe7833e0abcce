/*
 * Wraps a layout whose ConstraintLayout root holds a banner ad view, two cards, a ListView, a
 * number wheel, a toolbar and two text views, giving each one a typed final field. Callers either
 * inflate the layout resource through an inflate method or pass an existing root to bind. Both
 * inflate paths end in bind, which resolves all eight ids in a fixed order and fails on the first
 * one that is absent.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.scanner.pickerlibrary.NumberWheelLayout;
import com.zipoapps.ads.PhShimmerBannerAdView;

import app.ids.LayoutIds;
import app.ids.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class NumberPickerListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhShimmerBannerAdView bannerAd;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final ListView listView;

  @NonNull
  public final NumberWheelLayout numberWheel;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  private NumberPickerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhShimmerBannerAdView bannerAd, @NonNull CardView firstCard,
      @NonNull CardView secondCard, @NonNull ListView listView,
      @NonNull NumberWheelLayout numberWheel, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.listView = listView;
    this.numberWheel = numberWheel;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberPickerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberPickerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false even when parent is given. The inflater can still build layout parameters
    // for root from parent, and the call returns root itself rather than parent, which bind needs
    // as the ConstraintLayout to cast.
    View root = inflater.inflate(LayoutIds.numberPickerList, parent, false);
    if (attachToParent) {
      // Adding root here yields the same attached result as inflating with attach true, while
      // root, not parent, still goes to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberPickerListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = ViewIds.bannerAd;
      PhShimmerBannerAdView bannerAd =
          ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = ViewIds.firstCard;
      CardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = ViewIds.secondCard;
      CardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = ViewIds.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = ViewIds.numberWheel;
      NumberWheelLayout numberWheel =
          ViewBindings.findChildViewById(rootView, id);
      if (numberWheel == null) {
        break missingId;
      }

      id = ViewIds.pickerToolbar;
      // toolbar, titleText and subtitleText come from the ids pickerToolbar, pickerTitleText and
      // pickerSubtitleText, not from ids named like the fields.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.pickerTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.pickerSubtitleText;
      AppCompatTextView subtitleText =
          ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The two cards share a type, as do the two text views, so swapping them in this list would
      // still compile; the order must follow the constructor's parameters.
      return new NumberPickerListBinding((ConstraintLayout) rootView, bannerAd, firstCard,
          secondCard, listView, numberWheel, toolbar, titleText, subtitleText);
    }
    // Reached only by a break. For example, if the banner ad and both cards are found but the list
    // is not, id equals ViewIds.listView here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
