/*
 * Wraps an inflated button card layout in one object that holds typed references to its ten
 * required child views and its ConstraintLayout root. Both inflate overloads end in bind, and bind
 * can also be handed a tree that was inflated elsewhere. bind looks each child up by ID in a fixed
 * order and builds an instance only when every lookup succeeds, so no public field of a returned
 * binding is null. The first missing ID becomes a NullPointerException that names the resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.ids.LayoutIds;
import app.ids.ViewIds;

/**
 * Helper class for binding views for the button card layout.
 */
public final class ButtonCardBinding {
    /**
     * Private, so callers reach the root only through getRootView; its ConstraintLayout type comes
     * from the cast in bind, not from an ID lookup.
     */
    private final ConstraintLayout rootView;
    public final AppCompatButton firstButton;
    public final CardView cardView;
    public final AppCompatButton secondButton;
    public final MaterialTextView titleText;
    public final AppCompatButton thirdButton;
    public final AppCompatButton fourthButton;
    public final MaterialTextView subtitleText;
    public final LinearLayout buttonRow;
    public final ShapeableImageView imageView;
    public final LottieAnimationView animationView;

    /**
     * Private, so bind is the only way to get an instance, and bind has already checked every
     * argument for null.
     */
    private ButtonCardBinding(ConstraintLayout rootView, AppCompatButton firstButton, CardView cardView,
            AppCompatButton secondButton, MaterialTextView titleText,
            AppCompatButton thirdButton, AppCompatButton fourthButton, MaterialTextView subtitleText,
            LinearLayout buttonRow, ShapeableImageView imageView,
            LottieAnimationView animationView) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.cardView = cardView;
        this.secondButton = secondButton;
        this.titleText = titleText;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.subtitleText = subtitleText;
        this.buttonRow = buttonRow;
        this.imageView = imageView;
        this.animationView = animationView;
    }

    /**
     * Bind view references populated by {@link LayoutInflater}.
     *
     * @param rootView Root view with instantiated child views.
     * @return Helper instance when all views are present; otherwise throws {@link NullPointerException}.
     */
    public static ButtonCardBinding bind(View rootView) {
        // Holds the ID of the lookup in progress. After a break it still names the view that was
        // not found, and the code after the labelled block reads it for the error message.
        int id;
        // required views; stops at the first missing one
        missing: {
            // Lookups run in the order below, so when several views are missing the exception
            // reports the earliest one; if both firstButton and cardView are absent, only
            // firstButton is named. Assigning the generic result to a typed local throws
            // ClassCastException if the view with this ID has a different class.
            id = ViewIds.cardFirstButton;
            AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missing;
            }

            id = ViewIds.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missing;
            }

            id = ViewIds.cardSecondButton;
            AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missing;
            }

            id = ViewIds.cardTitle;
            MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missing;
            }

            id = ViewIds.cardThirdButton;
            AppCompatButton thirdButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missing;
            }

            id = ViewIds.cardFourthButton;
            AppCompatButton fourthButton = ViewBindings.findChildViewById(rootView, id);
            if (fourthButton == null) {
                break missing;
            }

            id = ViewIds.cardSubtitle;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missing;
            }

            id = ViewIds.cardButtonRow;
            LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
            if (buttonRow == null) {
                break missing;
            }

            id = ViewIds.cardImage;
            ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missing;
            }

            id = ViewIds.cardAnimation;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missing;
            }

            // Reached only when all ten lookups found a view. The root is cast rather than looked
            // up because findChildViewById searches beneath rootView and not rootView itself; a
            // root that is not a ConstraintLayout throws ClassCastException here.
            return new ButtonCardBinding((ConstraintLayout) rootView, firstButton, cardView, secondButton,
                    titleText, thirdButton, fourthButton, subtitleText, buttonRow, imageView, animationView);
        }
        // Reached only through a break. getResourceName turns the integer ID into its resource
        // name, so a missing cardImage is reported by name rather than as a bare number.
        String missingResourceId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
    }

    /**
     * Inflate without attaching to a parent.
     */
    public static ButtonCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate and optionally attach to {@code parent}.
     */
    public static ButtonCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false, so parent supplies only layout parameters,
        // and attaching is left to addView. Passing true requires a non-null parent, or addView
        // throws.
        View rootView = inflater.inflate(LayoutIds.buttonCard, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // bind runs after any addView, so a layout that lacks a view is already attached to parent
        // when the exception is thrown.
        return bind(rootView);
    }

    /**
     * @return Root {@link ConstraintLayout} instance.
     */
    public ConstraintLayout getRootView() {
        // Returns the same object that bind received, cast to ConstraintLayout, whether it came
        // from inflate or from the caller.
        return rootView;
    }
}
