/*
 * Inflates the batch list layout and holds its toolbar, list and empty text, each found by id
 * through ViewFinder. Both inflate overloads end in bind, which a caller can also use on a view
 * that is already inflated.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.MaterialToolbar;

import app.R;
import views.ViewFinder;

/** The batch list screen: toolbar, the list and its empty text. */
public final class BatchScanBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyView;

  private BatchScanBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull RecyclerView recyclerView, @NonNull TextView emptyView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so bind always gets the layout's
    // own root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.batch_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchScanBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout or the cast throws; a missing id throws from ViewFinder.
    return new BatchScanBinding((LinearLayout) rootView, ViewFinder.required(rootView, R.id.toolbar), ViewFinder.required(rootView, R.id.recyclerView), ViewFinder.required(rootView, R.id.emptyView));
  }
}
