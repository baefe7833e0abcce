/*
 * Gives typed access to the crop editor screen. inflate builds the tree from
 * LayoutIds.cropEditorLayout, optionally attaches it to a parent, and hands the root to bind. bind
 * fetches thirty-two required children by id into public final fields and casts the root to
 * ConstraintLayout. An instance exists only when every lookup succeeded; otherwise bind throws a
 * NullPointerException naming the first id, in lookup order, that was absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.wang.avi.AVLoadingIndicatorView;
import com.zipoapps.ads.PhShimmerBannerAdView;

import me.pqpo.smartcropperlib.view.CropImageView;

import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class CropEditorBinding {
  /**
   * Set only by the private constructor and returned by getRootView; its ConstraintLayout type is
   * enforced by the cast in bind, not by inflation.
   */
  private final ConstraintLayout rootView;

  public final PhShimmerBannerAdView bannerAdView;

  public final LinearLayout topLayout;

  public final CropImageView cropImageView;

  public final ImageView previewImage;

  public final FrameLayout frameOne;

  public final FrameLayout frameTwo;

  /**
   * A Guideline only positions other views inside the ConstraintLayout, yet it is a required
   * lookup here, so removing it from the layout makes bind fail.
   */
  public final Guideline guideline;

  public final LinearLayout middleLayout;

  public final RelativeLayout overlayLayout;

  /**
   * The seven row fields are independent. Adding or removing one means changing the field, the
   * constructor parameter, the lookup and the constructor call together, keeping their positions
   * matched.
   */
  public final LinearLayout rowOne;

  public final LinearLayout rowTwo;

  public final LinearLayout rowThree;

  public final LinearLayout rowFour;

  public final LinearLayout rowFive;

  public final LinearLayout rowSix;

  public final LinearLayout rowSeven;

  public final RelativeLayout rightOverlayLayout;

  public final ProgressBar progressBar;

  public final MaterialToolbar toolbar;

  public final MaterialTextView titleText;

  public final RelativeLayout panelLayout;

  public final ShapeableImageView cornerImage;

  public final RelativeLayout loaderLayout;

  public final AVLoadingIndicatorView loadingIndicator;

  public final LinearLayout listLayout;

  public final RecyclerView recyclerView;

  public final AppCompatTextView labelText;

  public final SeekBar seekBar;

  public final TabLayout tabLayout;

  public final ShapeableImageView thumbnailImage;

  /**
   * Typed as plain View, so the lookup accepts any view class under that id and callers get only
   * View methods on it.
   */
  public final View dividerView;

  public final ViewPager2 viewPager;

  /**
   * Private, so bind is the only way to build an instance. All arguments are positional and many
   * share a type, so swapping two LinearLayout or RelativeLayout arguments still compiles but
   * stores views in the wrong fields.
   */
  private CropEditorBinding(ConstraintLayout rootView, PhShimmerBannerAdView bannerAdView,
      LinearLayout topLayout, CropImageView cropImageView, ImageView previewImage,
      FrameLayout frameOne, FrameLayout frameTwo, Guideline guideline,
      LinearLayout middleLayout, RelativeLayout overlayLayout,
      LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree,
      LinearLayout rowFour, LinearLayout rowFive, LinearLayout rowSix,
      LinearLayout rowSeven, RelativeLayout rightOverlayLayout,
      ProgressBar progressBar, MaterialToolbar toolbar, MaterialTextView titleText,
      RelativeLayout panelLayout, ShapeableImageView cornerImage,
      RelativeLayout loaderLayout, AVLoadingIndicatorView loadingIndicator,
      LinearLayout listLayout, RecyclerView recyclerView, AppCompatTextView labelText,
      SeekBar seekBar, TabLayout tabLayout, ShapeableImageView thumbnailImage,
      View dividerView, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.topLayout = topLayout;
    this.cropImageView = cropImageView;
    this.previewImage = previewImage;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.guideline = guideline;
    this.middleLayout = middleLayout;
    this.overlayLayout = overlayLayout;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.rowSeven = rowSeven;
    this.rightOverlayLayout = rightOverlayLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.panelLayout = panelLayout;
    this.cornerImage = cornerImage;
    this.loaderLayout = loaderLayout;
    this.loadingIndicator = loadingIndicator;
    this.listLayout = listLayout;
    this.recyclerView = recyclerView;
    this.labelText = labelText;
    this.seekBar = seekBar;
    this.tabLayout = tabLayout;
    this.thumbnailImage = thumbnailImage;
    this.dividerView = dividerView;
    this.viewPager = viewPager;
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root's XML layout parameters are not resolved against a
   * container, and the tree stays detached until the caller adds it.
   */
  public static CropEditorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CropEditorBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's own root, which bind needs; a
    // non-null parent still supplies the layout parameters for that root.
    View root = inflater.inflate(LayoutIds.cropEditorLayout, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing, the root is already inside the parent
    // when the exception propagates.
    return bind(root);
  }

  public static CropEditorBinding bind(View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first null. For example, if both the top layout
    // and the seek bar are absent, only the id in ViewIds.cropTopLayout is reported and no later
    // lookup runs; once that is fixed, the next bind reports the seek bar.
    missingId: {
      id = ViewIds.cropBannerAdView;
      // findChildViewById returns a generic type inferred from the assignment. A view of the wrong
      // class under this id therefore fails with ClassCastException here instead of yielding null,
      // and only a truly absent view takes the break path.
      PhShimmerBannerAdView bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = ViewIds.cropTopLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = ViewIds.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = ViewIds.cropPreviewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = ViewIds.cropFrameOne;
      FrameLayout frameOne = ViewBindings.findChildViewById(rootView, id);
      if (frameOne == null) {
        break missingId;
      }

      id = ViewIds.cropFrameTwo;
      FrameLayout frameTwo = ViewBindings.findChildViewById(rootView, id);
      if (frameTwo == null) {
        break missingId;
      }

      id = ViewIds.cropGuideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.cropMiddleLayout;
      LinearLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = ViewIds.cropOverlayLayout;
      RelativeLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      // Each row is found by its own id, not through its neighbours, so the order of these lookups
      // only changes which id an error reports.
      id = ViewIds.cropRowOne;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = ViewIds.cropRowTwo;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = ViewIds.cropRowThree;
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = ViewIds.cropRowFour;
      LinearLayout rowFour = ViewBindings.findChildViewById(rootView, id);
      if (rowFour == null) {
        break missingId;
      }

      id = ViewIds.cropRowFive;
      LinearLayout rowFive = ViewBindings.findChildViewById(rootView, id);
      if (rowFive == null) {
        break missingId;
      }

      id = ViewIds.cropRowSix;
      LinearLayout rowSix = ViewBindings.findChildViewById(rootView, id);
      if (rowSix == null) {
        break missingId;
      }

      id = ViewIds.cropRowSeven;
      LinearLayout rowSeven = ViewBindings.findChildViewById(rootView, id);
      if (rowSeven == null) {
        break missingId;
      }

      id = ViewIds.cropRightOverlay;
      RelativeLayout rightOverlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightOverlayLayout == null) {
        break missingId;
      }

      id = ViewIds.cropProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.cropToolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.cropTitleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.cropPanel;
      RelativeLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      id = ViewIds.cropCornerImage;
      ShapeableImageView cornerImage = ViewBindings.findChildViewById(rootView, id);
      if (cornerImage == null) {
        break missingId;
      }

      id = ViewIds.cropLoader;
      RelativeLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = ViewIds.cropLoadingIndicator;
      AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = ViewIds.cropListLayout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = ViewIds.cropRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.cropLabelText;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.cropSeekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = ViewIds.cropTabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.cropThumbnailImage;
      ShapeableImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = ViewIds.cropDivider;
      // The null check still applies to the plain View divider: any class is accepted, but the id
      // must be present.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The view pager is the last lookup, so an error naming it means all thirty-one earlier
      // children were found.
      id = ViewIds.cropViewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast comes last, after all thirty-two children were found, so a root that is not
      // a ConstraintLayout fails with ClassCastException only on an otherwise complete layout.
      return new CropEditorBinding((ConstraintLayout) rootView, bannerAdView, topLayout,
          cropImageView, previewImage, frameOne, frameTwo, guideline, middleLayout, overlayLayout,
          rowOne, rowTwo, rowThree, rowFour, rowFive, rowSix, rowSeven, rightOverlayLayout,
          progressBar, toolbar, titleText, panelLayout, cornerImage, loaderLayout, loadingIndicator,
          listLayout, recyclerView, labelText, seekBar, tabLayout, thumbnailImage, dividerView,
          viewPager);
    }
    // Reached only through a break, so id still holds the failed lookup's id; getResourceName
    // turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
