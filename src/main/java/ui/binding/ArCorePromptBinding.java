/*
 * Binds the ar_core_prompt layout, whose root is a NestedScrollView, to 21 typed view references.
 * inflate builds the tree and calls bind. bind looks each id up in a fixed order inside one
 * labeled block and returns a filled instance only after all 21 lookups succeed; otherwise it
 * leaves the block and reports the first missing id. The constructor only stores what bind found,
 * so callers reach the views through the public final fields and the root through getRoot.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R;

import androidx.viewbinding.ViewBindings;

public final class ArCorePromptBinding {
  /**
   * This is not found by id: it is the view bind was given, cast to NestedScrollView.
   */
  @NonNull private final NestedScrollView rootView;

  /**
   * Group is a ConstraintLayout helper with no drawing of its own, and changing its visibility
   * applies to every view it references. The three Group fields are therefore handles for showing
   * or hiding a whole set of views at once.
   */
  @NonNull
  public final Group arCompatibilityGroup;

  @NonNull
  public final AppCompatImageView arCompatibilityIcon;

  @NonNull
  public final LinearLayoutCompat arCompatibilityLayout;

  @NonNull
  public final ConstraintLayout arDepthApiAllItemContainer;

  @NonNull
  public final Group arDepthApiGroup;

  @NonNull
  public final AppCompatImageView arDepthApiIcon;

  @NonNull
  public final LinearLayoutCompat arDepthApiLayout;

  @NonNull
  public final ConstraintLayout arServicesAllItemContainer;

  @NonNull
  public final ConstraintLayout arcoreServiceInstallationContainer;

  @NonNull
  public final Group arcoreServiceInstallationGroup;

  @NonNull
  public final AppCompatImageView arcoreServiceInstallationIcon;

  @NonNull
  public final LinearLayoutCompat arcoreServiceInstallationLayout;

  /**
   * cancel is an AppCompatImageView here, not a button, so it is reached through image view
   * methods.
   */
  @NonNull
  public final AppCompatImageView cancel;

  @NonNull
  public final AppCompatTextView checkDepthApiSupportedDevices;

  @NonNull
  public final AppCompatTextView checkSupportedDevices;

  @NonNull
  public final AppCompatTextView deviceDoesNotDepthApiText;

  @NonNull
  public final AppCompatTextView deviceNotSupportedText;

  @NonNull
  public final MaterialButton gotIt;

  @NonNull
  public final AppCompatTextView installArcoreServicesText;

  @NonNull
  public final MaterialButton installedArCore;

  @NonNull
  public final MaterialButton letsMeasure;

  /**
   * The constructor is private, so instances come only from bind, which supplies every argument
   * non-null. Parameter order matches the call at the end of bind one for one, so adding a view
   * means editing the field list, this signature and that call together.
   */
  private ArCorePromptBinding(
      @NonNull NestedScrollView rootView,
      @NonNull Group arCompatibilityGroup,
      @NonNull AppCompatImageView arCompatibilityIcon,
      @NonNull LinearLayoutCompat arCompatibilityLayout,
      @NonNull ConstraintLayout arDepthApiAllItemContainer,
      @NonNull Group arDepthApiGroup,
      @NonNull AppCompatImageView arDepthApiIcon,
      @NonNull LinearLayoutCompat arDepthApiLayout,
      @NonNull ConstraintLayout arServicesAllItemContainer,
      @NonNull ConstraintLayout arcoreServiceInstallationContainer,
      @NonNull Group arcoreServiceInstallationGroup,
      @NonNull AppCompatImageView arcoreServiceInstallationIcon,
      @NonNull LinearLayoutCompat arcoreServiceInstallationLayout,
      @NonNull AppCompatImageView cancel,
      @NonNull AppCompatTextView checkDepthApiSupportedDevices,
      @NonNull AppCompatTextView checkSupportedDevices,
      @NonNull AppCompatTextView deviceDoesNotDepthApiText,
      @NonNull AppCompatTextView deviceNotSupportedText,
      @NonNull MaterialButton gotIt,
      @NonNull AppCompatTextView installArcoreServicesText,
      @NonNull MaterialButton installedArCore,
      @NonNull MaterialButton letsMeasure) {
    this.rootView = rootView;
    this.arCompatibilityGroup = arCompatibilityGroup;
    this.arCompatibilityIcon = arCompatibilityIcon;
    this.arCompatibilityLayout = arCompatibilityLayout;
    this.arDepthApiAllItemContainer = arDepthApiAllItemContainer;
    this.arDepthApiGroup = arDepthApiGroup;
    this.arDepthApiIcon = arDepthApiIcon;
    this.arDepthApiLayout = arDepthApiLayout;
    this.arServicesAllItemContainer = arServicesAllItemContainer;
    this.arcoreServiceInstallationContainer = arcoreServiceInstallationContainer;
    this.arcoreServiceInstallationGroup = arcoreServiceInstallationGroup;
    this.arcoreServiceInstallationIcon = arcoreServiceInstallationIcon;
    this.arcoreServiceInstallationLayout = arcoreServiceInstallationLayout;
    this.cancel = cancel;
    this.checkDepthApiSupportedDevices = checkDepthApiSupportedDevices;
    this.checkSupportedDevices = checkSupportedDevices;
    this.deviceDoesNotDepthApiText = deviceDoesNotDepthApiText;
    this.deviceNotSupportedText = deviceNotSupportedText;
    this.gotIt = gotIt;
    this.installArcoreServicesText = installArcoreServicesText;
    this.installedArCore = installedArCore;
    this.letsMeasure = letsMeasure;
  }

  /**
   * Returns the view bind received, which is the same view inflate may have added to parent.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArCorePromptBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params. Attach is false here so that adding to
    // parent happens below at the caller's choice, and bind always receives the NestedScrollView
    // root itself rather than the parent.
    View root = inflater.inflate(R.layout.ar_core_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArCorePromptBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with its id for the error message.
    int id;
    missingId:
    {
      // Lookups follow the field order, and the first failing one decides the message. For
      // example, a layout missing both ar_depth_api_icon and got_it reports ar_depth_api_icon,
      // because it is checked sixth of 21 while got_it is eighteenth.
      id = R.id.ar_compatibility_group;
      // ViewBindings.findChildViewById searches the views under rootView, and its generic return
      // type is inferred from the variable. A view of another class carrying this id therefore
      // fails with ClassCastException at this assignment instead of returning null.
      Group arCompatibilityGroup = ViewBindings.findChildViewById(rootView, id);
      if (arCompatibilityGroup == null) {
        break missingId;
      }

      id = R.id.ar_compatibility_icon;
      AppCompatImageView arCompatibilityIcon =
          ViewBindings.findChildViewById(rootView, id);
      if (arCompatibilityIcon == null) {
        break missingId;
      }

      id = R.id.ar_compatibility_layout;
      LinearLayoutCompat arCompatibilityLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (arCompatibilityLayout == null) {
        break missingId;
      }

      id = R.id.ar_depth_api_all_item_container;
      ConstraintLayout arDepthApiAllItemContainer =
          ViewBindings.findChildViewById(rootView, id);
      if (arDepthApiAllItemContainer == null) {
        break missingId;
      }

      id = R.id.ar_depth_api_group;
      Group arDepthApiGroup = ViewBindings.findChildViewById(rootView, id);
      if (arDepthApiGroup == null) {
        break missingId;
      }

      id = R.id.ar_depth_api_icon;
      AppCompatImageView arDepthApiIcon =
          ViewBindings.findChildViewById(rootView, id);
      if (arDepthApiIcon == null) {
        break missingId;
      }

      id = R.id.ar_depth_api_layout;
      LinearLayoutCompat arDepthApiLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (arDepthApiLayout == null) {
        break missingId;
      }

      id = R.id.ar_services_all_item_container;
      ConstraintLayout arServicesAllItemContainer =
          ViewBindings.findChildViewById(rootView, id);
      if (arServicesAllItemContainer == null) {
        break missingId;
      }

      // The arcore_service_installation ids form four parts, container, group, icon and layout,
      // bound one after another in the same pattern as the four ar_depth_api parts above.
      id = R.id.arcore_service_installation_container;
      ConstraintLayout arcoreServiceInstallationContainer =
          ViewBindings.findChildViewById(rootView, id);
      if (arcoreServiceInstallationContainer == null) {
        break missingId;
      }

      id = R.id.arcore_service_installation_group;
      Group arcoreServiceInstallationGroup = ViewBindings.findChildViewById(rootView, id);
      if (arcoreServiceInstallationGroup == null) {
        break missingId;
      }

      id = R.id.arcore_service_installation_icon;
      AppCompatImageView arcoreServiceInstallationIcon =
          ViewBindings.findChildViewById(rootView, id);
      if (arcoreServiceInstallationIcon == null) {
        break missingId;
      }

      id = R.id.arcore_service_installation_layout;
      LinearLayoutCompat arcoreServiceInstallationLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (arcoreServiceInstallationLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      AppCompatImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.check_depth_api_supported_devices;
      AppCompatTextView checkDepthApiSupportedDevices =
          ViewBindings.findChildViewById(rootView, id);
      if (checkDepthApiSupportedDevices == null) {
        break missingId;
      }

      id = R.id.check_supported_devices;
      AppCompatTextView checkSupportedDevices =
          ViewBindings.findChildViewById(rootView, id);
      if (checkSupportedDevices == null) {
        break missingId;
      }

      id = R.id.device_does_not_depth_api_text;
      AppCompatTextView deviceDoesNotDepthApiText =
          ViewBindings.findChildViewById(rootView, id);
      if (deviceDoesNotDepthApiText == null) {
        break missingId;
      }

      id = R.id.device_not_supported_text;
      AppCompatTextView deviceNotSupportedText =
          ViewBindings.findChildViewById(rootView, id);
      if (deviceNotSupportedText == null) {
        break missingId;
      }

      // From here three MaterialButton lookups (got_it, installed_ar_core, let_s_measure) are
      // interleaved with one text view. A missing button stops binding exactly as a missing text
      // or layout does.
      id = R.id.got_it;
      MaterialButton gotIt = ViewBindings.findChildViewById(rootView, id);
      if (gotIt == null) {
        break missingId;
      }

      id = R.id.install_arcore_services_text;
      AppCompatTextView installArcoreServicesText =
          ViewBindings.findChildViewById(rootView, id);
      if (installArcoreServicesText == null) {
        break missingId;
      }

      id = R.id.installed_ar_core;
      MaterialButton installedArCore = ViewBindings.findChildViewById(rootView, id);
      if (installedArCore == null) {
        break missingId;
      }

      id = R.id.let_s_measure;
      MaterialButton letsMeasure = ViewBindings.findChildViewById(rootView, id);
      if (letsMeasure == null) {
        break missingId;
      }

      // This is reached only when all 21 locals are non-null. The cast throws ClassCastException
      // if the layout's root is not a NestedScrollView, a failure separate from the missing-id
      // path below.
      return new ArCorePromptBinding((NestedScrollView) rootView, arCompatibilityGroup,
          arCompatibilityIcon, arCompatibilityLayout, arDepthApiAllItemContainer, arDepthApiGroup,
          arDepthApiIcon, arDepthApiLayout, arServicesAllItemContainer,
          arcoreServiceInstallationContainer, arcoreServiceInstallationGroup,
          arcoreServiceInstallationIcon, arcoreServiceInstallationLayout, cancel,
          checkDepthApiSupportedDevices, checkSupportedDevices, deviceDoesNotDepthApiText,
          deviceNotSupportedText, gotIt, installArcoreServicesText, installedArCore, letsMeasure);
    }
    // This runs only after a break, and id still holds the value assigned just before the failed
    // lookup. getResourceName renders it as package:type/entry, so a missing got_it yields Missing
    // required view with ID: <package>:id/got_it.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
