/*
 * Feeds a pager two fixed calculator pages, LengthCalculatorFragment then AreaFragment, while the
 * number of pages comes from the caller's pageCount.
 */
package app.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.screen.AreaFragment
import app.screen.LengthCalculatorFragment

/**
 * Only the page on screen is resumed; pages off screen stay at most started.
 */
class CalculatorPagerAdapter(fm: FragmentManager, private val pageCount: Int) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Both pages are created once and the same instances are returned. Position 0 gives the first
     * page and any other position gives the second.
     */
    private val firstPage = LengthCalculatorFragment()
    private val secondPage = AreaFragment()

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> firstPage
            else-> secondPage
        }
    }

    override fun getCount(): Int {
        // The pager asks getItem for positions 0 to pageCount - 1.
        return pageCount
    }
}
