package app.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.z_2
import app.screen.AreaFragment
import app.screen.LengthCalculatorFragment

class DashboardPagerAdapter(fm: FragmentManager, private val pageCount: Int) :
    z_2(fm, pageCount) {
    /**
     * Both pages are created once and the same instances are returned. Position 0 gives the first
     * page and any other position gives the second.
     */
    private val firstPage = LengthCalculatorFragment()
    private val secondPage = AreaFragment()

    override fun t(position: Int): Fragment {
        return when (position) {
            0 -> firstPage
            else-> secondPage
        }
    }

    override fun d(): Int {
        return pageCount
    }
}
