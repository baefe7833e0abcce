package views;

import android.view.View;

/** Looks up a view by id inside a binding's root; the bindings throw when it is missing. */
public final class ViewFinder {

    private ViewFinder() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View rootView, int id) {
        return (T) rootView.findViewById(id);
    }

    public static <T extends View> T findRequiredView(View rootView, int id) {
        return find(rootView, id);
    }

    public static View findView(View rootView, int id) {
        return rootView.findViewById(id);
    }

    public static View findChildView(View rootView, int id) {
        return rootView.findViewById(id);
    }

    public static View findChildViewById(View rootView, int id) {
        return rootView.findViewById(id);
    }

    /** The view with this id under the root; a layout without it is a build fault. */
    public static <T extends View> T required(View rootView, int id) {
        T view = find(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
