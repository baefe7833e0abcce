/*
 * Inflates the history layout and holds its toolbar and the frame that a list fragment is placed
 * in, both found by id. inflate feeds bind, and bind alone serves views inflated elsewhere.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.MaterialToolbar;

import app.R;
import views.ViewFinder;

/** The history screen: a toolbar over the container of the history list. */
public final class HistoryBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final FrameLayout fragmentContainer;

  private HistoryBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching and added afterwards, so the returned binding wraps the layout
    // root rather than parent. parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryBinding bind(@NonNull View rootView) {
    // Throws when the root isn't a LinearLayout or either id is missing.
    return new HistoryBinding((LinearLayout) rootView, ViewFinder.required(rootView, R.id.toolbar), ViewFinder.required(rootView, R.id.fragmentContainer));
  }
}
