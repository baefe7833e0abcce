/*
 * Binds a screen layout whose CoordinatorLayout root holds a toolbar and an included content view,
 * and nests a BannerAdContainerBinding for that content. inflate creates the tree from
 * LayoutIds.toolbarContentLayout, optionally adds it to a parent, then bind resolves the toolbar
 * first and the include second.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class ToolbarContentBinding {
  private final CoordinatorLayout rootView;

  public final MaterialToolbar toolbar;

  public final BannerAdContainerBinding contentBinding;

  private ToolbarContentBinding(CoordinatorLayout rootView, MaterialToolbar toolbar,
      BannerAdContainerBinding contentBinding) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.contentBinding = contentBinding;
  }

  public CoordinatorLayout getRootView() {
    return rootView;
  }

  public static ToolbarContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ToolbarContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's own root; a parent passed here
    // only supplies layout parameters.
    View root = inflater.inflate(LayoutIds.toolbarContentLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToolbarContentBinding bind(View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.toolbarContent;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      // The nested bind searches inside the include for the banner and casts the include root to
      // ConstraintLayout. If the banner is missing, the nested bind's own exception names the
      // banner id, not this include's.
      BannerAdContainerBinding binding_contentView = BannerAdContainerBinding.bind(contentView);

      return new ToolbarContentBinding((CoordinatorLayout) rootView, toolbar,
          binding_contentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
