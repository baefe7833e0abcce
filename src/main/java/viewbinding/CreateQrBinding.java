/*
 * Inflates the create screen's layout and keeps only its LinearLayout root, so the caller has to
 * find any view under it.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;

/** The create screen: its views are looked up by the screen itself. */
public final class CreateQrBinding {
  @NonNull
  private final LinearLayout rootView;

  private CreateQrBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is added to parent only after inflating, and only when asked, so parent may be null
    // unless attachToParent is true.
    View root = inflater.inflate(R.layout.create_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateQrBinding bind(@NonNull View rootView) {
    // Any other root type makes this cast throw.
    return new CreateQrBinding((LinearLayout) rootView);
  }
}
