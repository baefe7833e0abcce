/*
 * Wraps an inflated tag editor layout with a RelativeLayout root. It holds typed references to
 * eleven required children: title and footer text, an input field, an add button, an icon, two
 * content containers, a toolbar and three tag containers. The inflate overloads inflate the
 * layout, optionally add it to a parent, and then delegate to bind. bind resolves each ID in a
 * fixed order and returns an instance only when every view exists; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagContainerLayoutWithWhiteBackGround;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ids.LayoutIds;
import app.ids.ViewIds;

/**
 * Helper class for binding views for the tag editor layout.
 */
public final class TagEditorBinding {
    /**
     * Private, and reached through getRootView; it is the argument of bind cast to RelativeLayout
     * and is separate from the contentLayout child.
     */
    private final RelativeLayout rootView;
    public final TextView titleView;
    public final EditText inputField;
    public final FloatingActionButton addButton;
    public final ImageView iconView;
    public final RelativeLayout contentLayout;
    public final Toolbar toolbar;
    public final RelativeLayout bottomLayout;
    public final TagContainerLayout tagContainer;
    public final TagContainerLayoutWithWhiteBackGround whiteTagContainer;
    public final TagContainerLayout secondTagContainer;
    public final TextView footerText;

    /**
     * Private, so bind is the only source of instances, and it checks all eleven references for
     * null first.
     */
    private TagEditorBinding(RelativeLayout rootView, TextView titleView, EditText inputField,
            FloatingActionButton addButton, ImageView iconView, RelativeLayout contentLayout,
            Toolbar toolbar, RelativeLayout bottomLayout, TagContainerLayout tagContainer,
            TagContainerLayoutWithWhiteBackGround whiteTagContainer,
            TagContainerLayout secondTagContainer, TextView footerText) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.inputField = inputField;
        this.addButton = addButton;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.bottomLayout = bottomLayout;
        this.tagContainer = tagContainer;
        this.whiteTagContainer = whiteTagContainer;
        this.secondTagContainer = secondTagContainer;
        this.footerText = footerText;
    }

    /**
     * Resolve view references for an inflated {@link RelativeLayout} hierarchy.
     *
     * @param rootView Root view of the inflated layout.
     * @return Bound helper instance when all references are valid; otherwise throws for the first missing view.
     */
    public static TagEditorBinding bind(View rootView) {
        // Tracks the ID being resolved; a break leaves it naming the missing view for the message.
        int id;
        // required views; stops at the first missing one
        missing: {
            // The lookups run top to bottom and stop at the first null, so when several views are
            // missing, titleView is reported ahead of the rest. A view of the wrong class throws
            // ClassCastException at the assignment.
            id = ViewIds.tagEditorTitle;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missing;
            }

            id = ViewIds.tagEditorInput;
            EditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missing;
            }

            id = ViewIds.tagEditorAddButton;
            FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missing;
            }

            id = ViewIds.tagEditorIcon;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missing;
            }

            // contentLayout is a child found by ID, not the root, unlike the contentLayout field
            // in TabbedPagerBinding.
            id = ViewIds.tagEditorContent;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missing;
            }

            // Typed as an androidx Toolbar, while ShimmerFormBinding and ShimmerListBinding read
            // the same ID as a MaterialToolbar; either class satisfies this assignment, since
            // MaterialToolbar is a subclass of Toolbar.
            id = ViewIds.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missing;
            }

            id = ViewIds.tagEditorBottom;
            RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missing;
            }

            // Three tag containers are required. tagContainer and secondTagContainer share the
            // TagContainerLayout type, so mixing up their IDs would not throw; it would only swap
            // which view each field holds.
            id = ViewIds.tagContainer;
            TagContainerLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
            if (tagContainer == null) {
                break missing;
            }

            // Uses the separate TagContainerLayoutWithWhiteBackGround type, so the view with this
            // ID must be of that class or a subclass.
            id = ViewIds.whiteTagContainer;
            TagContainerLayoutWithWhiteBackGround whiteTagContainer =
                    ViewBindings.findChildViewById(rootView, id);
            if (whiteTagContainer == null) {
                break missing;
            }

            id = ViewIds.secondTagContainer;
            TagContainerLayout secondTagContainer = ViewBindings.findChildViewById(rootView, id);
            if (secondTagContainer == null) {
                break missing;
            }

            id = ViewIds.tagEditorFooter;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missing;
            }

            // Reached only when all eleven lookups succeeded; a root that is not a RelativeLayout
            // throws ClassCastException at this cast.
            return new TagEditorBinding((RelativeLayout) rootView, titleView, inputField, addButton,
                    iconView, contentLayout, toolbar, bottomLayout, tagContainer,
                    whiteTagContainer, secondTagContainer, footerText);
        }
        // Reached only through a break; getResourceName turns the stored ID into the name used in
        // the message.
        String missingResourceId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
    }

    /**
     * Inflate layout without attaching to a parent.
     */
    public static TagEditorBinding inflate(LayoutInflater inflater) {
        // Passes a null parent, so the root gets no parent layout parameters and is not attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate layout, optionally adding it to {@code parent}.
     */
    public static TagEditorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and leaves attaching to addView, which needs a non-null
        // parent when attachToParent is true.
        View rootView = inflater.inflate(LayoutIds.tagEditor, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // bind runs after the optional attach, so a layout missing a view may already sit in
        // parent when bind throws.
        return bind(rootView);
    }

    /**
     * @return Root container view instance.
     */
    public RelativeLayout getRootView() {
        // Returns the object bind received, cast to RelativeLayout.
        return rootView;
    }
}
