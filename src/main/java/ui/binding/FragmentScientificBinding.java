/*
 * Turns an already inflated calculator view tree into one object of typed references. bind tries a
 * fixed list of 41 child ids in turn and stops at the first that finds no view; otherwise it
 * passes every view, plus the cast root, to the private constructor. A missing view surfaces as a
 * NullPointerException naming its resource, and a view or root of the wrong class as a
 * ClassCastException. A layout that drifts from this class therefore fails at bind time rather
 * than at first use. Callers inflate the layout themselves and hand its root in.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds direct references to the views of one inflated calculator layout, so callers reach them
 * without repeated lookups. Instances come only from bind, which guarantees every public field is
 * non-null.
 */
public final class FragmentScientificBinding {
  /**
   * Holds the root after bind's final cast; that cast is the only check on the root's type, and it
   * runs after all 41 child lookups.
   */
  private final RelativeLayout rootView;

  /**
   * bRowOne to bRowFour, like linearRowOne, linearRowTwo and linearRowFive, must be LinearLayouts
   * in the layout: bind assigns each lookup to a LinearLayout variable, so a view of another class
   * under one of these ids throws ClassCastException there.
   */
  public final LinearLayout bRowFour;

  public final LinearLayout bRowOne;

  public final LinearLayout bRowThree;

  public final LinearLayout bRowTwo;

  /**
   * Every TextView field, from backSpace to xpowy, accepts any TextView subclass under its id,
   * since the lookup only casts to TextView.
   */
  public final TextView backSpace;

  public final TextView clear;

  public final TextView closeBracket;

  /**
   * cos shares with multiply, sin and square an id constant taken from a library R class instead
   * of the app's R; the other 37 fields use the app's R.
   */
  public final TextView cos;

  public final TextView divide;

  public final TextView dot;

  /**
   * editText1 and editText2 are the only fields typed AppCompatEditText, so the views carrying
   * their ids must be that class or a subclass of it.
   */
  public final AppCompatEditText editText1;

  public final AppCompatEditText editText2;

  public final TextView equal;

  public final TextView factorial;

  public final LinearLayout linearRowFive;

  public final LinearLayout linearRowOne;

  public final LinearLayout linearRowTwo;

  public final TextView log;

  public final TextView minus;

  public final TextView mode;

  public final TextView multiply;

  /**
   * num0 to num9 are each bound from their own id, looked up in ascending order; a field's digit
   * comes from its id alone, not from the view's position in the layout.
   */
  public final TextView num0;

  public final TextView num1;

  public final TextView num2;

  public final TextView num3;

  public final TextView num4;

  public final TextView num5;

  public final TextView num6;

  public final TextView num7;

  public final TextView num8;

  public final TextView num9;

  public final TextView openBracket;

  public final TextView pi;

  public final TextView plus;

  public final TextView posneg;

  public final TextView sin;

  public final TextView sqrt;

  public final TextView square;

  public final TextView tan;

  public final TextView toggle;

  public final TextView xpowy;

  /**
   * Private so that an instance exists only after bind has found every view; each argument is
   * stored as given.
   */
  private FragmentScientificBinding(RelativeLayout rootView, LinearLayout bRowFour,
      LinearLayout bRowOne, LinearLayout bRowThree, LinearLayout bRowTwo, TextView backSpace,
      TextView clear, TextView closeBracket, TextView cos, TextView divide, TextView dot,
      AppCompatEditText editText1, AppCompatEditText editText2, TextView equal,
      TextView factorial, LinearLayout linearRowFive, LinearLayout linearRowOne,
      LinearLayout linearRowTwo, TextView log, TextView minus, TextView mode, TextView multiply,
      TextView num0, TextView num1, TextView num2, TextView num3, TextView num4, TextView num5,
      TextView num6, TextView num7, TextView num8, TextView num9, TextView openBracket,
      TextView pi, TextView plus, TextView posneg, TextView sin, TextView sqrt, TextView square,
      TextView tan, TextView toggle, TextView xpowy) {
    // Every field is final and set only in this constructor, so after bind returns none of the
    // references can be swapped; a changed layout needs a new bind call.
    this.rootView = rootView;
    this.bRowFour = bRowFour;
    this.bRowOne = bRowOne;
    this.bRowThree = bRowThree;
    this.bRowTwo = bRowTwo;
    this.backSpace = backSpace;
    this.clear = clear;
    this.closeBracket = closeBracket;
    this.cos = cos;
    this.divide = divide;
    this.dot = dot;
    this.editText1 = editText1;
    this.editText2 = editText2;
    this.equal = equal;
    this.factorial = factorial;
    this.linearRowFive = linearRowFive;
    this.linearRowOne = linearRowOne;
    this.linearRowTwo = linearRowTwo;
    this.log = log;
    this.minus = minus;
    this.mode = mode;
    this.multiply = multiply;
    this.num0 = num0;
    this.num1 = num1;
    this.num2 = num2;
    this.num3 = num3;
    this.num4 = num4;
    this.num5 = num5;
    this.num6 = num6;
    this.num7 = num7;
    this.num8 = num8;
    this.num9 = num9;
    this.openBracket = openBracket;
    this.pi = pi;
    this.plus = plus;
    this.posneg = posneg;
    this.sin = sin;
    this.sqrt = sqrt;
    this.square = square;
    this.tan = tan;
    this.toggle = toggle;
    this.xpowy = xpowy;
  }

  /**
   * Looks up every required child of rootView by id and returns a binding holding them all.
   * rootView must be a RelativeLayout: any other type throws ClassCastException at the final cast,
   * after all lookups have succeeded.
   */
  public static FragmentScientificBinding bind(View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // The block's last statement returns, so control reaches the code after it only through a
    // break; that keeps one error path for all 41 lookups, and Java accepts the later use of id
    // because every break follows an assignment to it.
    missingId: {
      // Each step assigns id before its lookup, so after a break id names the failing view. A new
      // view needs both lines, or the error will name the previous view instead.
      id = R.id.bRowFour;
      // findChildViewById returns a generic type and Java casts the result to the variable's
      // declared type here, so a view with the right id but an unrelated class throws
      // ClassCastException instead of breaking out.
      LinearLayout bRowFour = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in a fixed order, which decides what is reported when several views are
      // missing: a tree with none of these ids yields a message naming bRowFour, the first one
      // tried.
      if (bRowFour == null) {
        break missingId;
      }

      id = R.id.bRowOne;
      LinearLayout bRowOne = ViewBindings.findChildViewById(rootView, id);
      if (bRowOne == null) {
        break missingId;
      }

      // Lookups follow the constructor's parameter order, which sorts the field names by character
      // code, so bRowThree comes before bRowTwo and linearRowFive before linearRowOne.
      id = R.id.bRowThree;
      LinearLayout bRowThree = ViewBindings.findChildViewById(rootView, id);
      if (bRowThree == null) {
        break missingId;
      }

      id = R.id.bRowTwo;
      LinearLayout bRowTwo = ViewBindings.findChildViewById(rootView, id);
      if (bRowTwo == null) {
        break missingId;
      }

      id = R.id.backSpace;
      TextView backSpace = ViewBindings.findChildViewById(rootView, id);
      if (backSpace == null) {
        break missingId;
      }

      id = R.id.clear;
      TextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.closeBracket;
      TextView closeBracket = ViewBindings.findChildViewById(rootView, id);
      if (closeBracket == null) {
        break missingId;
      }

      // The id comes from com.unity3d.player.R rather than the app's R. The lookup uses only the
      // integer value, which must match the id in the inflated layout.
      id = com.unity3d.player.R.id.cos;
      TextView cos = ViewBindings.findChildViewById(rootView, id);
      if (cos == null) {
        break missingId;
      }

      id = R.id.divide;
      TextView divide = ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.dot;
      TextView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.editText1;
      AppCompatEditText editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.editText2;
      AppCompatEditText editText2 = ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      id = R.id.equal;
      TextView equal = ViewBindings.findChildViewById(rootView, id);
      if (equal == null) {
        break missingId;
      }

      id = R.id.factorial;
      TextView factorial = ViewBindings.findChildViewById(rootView, id);
      if (factorial == null) {
        break missingId;
      }

      id = R.id.linearRowFive;
      LinearLayout linearRowFive = ViewBindings.findChildViewById(rootView, id);
      if (linearRowFive == null) {
        break missingId;
      }

      id = R.id.linearRowOne;
      LinearLayout linearRowOne = ViewBindings.findChildViewById(rootView, id);
      if (linearRowOne == null) {
        break missingId;
      }

      id = R.id.linearRowTwo;
      LinearLayout linearRowTwo = ViewBindings.findChildViewById(rootView, id);
      if (linearRowTwo == null) {
        break missingId;
      }

      id = R.id.log;
      TextView log = ViewBindings.findChildViewById(rootView, id);
      if (log == null) {
        break missingId;
      }

      id = R.id.minus;
      TextView minus = ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.mode;
      TextView mode = ViewBindings.findChildViewById(rootView, id);
      if (mode == null) {
        break missingId;
      }

      // Here the id comes from com.applovin.sdk.R. As with the other library ids, only its integer
      // value matters for the lookup.
      id = com.applovin.sdk.R.id.multiply;
      TextView multiply = ViewBindings.findChildViewById(rootView, id);
      if (multiply == null) {
        break missingId;
      }

      id = R.id.num0;
      TextView num0 = ViewBindings.findChildViewById(rootView, id);
      if (num0 == null) {
        break missingId;
      }

      id = R.id.num1;
      TextView num1 = ViewBindings.findChildViewById(rootView, id);
      if (num1 == null) {
        break missingId;
      }

      id = R.id.num2;
      TextView num2 = ViewBindings.findChildViewById(rootView, id);
      if (num2 == null) {
        break missingId;
      }

      id = R.id.num3;
      TextView num3 = ViewBindings.findChildViewById(rootView, id);
      if (num3 == null) {
        break missingId;
      }

      id = R.id.num4;
      TextView num4 = ViewBindings.findChildViewById(rootView, id);
      if (num4 == null) {
        break missingId;
      }

      id = R.id.num5;
      TextView num5 = ViewBindings.findChildViewById(rootView, id);
      if (num5 == null) {
        break missingId;
      }

      id = R.id.num6;
      TextView num6 = ViewBindings.findChildViewById(rootView, id);
      if (num6 == null) {
        break missingId;
      }

      id = R.id.num7;
      TextView num7 = ViewBindings.findChildViewById(rootView, id);
      if (num7 == null) {
        break missingId;
      }

      id = R.id.num8;
      TextView num8 = ViewBindings.findChildViewById(rootView, id);
      if (num8 == null) {
        break missingId;
      }

      id = R.id.num9;
      TextView num9 = ViewBindings.findChildViewById(rootView, id);
      if (num9 == null) {
        break missingId;
      }

      id = R.id.openBracket;
      TextView openBracket = ViewBindings.findChildViewById(rootView, id);
      if (openBracket == null) {
        break missingId;
      }

      id = R.id.pi;
      TextView pi = ViewBindings.findChildViewById(rootView, id);
      if (pi == null) {
        break missingId;
      }

      id = R.id.plus;
      TextView plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.posneg;
      TextView posneg = ViewBindings.findChildViewById(rootView, id);
      if (posneg == null) {
        break missingId;
      }

      // Taken from com.unity3d.player.R, like cos and square.
      id = com.unity3d.player.R.id.sin;
      TextView sin = ViewBindings.findChildViewById(rootView, id);
      if (sin == null) {
        break missingId;
      }

      id = R.id.sqrt;
      TextView sqrt = ViewBindings.findChildViewById(rootView, id);
      if (sqrt == null) {
        break missingId;
      }

      id = com.unity3d.player.R.id.square;
      // square is the last of the four library-id lookups; the remaining ids again come from the
      // app's R.
      TextView square = ViewBindings.findChildViewById(rootView, id);
      if (square == null) {
        break missingId;
      }

      id = R.id.tan;
      TextView tan = ViewBindings.findChildViewById(rootView, id);
      if (tan == null) {
        break missingId;
      }

      id = R.id.toggle;
      TextView toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.xpowy;
      // xpowy is the 41st and final lookup; once it is non-null every local holds a view, which is
      // what lets the constructor's fields go without null checks.
      TextView xpowy = ViewBindings.findChildViewById(rootView, id);
      if (xpowy == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. Arguments must follow the constructor's
      // parameter order: most share the type TextView, so swapping two would still compile but
      // wire the wrong view.
      return new FragmentScientificBinding((RelativeLayout) rootView, bRowFour, bRowOne, bRowThree,
          bRowTwo, backSpace, clear, closeBracket, cos, divide, dot, editText1, editText2, equal,
          factorial, linearRowFive, linearRowOne, linearRowTwo, log, minus, mode, multiply, num0,
          num1, num2, num3, num4, num5, num6, num7, num8, num9, openBracket, pi, plus, posneg, sin,
          sqrt, square, tan, toggle, xpowy);
    }
    // Turns the integer id into a readable resource name for the message, in the form
    // package:id/name. It throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view is reported as a NullPointerException, for example
    // "Missing required view with ID: " followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
