package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.wang.avi.AVLoadingIndicatorView;

import app.ids.LayoutIds;
import app.ids.ViewIds;

/**
 * Helper class for binding views for the loading indicator layout.
 */
public final class LoadingIndicatorBinding {
    /**
     * loadingIndicator is never null on a returned instance.
     */
    private final LinearLayout rootView;
    public final AVLoadingIndicatorView loadingIndicator;

    private LoadingIndicatorBinding(LinearLayout rootView, AVLoadingIndicatorView loadingIndicator) {
        this.rootView = rootView;
        this.loadingIndicator = loadingIndicator;
    }

    /**
     * Bind and validate helper references for a loading indicator view tree.
     *
     * @param rootView Inflated root view hierarchy.
     * @return Helper instance providing the indicator reference.
     */
    public static LoadingIndicatorBinding bind(View rootView) {
        // required views
        int id = ViewIds.loadingIndicator;
        // With a single required view no labeled block is needed. The throw happens inline with
        // the same message format as the other bindings.
        AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
        if (loadingIndicator == null) {
            String missingResourceId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
        }

        // The root must be a LinearLayout. The cast runs only after the indicator was found.
        return new LoadingIndicatorBinding((LinearLayout) rootView, loadingIndicator);
    }

    /**
     * Inflate the indicator layout without attaching it to a parent container.
     */
    public static LoadingIndicatorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate the indicator layout and optionally attach it to the supplied {@code parent}.
     */
    public static LoadingIndicatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // If bind throws while attachToParent is true, the root has already been added to parent.
        View rootView = inflater.inflate(LayoutIds.loadingIndicator, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * @return Root LinearLayout containing the progress indicator.
     */
    public LinearLayout getRootView() {
        return rootView;
    }
}
