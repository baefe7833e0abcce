package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.unity3d.player.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binds the ads test layout. Only ads_layout is looked up, because the other exposed view is the
 * root itself.
 */
public final class CustomAdsTestBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  private CustomAdsTestBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adsLayout,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAdsTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root, and the parent only supplies layout
    // params. Attaching happens below.
    View root = inflater.inflate(
        com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.layout.custom_ads_test, parent,
        false);
    // The parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAdsTestBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with its id for the error message.
    int id;
    missingId:
    {
      id = R.id.ads_layout;
      LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      // The root view itself is also exposed as the root layout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // The same object is passed twice, so getRoot() and rootLayout always refer to one view.
      return new CustomAdsTestBinding((RelativeLayout) rootView, adsLayout, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
