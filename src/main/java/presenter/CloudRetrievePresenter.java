package presenter;

import androidx.fragment.app.FragmentManager;

import adapter.CloudPagerAdapter;
import model.CloudRetrieveModel;
import views.CloudRetrieveView;

/** Builds the cloud screen's pages (finished by issue 12). */
public class CloudRetrievePresenter {
    private CloudRetrieveView view;

    public CloudRetrievePresenter(CloudRetrieveView view, CloudRetrieveModel model) {
        this.view = view;
    }

    public void setupPages(FragmentManager fm) {
        if (view != null) {
            view.setupViewPager(new CloudPagerAdapter(fm));
        }
    }

    public void release() { view = null; }
}
