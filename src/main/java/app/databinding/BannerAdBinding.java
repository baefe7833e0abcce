/*
 * Holds typed references to five required child views of a banner layout with a RelativeLayout
 * root, and is created only by bind. The header child is an included layout, so bind passes that
 * subtree to TabsLayoutBinding.bind and keeps the nested binding instead of the raw view. Binding
 * is all or nothing: the first absent id ends it with an exception naming that id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.zipoapps.ads.PhShimmerBannerAdView;

import app.ids.ViewIds;

public final class BannerAdBinding {
  private final RelativeLayout rootView;

  public final PhShimmerBannerAdView bannerAdView;

  public final LinearLayout contentLayout;

  public final TabsLayoutBinding includedHeader;

  public final ImageView iconImage;

  public final LinearLayout footerLayout;

  private BannerAdBinding(RelativeLayout rootView, PhShimmerBannerAdView bannerAdView,
      LinearLayout contentLayout, TabsLayoutBinding includedHeader,
      ImageView iconImage, LinearLayout footerLayout) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.contentLayout = contentLayout;
    this.includedHeader = includedHeader;
    this.iconImage = iconImage;
    this.footerLayout = footerLayout;
  }

  public static BannerAdBinding bind(View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.bannerAdView;
      PhShimmerBannerAdView bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = ViewIds.bannerContent;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.bannerHeader;
      View includedHeader = ViewBindings.findChildViewById(rootView, id);
      if (includedHeader == null) {
        break missingId;
      }
      // The header binding is built before the icon and footer are looked up, so it is created
      // even when a later lookup then fails.
      TabsLayoutBinding binding_includedHeader = TabsLayoutBinding.bind(includedHeader);

      id = ViewIds.bannerIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.bannerFooter;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      return new BannerAdBinding((RelativeLayout) rootView, bannerAdView, contentLayout,
          binding_includedHeader, iconImage, footerLayout);
    }
    // Reached only by a break, so id holds the failed lookup's id; getResourceName renders it in
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
