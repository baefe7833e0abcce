/*
 * Gives typed access to the children of a RelativeLayout root: two buttons, two LinearLayouts, a
 * RecyclerView, a TextView and three labels. There is no inflate method here, so a caller must
 * already hold the inflated root and pass it to bind. bind resolves nine ids in a fixed order and
 * throws on the first one that is absent. Otherwise it returns an object whose final fields never
 * change.
 */
package viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.ids.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class RecyclerButtonsBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final AppCompatTextView firstLabel;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final AppCompatTextView secondLabel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView thirdLabel;

  /**
   * The parameters are not in field declaration order, and bind passes arguments in this parameter
   * order. The two buttons share a type, as do the three labels, so a mix-up would compile and
   * silently swap views.
   */
  private RecyclerButtonsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull LinearLayout headerLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView emptyText, @NonNull LinearLayout footerLayout,
      @NonNull AppCompatTextView firstLabel, @NonNull AppCompatTextView secondLabel,
      @NonNull AppCompatTextView thirdLabel) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.headerLayout = headerLayout;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.footerLayout = footerLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerButtonsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // The buttons come from ViewIds.listFirstButton and listSecondButton, not from ids named
      // like their fields.
      id = ViewIds.listFirstButton;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds.listSecondButton;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.emptyText;
      // Typed as plain TextView, unlike the three AppCompatTextView labels, so any TextView found
      // under this id passes the assignment.
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // footerLayout is filled from ViewIds.layoutContainer. ToolbarBannerBinding reads that same
      // id as a RelativeLayout, so the view under it in each layout must match the type its own
      // binding expects.
      id = ViewIds.layoutContainer;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ViewIds.firstLabel;
      AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = ViewIds.secondLabel;
      AppCompatTextView secondLabel =
          ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = ViewIds.thirdLabel;
      AppCompatTextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException after all nine
      // lookups have succeeded.
      return new RecyclerButtonsBinding((RelativeLayout) rootView, firstButton, secondButton,
          headerLayout, recyclerView, emptyText, footerLayout, firstLabel, secondLabel, thirdLabel);
    }
    // For example, if the buttons and headerLayout are found but recyclerView is not, id equals
    // ViewIds.recyclerView here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
