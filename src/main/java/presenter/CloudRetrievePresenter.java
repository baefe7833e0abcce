/*
 * The constructor registers with the default EventBus, so release must be called to unregister and
 * drop the view. After release every event returns early, and before setupPages a retry event
 * skips the page refresh.
 */
package presenter;

import androidx.fragment.app.FragmentManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import adapter.CloudPagerAdapter;
import events.AppEvent;
import fragment.CloudFileFragment;
import model.CloudRetrieveModel;
import views.CloudRetrieveView;

/**
 * Builds the cloud screen's pages and answers its events, after the tap that sent them: 28 (retry)
 * lists the backup again and shows the retry row; 14-18 (an option of the panel) close the panel.
 * What each option does is told by no caller.
 */
public class CloudRetrievePresenter {
    private CloudRetrieveView view;
    private final CloudRetrieveModel model;
    private CloudPagerAdapter adapter;

    public CloudRetrievePresenter(CloudRetrieveView view, CloudRetrieveModel model) {
        this.view = view;
        this.model = model;
        EventBus.getDefault().register(this);
    }

    public void setupPages(FragmentManager fm) {
        if (view != null) {
            adapter = new CloudPagerAdapter(fm, model.getBackupFolder());
            view.setupViewPager(adapter);
        }
    }

    /**
     * MAIN_ORDERED delivers on the main thread, queued after the posting code finishes, so every
     * view call happens there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onEvent(AppEvent event) {
        if (view == null) {
            return;
        }
        if (event.getType() == 28) {
            if (adapter != null) {
                ((CloudFileFragment) adapter.getFragment(1)).refresh();
            }
            view.showRetrieveView();
        } else if (event.getType() >= 14 && event.getType() <= 18) {
            view.showRetrieveView();
        }
    }

    public void release() {
        // The view is cleared first, so an event already queued returns early at the null check.
        view = null;
        EventBus.getDefault().unregister(this);
    }
}
