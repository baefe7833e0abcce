/*
 * Wraps a view the caller has already found, as FragmentDashboardBinding.bind does with no_data.
 * bind looks nothing up and checks nothing, and getRoot returns that same view.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

/** The empty-state include ("no_data") of the history list. */
public final class EmptyStateBinding {

  @NonNull
  private final View rootView;

  private EmptyStateBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    return new EmptyStateBinding(rootView);
  }
}
