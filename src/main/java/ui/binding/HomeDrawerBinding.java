/*
 * Gives typed references to the views of a home layout made of a drawer, a navigation view and
 * several action cards. Instances come only from the static bind method. It takes an already
 * inflated root, finds each required child by resource id in a fixed order, and passes all of them
 * to the private constructor in one call. The header child is wrapped in its own TopImageBinding
 * instead of being kept as a plain view. Each bind call searches the root again and builds a new
 * object, and a missing child stops it with an exception before any object is built.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set exactly once in the private constructor, so a binding never changes
 * which views it points to after bind returns; the views themselves stay mutable.
 */
public final class HomeDrawerBinding {
  /**
   * The same root view that was passed to bind, narrowed to ConstraintLayout; drawerContent below
   * refers to that same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout actionArea;

  @NonNull
  public final MaterialButton actionMeasure;

  @NonNull
  public final RelativeLayout actionPdf;

  @NonNull
  public final RelativeLayout actionQr;

  @NonNull
  public final RelativeLayout actionScientific;

  @NonNull
  public final AppCompatImageView actionTutorial;

  @NonNull
  public final ImageView btnPro;

  @NonNull
  public final MaterialButton btnProSideNav;

  @NonNull
  public final LinearLayoutCompat cardLayout;

  @NonNull
  public final RelativeLayout cardMeasure;

  @NonNull
  public final LottieAnimationView dashIcon;

  @NonNull
  public final TextView div;

  /**
   * A DrawerLayout found below the root by id, not the root itself, which is the ConstraintLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppCompatImageView icSideNav;

  @NonNull
  public final AppCompatImageView ivArea;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPdfConverter;

  @NonNull
  public final AppCompatImageView ivQr;

  @NonNull
  public final AppCompatImageView ivScientific;

  @NonNull
  public final AppCompatImageView ivStar;

  @NonNull
  public final LinearLayout llBottomSideNav;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is always the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout drawerContent;

  @NonNull
  public final LinearLayout navChangeLanguage;

  /**
   * Holds a nested binding built from the header child, not the header view itself; the header's
   * own views are reached through this object.
   */
  @NonNull
  public final TopImageBinding navHeader;

  @NonNull
  public final LinearLayout navMeasurementHistory;

  @NonNull
  public final LinearLayout navSettings;

  @NonNull
  public final NavigationView navViewDrawer;

  @NonNull
  public final RelativeLayout parentTop;

  @NonNull
  public final AppCompatTextView qrcode;

  @NonNull
  public final RelativeLayout rlMeasure;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView tvArTools;

  @NonNull
  public final AppCompatTextView tvArea;

  @NonNull
  public final AppCompatTextView tvCalculator;

  @NonNull
  public final AppCompatTextView tvPdf;

  /**
   * Only bind calls this. Arguments are matched by position and many share a type, such as the
   * AppCompatImageViews, RelativeLayouts and AppCompatTextViews. A swap in either the call or this
   * list still compiles but wires the wrong view to a field.
   */
  private HomeDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout actionArea, @NonNull MaterialButton actionMeasure,
      @NonNull RelativeLayout actionPdf, @NonNull RelativeLayout actionQr,
      @NonNull RelativeLayout actionScientific, @NonNull AppCompatImageView actionTutorial,
      @NonNull ImageView btnPro, @NonNull MaterialButton btnProSideNav,
      @NonNull LinearLayoutCompat cardLayout, @NonNull RelativeLayout cardMeasure,
      @NonNull LottieAnimationView dashIcon, @NonNull TextView div, @NonNull DrawerLayout drawerLayout,
      @NonNull AppCompatImageView icSideNav, @NonNull AppCompatImageView ivArea,
      @NonNull ImageView ivNext, @NonNull AppCompatImageView ivPdfConverter,
      @NonNull AppCompatImageView ivQr, @NonNull AppCompatImageView ivScientific,
      @NonNull AppCompatImageView ivStar, @NonNull LinearLayout llBottomSideNav,
      @NonNull ConstraintLayout drawerContent, @NonNull LinearLayout navChangeLanguage,
      @NonNull TopImageBinding navHeader, @NonNull LinearLayout navMeasurementHistory,
      @NonNull LinearLayout navSettings, @NonNull NavigationView navViewDrawer,
      @NonNull RelativeLayout parentTop, @NonNull AppCompatTextView qrcode,
      @NonNull RelativeLayout rlMeasure, @NonNull AppCompatTextView subTitle,
      @NonNull AppCompatTextView title, @NonNull TextView tvArTools, @NonNull AppCompatTextView tvArea,
      @NonNull AppCompatTextView tvCalculator, @NonNull AppCompatTextView tvPdf) {
    this.rootView = rootView;
    this.actionArea = actionArea;
    this.actionMeasure = actionMeasure;
    this.actionPdf = actionPdf;
    this.actionQr = actionQr;
    this.actionScientific = actionScientific;
    this.actionTutorial = actionTutorial;
    this.btnPro = btnPro;
    this.btnProSideNav = btnProSideNav;
    this.cardLayout = cardLayout;
    this.cardMeasure = cardMeasure;
    this.dashIcon = dashIcon;
    this.div = div;
    this.drawerLayout = drawerLayout;
    this.icSideNav = icSideNav;
    this.ivArea = ivArea;
    this.ivNext = ivNext;
    this.ivPdfConverter = ivPdfConverter;
    this.ivQr = ivQr;
    this.ivScientific = ivScientific;
    this.ivStar = ivStar;
    this.llBottomSideNav = llBottomSideNav;
    this.drawerContent = drawerContent;
    this.navChangeLanguage = navChangeLanguage;
    this.navHeader = navHeader;
    this.navMeasurementHistory = navMeasurementHistory;
    this.navSettings = navSettings;
    this.navViewDrawer = navViewDrawer;
    this.parentTop = parentTop;
    this.qrcode = qrcode;
    this.rlMeasure = rlMeasure;
    this.subTitle = subTitle;
    this.title = title;
    this.tvArTools = tvArTools;
    this.tvArea = tvArea;
    this.tvCalculator = tvCalculator;
    this.tvPdf = tvPdf;
  }

  /**
   * Needs a root that is a ConstraintLayout holding every listed id. Otherwise it throws either a
   * ClassCastException from the root cast or a NullPointerException naming the first absent id,
   * and returns nothing. Calling it twice on the same root gives two separate bindings over the
   * same views.
   */
  @NonNull
  public static HomeDrawerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by resource name.
    int id;
    // The labelled block is the only exit for a failed lookup: break jumps past the return to the
    // error code below, and id still holds the value assigned just before the failing lookup.
    // Example: if actionArea is found but R.id.actionMeasure is not, id equals R.id.actionMeasure
    // at the break, and the message ends with its resource name.
    missingId: {
      id = R.id.actionArea;
      RelativeLayout actionArea = ViewBindings.findChildViewById(rootView, id);
      if (actionArea == null) {
        break missingId;
      }

      id = R.id.actionMeasure;
      MaterialButton actionMeasure = ViewBindings.findChildViewById(rootView, id);
      if (actionMeasure == null) {
        break missingId;
      }

      // The id is spelled actionPDF while the field is actionPdf; only the id has to match the
      // layout, and the field name plays no part in the lookup.
      id = R.id.actionPDF;
      RelativeLayout actionPdf = ViewBindings.findChildViewById(rootView, id);
      if (actionPdf == null) {
        break missingId;
      }

      id = R.id.actionQR;
      RelativeLayout actionQr = ViewBindings.findChildViewById(rootView, id);
      if (actionQr == null) {
        break missingId;
      }

      id = R.id.actionScientific;
      RelativeLayout actionScientific = ViewBindings.findChildViewById(rootView, id);
      if (actionScientific == null) {
        break missingId;
      }

      id = R.id.actionTutorial;
      AppCompatImageView actionTutorial = ViewBindings.findChildViewById(rootView, id);
      if (actionTutorial == null) {
        break missingId;
      }

      // This id, and the title id further down, come from a library R class. Only the integer
      // reaches findChildViewById, so it has to equal the id carried by the view in this layout.
      id = com.unity3d.player.R.id.btn_pro;
      ImageView btnPro = ViewBindings.findChildViewById(rootView, id);
      if (btnPro == null) {
        break missingId;
      }

      id = R.id.btn_pro_side_nav;
      MaterialButton btnProSideNav = ViewBindings.findChildViewById(rootView, id);
      if (btnProSideNav == null) {
        break missingId;
      }

      id = R.id.card_layout;
      LinearLayoutCompat cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.card_measure;
      RelativeLayout cardMeasure = ViewBindings.findChildViewById(rootView, id);
      if (cardMeasure == null) {
        break missingId;
      }

      id = R.id.dash_icon;
      LottieAnimationView dashIcon = ViewBindings.findChildViewById(rootView, id);
      if (dashIcon == null) {
        break missingId;
      }

      id = R.id.div;
      TextView div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.ic_side_nav;
      AppCompatImageView icSideNav = ViewBindings.findChildViewById(rootView, id);
      if (icSideNav == null) {
        break missingId;
      }

      id = R.id.iv_area;
      AppCompatImageView ivArea = ViewBindings.findChildViewById(rootView, id);
      if (ivArea == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPDFConverter;
      AppCompatImageView ivPdfConverter = ViewBindings.findChildViewById(rootView, id);
      if (ivPdfConverter == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      AppCompatImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.ivScientific;
      AppCompatImageView ivScientific = ViewBindings.findChildViewById(rootView, id);
      if (ivScientific == null) {
        break missingId;
      }

      id = R.id.iv_star;
      AppCompatImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.ll_bottom_side_nav;
      LinearLayout llBottomSideNav = ViewBindings.findChildViewById(rootView, id);
      if (llBottomSideNav == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast. A root that is not a ConstraintLayout therefore
      // throws ClassCastException at this point, before the remaining ids are checked, and the
      // message below is never built.
      ConstraintLayout drawerContent = (ConstraintLayout) rootView;

      id = R.id.nav_change_language;
      LinearLayout navChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (navChangeLanguage == null) {
        break missingId;
      }

      id = R.id.nav_header;
      View navHeader = ViewBindings.findChildViewById(rootView, id);
      if (navHeader == null) {
        break missingId;
      }
      // The header is bound only after its view is known to be non-null; anything
      // TopImageBinding.bind throws passes straight out of this method, since nothing here catches
      // it.
      TopImageBinding binding_navHeader = TopImageBinding.bind(navHeader);

      // The id is spelled nav_mesurement_history while the field is navMeasurementHistory, so a
      // search by one name will not find the other.
      id = R.id.nav_mesurement_history;
      LinearLayout navMeasurementHistory = ViewBindings.findChildViewById(rootView, id);
      if (navMeasurementHistory == null) {
        break missingId;
      }

      id = R.id.nav_settings;
      LinearLayout navSettings = ViewBindings.findChildViewById(rootView, id);
      if (navSettings == null) {
        break missingId;
      }

      id = R.id.nav_view_drawer;
      NavigationView navViewDrawer = ViewBindings.findChildViewById(rootView, id);
      if (navViewDrawer == null) {
        break missingId;
      }

      id = R.id.parent_top;
      RelativeLayout parentTop = ViewBindings.findChildViewById(rootView, id);
      if (parentTop == null) {
        break missingId;
      }

      id = R.id.qrcode;
      AppCompatTextView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.rl_measure;
      RelativeLayout rlMeasure = ViewBindings.findChildViewById(rootView, id);
      if (rlMeasure == null) {
        break missingId;
      }

      id = R.id.sub_title;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = com.unity3d.ads.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_ar_tools;
      TextView tvArTools = ViewBindings.findChildViewById(rootView, id);
      if (tvArTools == null) {
        break missingId;
      }

      id = R.id.tv_area;
      AppCompatTextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_calculator;
      AppCompatTextView tvCalculator = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculator == null) {
        break missingId;
      }

      id = R.id.tv_pdf;
      AppCompatTextView tvPdf = ViewBindings.findChildViewById(rootView, id);
      if (tvPdf == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The root is cast again here after
      // already passing the same cast into drawerContent, so both fields point to one object.
      return new HomeDrawerBinding((ConstraintLayout) rootView, actionArea, actionMeasure,
          actionPdf, actionQr, actionScientific, actionTutorial, btnPro, btnProSideNav,
          cardLayout, cardMeasure, dashIcon, div, drawerLayout, icSideNav, ivArea, ivNext,
          ivPdfConverter, ivQr, ivScientific, ivStar, llBottomSideNav, drawerContent,
          navChangeLanguage, binding_navHeader, navMeasurementHistory, navSettings, navViewDrawer,
          parentTop, qrcode, rlMeasure, subTitle, title, tvArTools, tvArea, tvCalculator, tvPdf);
    }
    // Runs only after a break. getResourceName turns the integer into the package:type/entry form,
    // so the message ends with something like id/actionMeasure; an id unknown to these resources
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a layout lacking a required view must catch
    // NullPointerException, because bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
