/*
 * Holds typed references to twelve LinearLayout cells that sit under a LinearLayout root, so
 * callers reach each cell without repeating id lookups. The static bind method is the only way in:
 * it resolves every cell id against the given root, then hands the views to the private
 * constructor. If any cell is absent, bind throws instead of returning a partly filled object.
 * ToolbarBannerBinding calls bind on an included view to nest one of these inside itself.
 */
package viewbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.ids.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class CellGridBinding {
  /**
   * Private and typed as LinearLayout; getRoot exposes it, and bind casts the incoming View to
   * this type only after all twelve cells are found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cell1;

  @NonNull
  public final LinearLayout cell2;

  @NonNull
  public final LinearLayout cell3;

  @NonNull
  public final LinearLayout cell4;

  @NonNull
  public final LinearLayout cell5;

  @NonNull
  public final LinearLayout cell6;

  @NonNull
  public final LinearLayout cell7;

  @NonNull
  public final LinearLayout cell8;

  @NonNull
  public final LinearLayout cell9;

  @NonNull
  public final LinearLayout cell10;

  @NonNull
  public final LinearLayout cell11;

  @NonNull
  public final LinearLayout cell12;

  /**
   * Every parameter is a LinearLayout, so argument order alone ties each view to its field. cellN
   * must come from ViewIds.cellN.
   */
  private CellGridBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cell1,
      @NonNull LinearLayout cell2, @NonNull LinearLayout cell3, @NonNull LinearLayout cell4,
      @NonNull LinearLayout cell5, @NonNull LinearLayout cell6, @NonNull LinearLayout cell7,
      @NonNull LinearLayout cell8, @NonNull LinearLayout cell9, @NonNull LinearLayout cell10,
      @NonNull LinearLayout cell11, @NonNull LinearLayout cell12) {
    this.rootView = rootView;
    this.cell1 = cell1;
    this.cell2 = cell2;
    this.cell3 = cell3;
    this.cell4 = cell4;
    this.cell5 = cell5;
    this.cell6 = cell6;
    this.cell7 = cell7;
    this.cell8 = cell8;
    this.cell9 = cell9;
    this.cell10 = cell10;
    this.cell11 = cell11;
    this.cell12 = cell12;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * findChildViewById returns its result as the type of the variable it is assigned to, so a view
   * found under a cell id that is not a LinearLayout throws ClassCastException at that assignment
   * rather than being reported as missing.
   */
  @NonNull
  public static CellGridBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // Each null check breaks out of this block with id still holding the id just tried. Only a
    // pass with no nulls reaches the return.
    missingId: {
      id = ViewIds.cell1;
      LinearLayout cell1 = ViewBindings.findChildViewById(rootView, id);
      if (cell1 == null) {
        break missingId;
      }

      id = ViewIds.cell2;
      LinearLayout cell2 = ViewBindings.findChildViewById(rootView, id);
      if (cell2 == null) {
        break missingId;
      }

      id = ViewIds.cell3;
      LinearLayout cell3 = ViewBindings.findChildViewById(rootView, id);
      if (cell3 == null) {
        break missingId;
      }

      id = ViewIds.cell4;
      LinearLayout cell4 = ViewBindings.findChildViewById(rootView, id);
      if (cell4 == null) {
        break missingId;
      }

      id = ViewIds.cell5;
      LinearLayout cell5 = ViewBindings.findChildViewById(rootView, id);
      if (cell5 == null) {
        break missingId;
      }

      id = ViewIds.cell6;
      LinearLayout cell6 = ViewBindings.findChildViewById(rootView, id);
      if (cell6 == null) {
        break missingId;
      }

      id = ViewIds.cell7;
      LinearLayout cell7 = ViewBindings.findChildViewById(rootView, id);
      if (cell7 == null) {
        break missingId;
      }

      id = ViewIds.cell8;
      LinearLayout cell8 = ViewBindings.findChildViewById(rootView, id);
      if (cell8 == null) {
        break missingId;
      }

      id = ViewIds.cell9;
      LinearLayout cell9 = ViewBindings.findChildViewById(rootView, id);
      if (cell9 == null) {
        break missingId;
      }

      id = ViewIds.cell10;
      LinearLayout cell10 = ViewBindings.findChildViewById(rootView, id);
      if (cell10 == null) {
        break missingId;
      }

      id = ViewIds.cell11;
      LinearLayout cell11 = ViewBindings.findChildViewById(rootView, id);
      if (cell11 == null) {
        break missingId;
      }

      id = ViewIds.cell12;
      LinearLayout cell12 = ViewBindings.findChildViewById(rootView, id);
      if (cell12 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, never with the
      // missing-view error.
      return new CellGridBinding((LinearLayout) rootView, cell1, cell2, cell3, cell4, cell5, cell6,
          cell7, cell8, cell9, cell10, cell11, cell12);
    }
    // Reached only by a break. For example, if cell1 to cell6 are found but cell7 is not, id
    // equals ViewIds.cell7 and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
