/*
 * Builds a two-tab pager: the first page lists the Drive root (CloudFileFragment.of(null)) and the
 * second lists the given folder, whose name is also its tab title. Both fragments are made once
 * here, so getItem, getFragment and resetPage all reach the same instance the pager shows.
 */
package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import fragment.CloudFileFragment;

/** The cloud screen's tabs: the Drive's top level, then the backup folder's files. */
public class CloudPagerAdapter extends FragmentStatePagerAdapter {
    private final String[] titles;
    private final Fragment[] pages;

    public CloudPagerAdapter(FragmentManager fm, String backupFolder) {
        // Only the page on screen is resumed; pages off screen stay at most started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        titles = new String[]{"Drive", backupFolder};
        pages = new Fragment[]{CloudFileFragment.of(null), CloudFileFragment.of(backupFolder)};
    }

    @Override
    public Fragment getItem(int position) { return pages[position]; }

    @Override
    public int getCount() { return pages.length; }

    @Override
    public CharSequence getPageTitle(int position) { return titles[position]; }

    public Fragment getFragment(int position) { return pages[position]; }

    /** Empties the page, so it lists afresh when shown again. */
    public void resetPage(int position) {
        ((CloudFileFragment) pages[position]).clear();
    }
}
