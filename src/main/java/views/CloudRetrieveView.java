/*
 * Lets the presenter set the pager adapter and switch between the retry row and the options panel.
 */
package views;

import adapter.CloudPagerAdapter;

/** The cloud backup screen, as its presenter and pages drive it. */
public interface CloudRetrieveView {
    void setupViewPager(CloudPagerAdapter adapter);

    /** The retry row again, without the options panel. */
    void showRetrieveView();

    /** The options for a chosen backup file, in place of the retry row. */
    void showOptionsPanel();
}
