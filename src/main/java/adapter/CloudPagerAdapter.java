package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import fragment.CloudFileFragment;

/** The cloud screen's tabs (finished by issue 12). */
public class CloudPagerAdapter extends FragmentStatePagerAdapter {
    private final Fragment[] pages = {new CloudFileFragment(), new CloudFileFragment()};

    public CloudPagerAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) { return pages[position]; }

    @Override
    public int getCount() { return pages.length; }

    public Fragment getFragment(int position) { return pages[position]; }

    public void resetPage(int position) {
    }
}
