/*
 * Binds the preview screen layout: a LinearLayout root with twenty-nine required child views. They
 * include a CameraX PreviewView, a circular progress indicator, a toolbar, several Material text
 * views and shapeable images, and the layouts that group them. Callers get the tree either from an
 * inflate overload, which inflates the layout resource and passes its root on, or by handing an
 * existing root to bind directly. bind resolves every child by id in a fixed sequence and only
 * then constructs the binding, so a returned instance never carries a null view. getRoot exposes
 * the root as its concrete LinearLayout type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class PreviewLayoutBinding {
  /**
   * Kept private; it is returned only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed as plain View, so a view of any type with this id is accepted; the same holds for
   * separator.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout overlay;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View separator;

  /**
   * Only found and stored here; nothing in this class attaches a camera use case to it or
   * otherwise configures it.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final ShapeableImageView badge;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final MaterialTextView caption;

  @NonNull
  public final MaterialTextView label;

  @NonNull
  public final ShapeableImageView closeButton;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final ShapeableImageView menuButton;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final MaterialTextView hintText;

  @NonNull
  public final AppCompatImageView helpButton;

  @NonNull
  public final ShapeableImageView cardImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final MaterialTextView detailText;

  @NonNull
  public final MaterialTextView footnoteText;

  /**
   * Takes the root followed by the twenty-nine children in field order, and bind passes them in
   * that same order. Several parameters share a type: seven MaterialTextView, six
   * ShapeableImageView and four LinearLayout children. Two swapped arguments of the same type
   * would still compile, so both lists must be kept in step when views are added.
   */
  private PreviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull MaterialTextView titleText,
      @NonNull ConstraintLayout container, @NonNull View divider, @NonNull RelativeLayout overlay,
      @NonNull ImageView icon, @NonNull ConstraintLayout contentLayout, @NonNull View separator,
      @NonNull PreviewView previewView, @NonNull ShapeableImageView avatar,
      @NonNull AppCompatImageView backButton, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView subtitle, @NonNull RelativeLayout headerLayout,
      @NonNull ShapeableImageView thumbnail, @NonNull ShapeableImageView badge,
      @NonNull LinearLayout footerLayout, @NonNull MaterialTextView caption,
      @NonNull MaterialTextView label, @NonNull ShapeableImageView closeButton,
      @NonNull LinearLayout actionLayout, @NonNull ShapeableImageView menuButton,
      @NonNull LinearLayout bottomLayout, @NonNull MaterialTextView hintText,
      @NonNull AppCompatImageView helpButton, @NonNull ShapeableImageView cardImage,
      @NonNull LinearLayout infoLayout, @NonNull MaterialTextView detailText,
      @NonNull MaterialTextView footnoteText) {
    // Nothing is validated here because bind has already checked every argument.
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.titleText = titleText;
    this.container = container;
    this.divider = divider;
    this.overlay = overlay;
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.separator = separator;
    this.previewView = previewView;
    this.avatar = avatar;
    this.backButton = backButton;
    this.toolbar = toolbar;
    this.subtitle = subtitle;
    this.headerLayout = headerLayout;
    this.thumbnail = thumbnail;
    this.badge = badge;
    this.footerLayout = footerLayout;
    this.caption = caption;
    this.label = label;
    this.closeButton = closeButton;
    this.actionLayout = actionLayout;
    this.menuButton = menuButton;
    this.bottomLayout = bottomLayout;
    this.hintText = hintText;
    this.helpButton = helpButton;
    this.cardImage = cardImage;
    this.infoLayout = infoLayout;
    this.detailText = detailText;
    this.footnoteText = footnoteText;
  }

  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind, which is the view the inflate overloads produced when they
    // were used.
    return rootView;
  }

  @NonNull
  public static PreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the root comes back detached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflate with true would return the parent
    // instead of the layout root, and bind must receive the root. addView below performs the
    // attach.
    View root = inflater.inflate(LayoutIds.previewLayout, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; the root is added as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewLayoutBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // A failed check breaks out of this block with id still holding the id just tried. The only
    // normal exit is the return at its end, so the code after the block runs only when a view is
    // missing.
    missingId: {
      id = ViewIds.progressIndicator;
      // findChildViewById returns whatever type it is assigned to. If a view with this id exists
      // but is not a CircularProgressIndicator, the assignment throws ClassCastException instead
      // of the missing-view error.
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Nested containers and their contents are resolved straight from the root, since the search
      // covers all descendants and not only direct children.
      id = ViewIds.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.overlay;
      RelativeLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = ViewIds.avatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.headerLayout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.thumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = ViewIds.badge;
      ShapeableImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // Order matters only for reporting: with badge and caption both absent, the sequence breaks
      // at badge first, so its name is the one in the message.
      id = ViewIds.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ViewIds.caption;
      MaterialTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = ViewIds.label;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.closeButton;
      ShapeableImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.actionLayout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = ViewIds.menuButton;
      ShapeableImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = ViewIds.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ViewIds.hintText;
      MaterialTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ViewIds.helpButton;
      AppCompatImageView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = ViewIds.cardImage;
      ShapeableImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = ViewIds.infoLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = ViewIds.detailText;
      MaterialTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ViewIds.footnoteText;
      MaterialTextView footnoteText = ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      // The cast to LinearLayout is deferred until all lookups pass. A root of another type fails
      // here with ClassCastException, after its children were found.
      return new PreviewLayoutBinding((LinearLayout) rootView, progressIndicator, titleText,
          container, divider, overlay, icon, contentLayout, separator, previewView, avatar,
          backButton, toolbar, subtitle, headerLayout, thumbnail, badge, footerLayout, caption,
          label, closeButton, actionLayout, menuButton, bottomLayout, hintText, helpButton,
          cardImage, infoLayout, detailText, footnoteText);
    }
    // Runs only after a break: id still holds the last id tried, e.g. ViewIds.footnoteText if only
    // that view is missing, and its package:type/entry name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
