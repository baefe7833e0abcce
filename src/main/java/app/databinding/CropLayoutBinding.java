/*
 * Gives typed access to the crop screen layout: a LinearLayout root and eight required children,
 * including a CropImageView, a Lottie animation view, a toolbar, a text view and two buttons.
 * Either inflate overload builds the tree from the layout resource and passes it to bind. bind can
 * also be called on a tree inflated elsewhere. It finds each child by id and only then calls the
 * private constructor, so every field of a returned binding is non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;

import me.pqpo.smartcropperlib.view.CropImageView;

import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class CropLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final CropImageView cropView;

  private CropLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton confirmButton, @NonNull LinearLayout bottomBar,
      @NonNull LottieAnimationView animationView, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatTextView hintText, @NonNull AppCompatButton cancelButton,
      @NonNull RelativeLayout overlayLayout, @NonNull CropImageView cropView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.bottomBar = bottomBar;
    this.animationView = animationView;
    this.toolbar = toolbar;
    this.hintText = hintText;
    this.cancelButton = cancelButton;
    this.overlayLayout = overlayLayout;
    this.cropView = cropView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not the parent, is returned and passed to
    // bind. The parent still supplies the root's layout parameters. addView does the attaching,
    // which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.cropLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropLayoutBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // A failed check breaks out of this block with id holding the view just looked up. Success
    // returns from inside the block, so the lines after it run only on failure.
    missingId: {
      id = ViewIds.confirmButton;
      // The search covers rootView's descendants but not rootView itself; a view of another type
      // under this id throws ClassCastException at this assignment.
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ViewIds.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = ViewIds.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.cropHintText;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ViewIds.cancelButton;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ViewIds.overlayLayout;
      RelativeLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }

      id = ViewIds.cropView;
      CropImageView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a missing child is reported before a wrongly typed
      // root would fail here.
      return new CropLayoutBinding((LinearLayout) rootView, confirmButton, bottomBar,
          animationView, toolbar, hintText, cancelButton, overlayLayout, cropView);
    }
    // For example, with bottomBar absent, id equals ViewIds.bottomBar and its package:type/entry
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
