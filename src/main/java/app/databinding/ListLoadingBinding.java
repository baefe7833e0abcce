/*
 * Binds an already-inflated RelativeLayout root holding two RecyclerViews, two
 * SwipeRefreshLayouts, a toolbar, three text views, an image view and a loading indicator. There
 * is no inflate method here, so the caller inflates the layout itself and passes the root to bind.
 * bind looks up the ten child views in a fixed order and either returns a binding holding all of
 * them or throws naming the first absent id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.wang.avi.AVLoadingIndicatorView;

import app.ids.ViewIds;

public final class ListLoadingBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final SwipeRefreshLayout mainRefresh;

  @NonNull
  public final SwipeRefreshLayout secondaryRefresh;

  @NonNull
  public final Toolbar topToolbar;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView footerText;

  /**
   * Private: instances come only from bind after all ten lookups succeeded, so no field is ever
   * null.
   */
  private ListLoadingBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView itemList,
      @NonNull ImageView emptyIcon, @NonNull TextView emptyMessage,
      @NonNull AVLoadingIndicatorView loadingIndicator, @NonNull RecyclerView secondaryList,
      @NonNull SwipeRefreshLayout mainRefresh, @NonNull SwipeRefreshLayout secondaryRefresh,
      @NonNull Toolbar topToolbar, @NonNull TextView headerText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.itemList = itemList;
    this.emptyIcon = emptyIcon;
    this.emptyMessage = emptyMessage;
    this.loadingIndicator = loadingIndicator;
    this.secondaryList = secondaryList;
    this.mainRefresh = mainRefresh;
    this.secondaryRefresh = secondaryRefresh;
    this.topToolbar = topToolbar;
    this.headerText = headerText;
    this.footerText = footerText;
  }

  @NonNull
  public static ListLoadingBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Each failed check breaks out of this block with id set to the view just looked up. Success
    // returns from inside it, so the code after the block runs only on failure.
    missingId: {
      id = ViewIds.itemList;
      // Lookups search rootView's descendants rather than the root itself, in the order listed. If
      // several views are absent, the one earliest in this sequence is reported, for instance
      // itemList before footerText.
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = ViewIds.emptyIcon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = ViewIds.emptyMessage;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = ViewIds.loadingIndicator;
      // The view is matched by id alone; a view with this id of another type fails at this
      // assignment with ClassCastException rather than with the missing-view error.
      AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = ViewIds.secondaryList;
      RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      id = ViewIds.mainRefresh;
      SwipeRefreshLayout mainRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mainRefresh == null) {
        break missingId;
      }

      id = ViewIds.secondaryRefresh;
      SwipeRefreshLayout secondaryRefresh = ViewBindings.findChildViewById(rootView, id);
      if (secondaryRefresh == null) {
        break missingId;
      }

      id = ViewIds.topToolbar;
      Toolbar topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }

      id = ViewIds.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ViewIds.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only once all children are found.
      return new ListLoadingBinding((RelativeLayout) rootView, itemList, emptyIcon, emptyMessage,
          loadingIndicator, secondaryList, mainRefresh, secondaryRefresh, topToolbar, headerText,
          footerText);
    }
    // getResourceName gives the full package:type/entry name for the id, so the exception message
    // points at the exact view declaration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
