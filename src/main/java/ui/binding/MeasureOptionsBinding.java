/*
 * Collects typed references to the views of a measure options screen, including a shimmer banner
 * ad view, a back icon and several text views. The static bind method is the only source of
 * instances. It looks up eleven children of an inflated ConstraintLayout root in a fixed order and
 * passes them to the private constructor, or throws on the first one it cannot find.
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

public final class MeasureOptionsBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; unlike the other fields it is not looked up
   * by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView actionGetPro;

  @NonNull
  public final PhShimmerBannerAdView bannerAds;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final LinearLayout detailsDescription;

  @NonNull
  public final TextView divOne;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final TextView tvAutoDetectionMeasure;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvLineMeasure;

  @NonNull
  public final TextView tvMultilineMeasure;

  /**
   * Parameter order has to match the argument order in bind; five of the eleven views are
   * TextViews, so a swap among them compiles without error.
   */
  private MeasureOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView actionGetPro, @NonNull PhShimmerBannerAdView bannerAds,
      @NonNull LinearLayout bottomView, @NonNull LinearLayout detailsDescription,
      @NonNull TextView divOne, @NonNull AppCompatImageView ivBack, @NonNull RelativeLayout topView,
      @NonNull TextView tvAutoDetectionMeasure, @NonNull TextView tvContinue,
      @NonNull TextView tvLineMeasure, @NonNull TextView tvMultilineMeasure) {
    this.rootView = rootView;
    this.actionGetPro = actionGetPro;
    this.bannerAds = bannerAds;
    this.bottomView = bottomView;
    this.detailsDescription = detailsDescription;
    this.divOne = divOne;
    this.ivBack = ivBack;
    this.topView = topView;
    this.tvAutoDetectionMeasure = tvAutoDetectionMeasure;
    this.tvContinue = tvContinue;
    this.tvLineMeasure = tvLineMeasure;
    this.tvMultilineMeasure = tvMultilineMeasure;
  }

  @NonNull
  public static MeasureOptionsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the id it was
    // searching for, which the code after the block turns into the error message.
    missingId: {
      id = R.id.actionGetPro;
      AppCompatTextView actionGetPro = ViewBindings.findChildViewById(rootView, id);
      if (actionGetPro == null) {
        break missingId;
      }

      id = R.id.banner_ads;
      PhShimmerBannerAdView bannerAds = ViewBindings.findChildViewById(rootView, id);
      if (bannerAds == null) {
        break missingId;
      }

      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.detailsDescription;
      LinearLayout detailsDescription = ViewBindings.findChildViewById(rootView, id);
      if (detailsDescription == null) {
        break missingId;
      }

      id = R.id.div_one;
      TextView divOne = ViewBindings.findChildViewById(rootView, id);
      if (divOne == null) {
        break missingId;
      }

      // This id comes from a library R class rather than the app's own R, and its integer value
      // must equal the id the layout gives the back icon.
      id = com.unity3d.player.R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.top_view;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_auto_detection_measure;
      TextView tvAutoDetectionMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoDetectionMeasure == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_line_measure;
      TextView tvLineMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvLineMeasure == null) {
        break missingId;
      }

      id = R.id.tv_multiline_measure;
      TextView tvMultilineMeasure = ViewBindings.findChildViewById(rootView, id);
      if (tvMultilineMeasure == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout, and that check comes after every id check.
      return new MeasureOptionsBinding((ConstraintLayout) rootView, actionGetPro, bannerAds,
          bottomView, detailsDescription, divOne, ivBack, topView, tvAutoDetectionMeasure,
          tvContinue, tvLineMeasure, tvMultilineMeasure);
    }
    // Example: a layout lacking only tv_continue passes the eight lookups before it and gets a
    // message ending in id/tv_continue; if an earlier id is also absent, that earlier one is
    // reported instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
