/*
 * Looks up a child view by id for the binding classes and throws NullPointerException, naming the
 * resource, when the view is absent.
 */
package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** Finds a binding's required views below its root; a missing one throws. */
public final class ViewFinder {

    private ViewFinder() {
    }

    /** The view with this id under the root; a layout without it is a build fault. */
    public static <T extends View> T required(View rootView, int id) {
        // The result is cast to T without a check, so a view of another type fails at the caller's
        // assignment.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
