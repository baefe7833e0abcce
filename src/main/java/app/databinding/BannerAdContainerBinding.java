/*
 * Binds a layout whose ConstraintLayout root must contain the banner view; ToolbarContentBinding
 * uses it for its included content view, and there is no inflate method here.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zipoapps.ads.PhShimmerBannerAdView;

import app.ids.ViewIds;

public final class BannerAdContainerBinding {
  private final ConstraintLayout rootView;

  public final PhShimmerBannerAdView bannerAdView;

  private BannerAdContainerBinding(ConstraintLayout rootView,
      PhShimmerBannerAdView bannerAdView) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
  }

  public static BannerAdContainerBinding bind(View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.bannerAdView;
      PhShimmerBannerAdView bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      // The root is cast only after the banner is found, so a missing banner reports a
      // NullPointerException even if the root also has the wrong type.
      return new BannerAdContainerBinding((ConstraintLayout) rootView, bannerAdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
