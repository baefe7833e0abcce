/*
 * Turns an already inflated hierarchy into one object whose fields name its views, and fails as
 * soon as a required id is absent. bind is the only entry point: it looks up forty-nine child ids
 * under the given root in a fixed order and casts the root for main. It then passes everything in
 * one call to the private constructor, which only stores the values. Control leaves bind either
 * with a complete binding or, at the first null lookup, through the resource-name lookup into a
 * NullPointerException. No static state is kept, so binding the same root twice gives two
 * independent objects that hold the same views.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Typed holder for the views of one inflated layout, created only through bind because the
 * constructor is private. Every field is final and set once, so a binding keeps pointing at the
 * views that were found when it was made, even if the hierarchy changes later.
 */
public final class FragmentMoreBinding {
  /**
   * Holds the root cast to ConstraintLayout. It is private, and the public main field exposes the
   * same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The twelve RelativeLayout fields from actionAbout to actionTutorial are the first group bind
   * checks, in this same order. For example, a layout lacking both actionRate and cv is reported
   * as lacking actionRate.
   */
  @NonNull
  public final RelativeLayout actionAbout;

  @NonNull
  public final RelativeLayout actionCDO;

  @NonNull
  public final RelativeLayout actionExit;

  @NonNull
  public final RelativeLayout actionFeedback;

  @NonNull
  public final RelativeLayout actionLanguage;

  @NonNull
  public final RelativeLayout actionMore;

  @NonNull
  public final RelativeLayout actionPrivacy;

  @NonNull
  public final RelativeLayout actionPro;

  @NonNull
  public final RelativeLayout actionRate;

  @NonNull
  public final RelativeLayout actionShare;

  @NonNull
  public final RelativeLayout actionTerm;

  @NonNull
  public final RelativeLayout actionTutorial;

  /**
   * cv is the only CardView and the thirteenth lookup in bind, so its absence is reported only
   * when all twelve action rows are present.
   */
  @NonNull
  public final CardView cv;

  /**
   * The twenty-three image views form the third group in bind. A missing one is reported only if
   * the thirteen earlier lookups all passed.
   */
  @NonNull
  public final AppCompatImageView ivAbout;

  /**
   * This is one of ten plain and Back image-view pairs: About, CDO, Exit, Feedback, Language,
   * More, Privacy, Rate, Term and Tutorial. In bind, each Back field is filled from the lookup
   * made right after its partner.
   */
  @NonNull
  public final AppCompatImageView ivAboutBack;

  @NonNull
  public final AppCompatImageView ivCDO;

  @NonNull
  public final AppCompatImageView ivCDOBack;

  @NonNull
  public final AppCompatImageView ivExit;

  @NonNull
  public final AppCompatImageView ivExitBack;

  @NonNull
  public final AppCompatImageView ivFeedback;

  @NonNull
  public final AppCompatImageView ivFeedbackBack;

  @NonNull
  public final AppCompatImageView ivLanguage;

  @NonNull
  public final AppCompatImageView ivLanguageBack;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivMoreBack;

  @NonNull
  public final AppCompatImageView ivPrivacy;

  @NonNull
  public final AppCompatImageView ivPrivacyBack;

  @NonNull
  public final AppCompatImageView ivPro;

  @NonNull
  public final AppCompatImageView ivRate;

  @NonNull
  public final AppCompatImageView ivRateBack;

  @NonNull
  public final AppCompatImageView ivShareBack;

  @NonNull
  public final AppCompatImageView ivSix;

  @NonNull
  public final AppCompatImageView ivTerm;

  @NonNull
  public final AppCompatImageView ivTermBack;

  @NonNull
  public final AppCompatImageView ivTutorial;

  @NonNull
  public final AppCompatImageView ivTutorialBack;

  /**
   * Same object as rootView. bind passes the root for both, so this field is not a separate child
   * view.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * The thirteen text views are the last group, reached only after thirty-six child lookups and
   * the root cast for main have succeeded.
   */
  @NonNull
  public final AppCompatTextView tvAbout;

  @NonNull
  public final AppCompatTextView tvCDO;

  @NonNull
  public final AppCompatTextView tvExit;

  @NonNull
  public final AppCompatTextView tvFeedback;

  @NonNull
  public final AppCompatTextView tvLanguage;

  /**
   * tvLanguageSet is checked right after tvLanguage, so if both are absent the message names
   * tvLanguage.
   */
  @NonNull
  public final AppCompatTextView tvLanguageSet;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final AppCompatTextView tvPrivacy;

  @NonNull
  public final AppCompatTextView tvPro;

  @NonNull
  public final AppCompatTextView tvRate;

  @NonNull
  public final AppCompatTextView tvSix;

  @NonNull
  public final AppCompatTextView tvTerm;

  /**
   * This is the last parameter of the constructor and the last argument in bind. Adding a view
   * means adding it to the fields, the parameter list, the stores, the lookups and the argument
   * list, and keeping parameter and argument positions aligned.
   */
  @NonNull
  public final AppCompatTextView tvTutorial;

  /**
   * Called only from bind, after every argument has been checked for null. Many parameters share a
   * type, so swapping two of them here or in bind's argument list would still compile but attach
   * the wrong views to the fields. The parameter order and the argument order in bind must stay in
   * step.
   */
  private FragmentMoreBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout actionAbout,
      @NonNull RelativeLayout actionCDO, @NonNull RelativeLayout actionExit,
      @NonNull RelativeLayout actionFeedback, @NonNull RelativeLayout actionLanguage,
      @NonNull RelativeLayout actionMore, @NonNull RelativeLayout actionPrivacy,
      @NonNull RelativeLayout actionPro, @NonNull RelativeLayout actionRate,
      @NonNull RelativeLayout actionShare, @NonNull RelativeLayout actionTerm,
      @NonNull RelativeLayout actionTutorial, @NonNull CardView cv,
      @NonNull AppCompatImageView ivAbout, @NonNull AppCompatImageView ivAboutBack,
      @NonNull AppCompatImageView ivCDO, @NonNull AppCompatImageView ivCDOBack,
      @NonNull AppCompatImageView ivExit, @NonNull AppCompatImageView ivExitBack,
      @NonNull AppCompatImageView ivFeedback, @NonNull AppCompatImageView ivFeedbackBack,
      @NonNull AppCompatImageView ivLanguage, @NonNull AppCompatImageView ivLanguageBack,
      @NonNull AppCompatImageView ivMore, @NonNull AppCompatImageView ivMoreBack,
      @NonNull AppCompatImageView ivPrivacy, @NonNull AppCompatImageView ivPrivacyBack,
      @NonNull AppCompatImageView ivPro, @NonNull AppCompatImageView ivRate,
      @NonNull AppCompatImageView ivRateBack, @NonNull AppCompatImageView ivShareBack,
      @NonNull AppCompatImageView ivSix, @NonNull AppCompatImageView ivTerm,
      @NonNull AppCompatImageView ivTermBack, @NonNull AppCompatImageView ivTutorial,
      @NonNull AppCompatImageView ivTutorialBack, @NonNull ConstraintLayout main,
      @NonNull AppCompatTextView tvAbout, @NonNull AppCompatTextView tvCDO,
      @NonNull AppCompatTextView tvExit, @NonNull AppCompatTextView tvFeedback,
      @NonNull AppCompatTextView tvLanguage, @NonNull AppCompatTextView tvLanguageSet,
      @NonNull AppCompatTextView tvMore, @NonNull AppCompatTextView tvPrivacy,
      @NonNull AppCompatTextView tvPro, @NonNull AppCompatTextView tvRate,
      @NonNull AppCompatTextView tvSix, @NonNull AppCompatTextView tvTerm,
      @NonNull AppCompatTextView tvTutorial) {
    // Plain stores with no checks. The non-null guarantee comes entirely from bind, not from this
    // constructor.
    this.rootView = rootView;
    // The order of these stores has no effect, because each writes a distinct final field once.
    // Correctness depends only on each parameter being stored into the field of the same name,
    // which holds line by line below.
    this.actionAbout = actionAbout;
    this.actionCDO = actionCDO;
    this.actionExit = actionExit;
    this.actionFeedback = actionFeedback;
    this.actionLanguage = actionLanguage;
    this.actionMore = actionMore;
    this.actionPrivacy = actionPrivacy;
    this.actionPro = actionPro;
    this.actionRate = actionRate;
    this.actionShare = actionShare;
    this.actionTerm = actionTerm;
    this.actionTutorial = actionTutorial;
    this.cv = cv;
    this.ivAbout = ivAbout;
    this.ivAboutBack = ivAboutBack;
    this.ivCDO = ivCDO;
    this.ivCDOBack = ivCDOBack;
    this.ivExit = ivExit;
    this.ivExitBack = ivExitBack;
    this.ivFeedback = ivFeedback;
    this.ivFeedbackBack = ivFeedbackBack;
    this.ivLanguage = ivLanguage;
    this.ivLanguageBack = ivLanguageBack;
    this.ivMore = ivMore;
    this.ivMoreBack = ivMoreBack;
    this.ivPrivacy = ivPrivacy;
    this.ivPrivacyBack = ivPrivacyBack;
    this.ivPro = ivPro;
    this.ivRate = ivRate;
    this.ivRateBack = ivRateBack;
    this.ivShareBack = ivShareBack;
    this.ivSix = ivSix;
    this.ivTerm = ivTerm;
    this.ivTermBack = ivTermBack;
    this.ivTutorial = ivTutorial;
    this.ivTutorialBack = ivTutorialBack;
    // main gets its own parameter, which bind fills with the same cast root it passes as rootView,
    // so after construction main and rootView refer to one object.
    this.main = main;
    this.tvAbout = tvAbout;
    this.tvCDO = tvCDO;
    this.tvExit = tvExit;
    this.tvFeedback = tvFeedback;
    this.tvLanguage = tvLanguage;
    this.tvLanguageSet = tvLanguageSet;
    this.tvMore = tvMore;
    this.tvPrivacy = tvPrivacy;
    this.tvPro = tvPro;
    this.tvRate = tvRate;
    this.tvSix = tvSix;
    this.tvTerm = tvTerm;
    // This is the last store. The constructor does nothing else, so a binding only keeps
    // references and leaves the views it is given unchanged.
    this.tvTutorial = tvTutorial;
  }

  /**
   * Binds an already inflated hierarchy; it does not inflate anything. Precondition: rootView must
   * be a ConstraintLayout that contains a view for every id looked up below. Callers either get a
   * binding with every field set or an exception, never a partial binding.
   */
  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A break from any lookup leaves this block, skipping the remaining lookups and the return,
    // and lands on the error path below. Lookups run in the order written, so when several views
    // are absent only the first one in this order is reported. Because every break follows an
    // assignment to id, id is always set when the error path reads it.
    missingId: {
      // The result is cast to the field's type. If the view with this id exists but has a
      // different class, the cast throws ClassCastException here instead of the missing-id error
      // below.
      id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.actionAbout;
      RelativeLayout actionAbout = ViewBindings.findChildViewById(rootView, id);
      // A null here means no view with this id was found under rootView. The same pattern repeats
      // for every required view.
      if (actionAbout == null) {
        break missingId;
      }

      // This is the second lookup. If actionAbout was found but actionCDO is absent, id holds the
      // actionCDO id when the break runs, so the message ends in ":id/actionCDO".
      id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.actionCDO;
      RelativeLayout actionCDO = ViewBindings.findChildViewById(rootView, id);
      if (actionCDO == null) {
        break missingId;
      }

      id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.actionExit;
      RelativeLayout actionExit = ViewBindings.findChildViewById(rootView, id);
      if (actionExit == null) {
        break missingId;
      }

      id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.actionFeedback;
      RelativeLayout actionFeedback = ViewBindings.findChildViewById(rootView, id);
      if (actionFeedback == null) {
        break missingId;
      }

      id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.actionLanguage;
      RelativeLayout actionLanguage = ViewBindings.findChildViewById(rootView, id);
      if (actionLanguage == null) {
        break missingId;
      }

      id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.actionMore;
      RelativeLayout actionMore = ViewBindings.findChildViewById(rootView, id);
      if (actionMore == null) {
        break missingId;
      }

      id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.actionPrivacy;
      RelativeLayout actionPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (actionPrivacy == null) {
        break missingId;
      }

      id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.actionPro;
      RelativeLayout actionPro = ViewBindings.findChildViewById(rootView, id);
      if (actionPro == null) {
        break missingId;
      }

      id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.actionRate;
      RelativeLayout actionRate = ViewBindings.findChildViewById(rootView, id);
      if (actionRate == null) {
        break missingId;
      }

      id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.actionShare;
      RelativeLayout actionShare = ViewBindings.findChildViewById(rootView, id);
      if (actionShare == null) {
        break missingId;
      }

      id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.actionTerm;
      RelativeLayout actionTerm = ViewBindings.findChildViewById(rootView, id);
      if (actionTerm == null) {
        break missingId;
      }

      id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.actionTutorial;
      RelativeLayout actionTutorial = ViewBindings.findChildViewById(rootView, id);
      if (actionTutorial == null) {
        break missingId;
      }

      // cv ends the opening group. If it is absent, the twelve RelativeLayouts already found exist
      // only in local variables, and these are dropped when the break leaves the block.
      id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.ivAbout;
      AppCompatImageView ivAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAbout == null) {
        break missingId;
      }

      // A Back lookup always follows its partner, so a layout lacking both ivAbout and ivAboutBack
      // reports ivAbout. This id can reach the message only when ivAbout exists.
      id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.ivAboutBack;
      AppCompatImageView ivAboutBack = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutBack == null) {
        break missingId;
      }

      id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.ivCDO;
      AppCompatImageView ivCDO = ViewBindings.findChildViewById(rootView, id);
      if (ivCDO == null) {
        break missingId;
      }

      id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.ivCDOBack;
      AppCompatImageView ivCDOBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCDOBack == null) {
        break missingId;
      }

      id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.ivExit;
      AppCompatImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.ivExitBack;
      AppCompatImageView ivExitBack = ViewBindings.findChildViewById(rootView, id);
      if (ivExitBack == null) {
        break missingId;
      }

      id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.ivFeedback;
      AppCompatImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.ivFeedbackBack;
      AppCompatImageView ivFeedbackBack = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedbackBack == null) {
        break missingId;
      }

      id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.ivLanguage;
      AppCompatImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.ivLanguageBack;
      AppCompatImageView ivLanguageBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguageBack == null) {
        break missingId;
      }

      id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.ivMoreBack;
      AppCompatImageView ivMoreBack = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreBack == null) {
        break missingId;
      }

      id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.ivPrivacy;
      AppCompatImageView ivPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacy == null) {
        break missingId;
      }

      id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.ivPrivacyBack;
      AppCompatImageView ivPrivacyBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacyBack == null) {
        break missingId;
      }

      // ivPro is the fifteenth image lookup, placed straight after ivPrivacyBack and before
      // ivRate, with no Back lookup of its own in between.
      id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.ivPro;
      AppCompatImageView ivPro = ViewBindings.findChildViewById(rootView, id);
      if (ivPro == null) {
        break missingId;
      }

      id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.ivRate;
      AppCompatImageView ivRate = ViewBindings.findChildViewById(rootView, id);
      if (ivRate == null) {
        break missingId;
      }

      id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.ivRateBack;
      AppCompatImageView ivRateBack = ViewBindings.findChildViewById(rootView, id);
      if (ivRateBack == null) {
        break missingId;
      }

      id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.ivShareBack;
      AppCompatImageView ivShareBack = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBack == null) {
        break missingId;
      }

      // ivSix is checked between ivShareBack and ivTerm, and tvSix much later, between tvRate and
      // tvTerm. A layout lacking both reports ivSix.
      id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.ivSix;
      AppCompatImageView ivSix = ViewBindings.findChildViewById(rootView, id);
      if (ivSix == null) {
        break missingId;
      }

      id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.ivTerm;
      AppCompatImageView ivTerm = ViewBindings.findChildViewById(rootView, id);
      if (ivTerm == null) {
        break missingId;
      }

      id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.ivTermBack;
      AppCompatImageView ivTermBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTermBack == null) {
        break missingId;
      }

      id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.ivTutorial;
      AppCompatImageView ivTutorial = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorial == null) {
        break missingId;
      }

      // This is the last image lookup and the thirty-sixth child lookup overall. The step that
      // follows, the root cast for main, records no id, so id keeps the ivTutorialBack id until
      // tvAbout overwrites it.
      id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.ivTutorialBack;
      AppCompatImageView ivTutorialBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorialBack == null) {
        break missingId;
      }

      // The root itself is used instead of a child lookup, so main can never trigger the
      // missing-id path. If the root is not a ConstraintLayout, this cast throws
      // ClassCastException before any of the text views are looked up.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // This is the first text-view lookup and the thirty-seventh overall. id is overwritten here,
      // so a missing tvAbout is reported under its own name and not under ivTutorialBack.
      id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.tvAbout;
      AppCompatTextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.tvCDO;
      AppCompatTextView tvCDO = ViewBindings.findChildViewById(rootView, id);
      if (tvCDO == null) {
        break missingId;
      }

      id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.tvExit;
      AppCompatTextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.tvFeedback;
      AppCompatTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.tvLanguage;
      AppCompatTextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.tvLanguageSet;
      AppCompatTextView tvLanguageSet = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageSet == null) {
        break missingId;
      }

      id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.tvMore;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Unlike every other id in this method, this one comes from com.unity3d.player.R rather than
      // the app's R class. The lookup, the null check and the error path still treat it the same
      // way, and a failure message shows whatever name the runtime resource table gives for this
      // id.
      id = com.unity3d.player.R.id.tvPrivacy;
      AppCompatTextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.tvPro;
      AppCompatTextView tvPro = ViewBindings.findChildViewById(rootView, id);
      if (tvPro == null) {
        break missingId;
      }

      id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.tvRate;
      AppCompatTextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.tvSix;
      AppCompatTextView tvSix = ViewBindings.findChildViewById(rootView, id);
      if (tvSix == null) {
        break missingId;
      }

      id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.tvTerm;
      AppCompatTextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      // This is the forty-ninth and last child lookup. A missing tvTutorial is found only after
      // the forty-eight lookups before it have all succeeded.
      id = com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R.id.tvTutorial;
      AppCompatTextView tvTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorial == null) {
        // Like every other break, this one skips the return and reaches the name lookup after the
        // block with the tvTutorial id still in id.
        break missingId;
      }

      // Reached only when every lookup above returned non-null, which is what makes the @NonNull
      // annotations on the fields hold. The root is cast a second time here; it is the same object
      // already held in main.
      return new FragmentMoreBinding((ConstraintLayout) rootView, actionAbout, actionCDO, actionExit,
          actionFeedback, actionLanguage, actionMore, actionPrivacy, actionPro, actionRate,
          actionShare, actionTerm, actionTutorial, cv, ivAbout, ivAboutBack, ivCDO, ivCDOBack,
          ivExit, ivExitBack, ivFeedback, ivFeedbackBack, ivLanguage, ivLanguageBack, ivMore,
          ivMoreBack, ivPrivacy, ivPrivacyBack, ivPro, ivRate, ivRateBack, ivShareBack, ivSix,
          ivTerm, ivTermBack, ivTutorial, ivTutorialBack, main, tvAbout, tvCDO, tvExit, tvFeedback,
          tvLanguage, tvLanguageSet, tvMore, tvPrivacy, tvPro, tvRate, tvSix, tvTerm, tvTutorial);
    }
    // Reached only through break missingId, so id still holds the id of the first lookup that
    // returned null. getResourceName gives a "package:type/entry" name; for the first lookup the
    // result ends in ":id/actionAbout". If id is not a known resource, this call throws
    // Resources.NotFoundException instead of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a missing view fails at bind time rather than later at
    // first use of a field. Example message: "Missing required view with ID: " followed by the
    // name above, such as one ending in ":id/cv" when the card view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
