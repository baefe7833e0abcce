/*
 * Binds an already-inflated layout with a RelativeLayout root holding a RecyclerView, a TextView
 * and a SwipeRefreshLayout. There is no inflate method or root accessor, so the caller inflates
 * the layout and passes its root to bind. bind checks the three views in order and returns a
 * binding or throws naming the first absent one.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

public final class RefreshListBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private RefreshListBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView listView,
      @NonNull TextView emptyText, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.listView = listView;
    this.emptyText = emptyText;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static RefreshListBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ViewIds.listView;
      // The search covers rootView's descendants, not rootView itself. A view of the wrong type
      // under this id throws ClassCastException at this assignment.
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = ViewIds.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = ViewIds.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast happens only after all three views are found.
      return new RefreshListBinding((RelativeLayout) rootView, listView, emptyText, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
