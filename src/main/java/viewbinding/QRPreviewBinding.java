/*
 * Inflates the preview layout and keeps its toolbar and the image view that shows the picture.
 * inflate calls bind after the optional addView, and bind requires both ids under a LinearLayout
 * root.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.MaterialToolbar;

import app.R;
import views.ViewFinder;

/** The image preview screen: toolbar and the full-size image. */
public final class QRPreviewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ImageView image;

  private QRPreviewBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull ImageView image) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.image = image;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QRPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QRPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attached during inflation, so bind receives this layout's root; with attachToParent
    // true, a null parent throws.
    View root = inflater.inflate(R.layout.qr_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QRPreviewBinding bind(@NonNull View rootView) {
    // The lookup order is toolbar, then image, so the first missing one is named in the exception.
    return new QRPreviewBinding((LinearLayout) rootView, ViewFinder.required(rootView, R.id.toolbar), ViewFinder.required(rootView, R.id.image));
  }
}
