/*
 * Holds typed references to the views of a multiple measure screen. These include a shimmer banner
 * ad view, a nativeads container, three RelativeLayouts whose ids end in unit_click and three
 * total_left text views. The static bind method takes an inflated ConstraintLayout root, looks up
 * fourteen children by id in a fixed order, and builds the binding through the private
 * constructor. The first missing child ends the call with a NullPointerException.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R;
import com.zipoapps.ads.PhShimmerBannerAdView;

import androidx.viewbinding.ViewBindings;

public final class MultipleMeasureBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout rather than found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionMultipleMeasure;

  @NonNull
  public final PhShimmerBannerAdView bannerAds;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * Bound from the id nativeads; the field name differs from it only in letter case.
   */
  @NonNull
  public final LinearLayout nativeAds;

  @NonNull
  public final RelativeLayout rlAutoUnitClick;

  @NonNull
  public final RelativeLayout rlLineUnitClick;

  @NonNull
  public final RelativeLayout rlMultipleUnitClick;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final TextView totalLeftAuto;

  @NonNull
  public final TextView totalLeftLine;

  @NonNull
  public final TextView totalLeftMultiple;

  @NonNull
  public final AppCompatTextView tvAutoMeasure;

  @NonNull
  public final TextView tvInappDis;

  @NonNull
  public final AppCompatTextView tvMeasureLine;

  /**
   * Arguments are positional, and the RelativeLayouts and the total_left TextViews share types, so
   * swapping two of them in bind compiles yet binds the wrong view to a field.
   */
  private MultipleMeasureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionMultipleMeasure,
      @NonNull PhShimmerBannerAdView bannerAds, @NonNull AppCompatImageView ivBack,
      @NonNull LinearLayout nativeAds, @NonNull RelativeLayout rlAutoUnitClick,
      @NonNull RelativeLayout rlLineUnitClick, @NonNull RelativeLayout rlMultipleUnitClick,
      @NonNull RelativeLayout topView, @NonNull TextView totalLeftAuto,
      @NonNull TextView totalLeftLine, @NonNull TextView totalLeftMultiple,
      @NonNull AppCompatTextView tvAutoMeasure, @NonNull TextView tvInappDis,
      @NonNull AppCompatTextView tvMeasureLine) {
    this.rootView = rootView;
    this.actionMultipleMeasure = actionMultipleMeasure;
    this.bannerAds = bannerAds;
    this.ivBack = ivBack;
    this.nativeAds = nativeAds;
    this.rlAutoUnitClick = rlAutoUnitClick;
    this.rlLineUnitClick = rlLineUnitClick;
    this.rlMultipleUnitClick = rlMultipleUnitClick;
    this.topView = topView;
    this.totalLeftAuto = totalLeftAuto;
    this.totalLeftLine = totalLeftLine;
    this.totalLeftMultiple = totalLeftMultiple;
    this.tvAutoMeasure = tvAutoMeasure;
    this.tvInappDis = tvInappDis;
    this.tvMeasureLine = tvMeasureLine;
  }

  @NonNull
  public static MultipleMeasureBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // A break leaves this block with id holding the id of the lookup that returned null, so the
    // code after the block can name it.
    missingId: {
      // The resource id and this local keep the spelling mesure while the field is
      // actionMultipleMeasure; the only link between them is the argument position in the
      // constructor call.
      id = R.id.action_multiple_mesure;
      AppCompatTextView actionMultipleMesure = ViewBindings.findChildViewById(rootView, id);
      if (actionMultipleMesure == null) {
        break missingId;
      }

      id = R.id.banner_ads;
      PhShimmerBannerAdView bannerAds = ViewBindings.findChildViewById(rootView, id);
      if (bannerAds == null) {
        break missingId;
      }

      // Taken from a library R class; only the integer value reaches the lookup, so it must match
      // the back icon's id in this layout.
      id = com.unity3d.player.R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.nativeads;
      LinearLayout nativeads = ViewBindings.findChildViewById(rootView, id);
      if (nativeads == null) {
        break missingId;
      }

      id = R.id.rl_auto_unit_click;
      RelativeLayout rlAutoUnitClick = ViewBindings.findChildViewById(rootView, id);
      if (rlAutoUnitClick == null) {
        break missingId;
      }

      id = R.id.rl_line_unit_click;
      RelativeLayout rlLineUnitClick = ViewBindings.findChildViewById(rootView, id);
      if (rlLineUnitClick == null) {
        break missingId;
      }

      id = R.id.rl_multiple_unit_click;
      RelativeLayout rlMultipleUnitClick = ViewBindings.findChildViewById(rootView, id);
      if (rlMultipleUnitClick == null) {
        break missingId;
      }

      id = R.id.top_view;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.total_left_auto;
      TextView totalLeftAuto = ViewBindings.findChildViewById(rootView, id);
      if (totalLeftAuto == null) {
        break missingId;
      }

      id = R.id.total_left_line;
      TextView totalLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (totalLeftLine == null) {
        break missingId;
      }

      id = R.id.total_left_multiple;
      TextView totalLeftMultiple = ViewBindings.findChildViewById(rootView, id);
      if (totalLeftMultiple == null) {
        break missingId;
      }

      // tv_auto_mesure and tv_mesure_line keep that spelling in the layout, so searching the
      // resources for the field names tvAutoMeasure or tvMeasureLine will not find them.
      id = R.id.tv_auto_mesure;
      AppCompatTextView tvAutoMesure = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoMesure == null) {
        break missingId;
      }

      id = R.id.tv_inapp_dis;
      TextView tvInappDis = ViewBindings.findChildViewById(rootView, id);
      if (tvInappDis == null) {
        break missingId;
      }

      id = R.id.tv_mesure_line;
      AppCompatTextView tvMesureLine = ViewBindings.findChildViewById(rootView, id);
      if (tvMesureLine == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root cast here throws
      // ClassCastException if the root is not a ConstraintLayout, after every id check has passed.
      return new MultipleMeasureBinding((ConstraintLayout) rootView, actionMultipleMesure,
          bannerAds, ivBack, nativeads, rlAutoUnitClick, rlLineUnitClick, rlMultipleUnitClick,
          topView, totalLeftAuto, totalLeftLine, totalLeftMultiple, tvAutoMesure, tvInappDis,
          tvMesureLine);
    }
    // Example: a layout missing total_left_line but holding the nine views looked up before it
    // yields a message ending in id/total_left_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
