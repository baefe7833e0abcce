/*
 * Binds a layout whose ConstraintLayout root holds a banner ad view, two buttons, an image, a
 * toolbar, three container layouts and a title text, plus an included block of twelve cells bound
 * through CellGridBinding. Callers inflate the layout resource through inflate or bind an existing
 * root; both routes end in bind. bind resolves the ids in a fixed order and nests a
 * CellGridBinding partway through. It returns only when every view, including all twelve cells,
 * was found.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.zipoapps.ads.PhShimmerBannerAdView;

import app.ids.ViewIds;
import app.ids.LayoutIds;
import androidx.viewbinding.ViewBindings;

public final class ToolbarBannerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhShimmerBannerAdView bannerAd;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds a nested binding rather than a view: its getRoot gives the included LinearLayout, and
   * its cell fields reach the views inside it.
   */
  @NonNull
  public final CellGridBinding includedCells;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order differs from field declaration order, and bind passes arguments in this
   * order. Both buttons are MaterialButton, so swapping them would compile.
   */
  private ToolbarBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhShimmerBannerAdView bannerAd, @NonNull MaterialButton firstButton,
      @NonNull MaterialButton secondButton, @NonNull ImageView imageView,
      @NonNull MaterialToolbar toolbar, @NonNull RelativeLayout relativeLayout,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout linearLayout,
      @NonNull CellGridBinding includedCells, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.imageView = imageView;
    this.toolbar = toolbar;
    this.relativeLayout = relativeLayout;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.includedCells = includedCells;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns root rather than parent; parent, if given, still
    // supplies layout parameters. With attachToParent true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(LayoutIds.toolbarBanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBannerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = ViewIds.bannerAd;
      PhShimmerBannerAdView bannerAd =
          ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = ViewIds.primaryButton;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds.secondaryButton;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.layoutContainer;
      // Read from ViewIds.layoutContainer, the id RecyclerButtonsBinding reads as a LinearLayout.
      // Here the view under it must be a RelativeLayout, or this assignment throws
      // ClassCastException.
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = ViewIds.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = ViewIds.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = ViewIds.includedCells;
      // Fetched as a plain View because only its presence is checked here. CellGridBinding.bind
      // then casts it to LinearLayout and searches for the cells inside it.
      View includedCells = ViewBindings.findChildViewById(rootView, id);
      if (includedCells == null) {
        break missingId;
      }
      // A missing cell does not break out of this block. The nested bind throws its own
      // NullPointerException, and its message names the cell id, not includedCells.
      CellGridBinding binding_includedCells = CellGridBinding.bind(includedCells);

      // titleText is looked up after the nested binding. If a root lacks both a cell and
      // titleText, the error names the cell and titleText is never checked.
      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ToolbarBannerBinding((ConstraintLayout) rootView, bannerAd, firstButton,
          secondButton, imageView, toolbar, relativeLayout, frameLayout, linearLayout,
          binding_includedCells, titleText);
    }
    // Reached only by a break. For example, if everything up to linearLayout is found but
    // includedCells is not, id equals ViewIds.includedCells and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
