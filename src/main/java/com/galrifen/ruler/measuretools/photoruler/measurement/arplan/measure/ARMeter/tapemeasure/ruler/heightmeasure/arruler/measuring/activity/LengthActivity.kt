/*
 * Shows the length and area calculators as two tabs of one ViewPager. It opens on the page given
 * by the "actionCalculator" extra and logs an analytics event each time a page is selected. The
 * copy menu item registers whichever pager fragment is resumed with the shared CopyResultSwitch
 * and then turns the switch on.
 */
package com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.activity

import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.base.BaseActivity
import app.adapters.CalculatorPagerAdapter
import app.util.CopyResultSwitch
import utils.Analytics
import utils.CalculatorType
import ui.binding.LengthBinding

class LengthActivity : BaseActivity() {

    private var pagerAdapter: CalculatorPagerAdapter? = null

    private var binding: LengthBinding? = null

    override fun getRootView(): View? {
        return binding?.getRoot()
    }

    override fun initBinding() {
        this.binding = LengthBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        setSupportActionBar(binding?.toolbar)
        binding?.toolbar?.setNavigationIcon(ContextCompat.getDrawable(this,R.drawable.ic_home_back))
        binding?.toolbar?.setNavigationOnClickListener { view ->
            navigateBack(this,view) }
        setupPager()
    }

    private fun navigateBack(activity: LengthActivity, view: View) {
        activity.onBackPressed()
    }

    private fun setupPager() {
        // The count 2 matches the two tab titles set below: index 0 is length and index 1 is area.
        this.pagerAdapter = CalculatorPagerAdapter(supportFragmentManager, 2)
        binding?.viewPager?.adapter = pagerAdapter
        binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
        // Titles are set after setupWithViewPager because that call rebuilds the tabs from the
        // adapter and would replace text set earlier.
        binding?.tabLayout?.getTabAt(0)?.text = resources.getString(R.string.length_calculator)
        binding?.tabLayout?.getTabAt(1)?.text = resources.getString(R.string.area_calculator)
        binding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Every position other than 1, which here means page 0, logs the length event.
                if (position == 1) {

                    Analytics.logEvent(this@LengthActivity, "AR_NEW_DASHBOARD_AREA")
                } else {

                    Analytics.logEvent(this@LengthActivity, "AR_NEW_DASHBOARD_LENGTH")
                }
            }
        })
        // The listener is attached before this, so moving to page 1 also logs the area event. Page
        // 0 is already current, so selecting it fires nothing. An unknown or missing value leaves
        // the length page shown.
        val act = intent.getIntExtra("actionCalculator", 0)
        if (act == CalculatorType.AREA.pos) {
            binding?.viewPager?.setCurrentItem(1)
        } else if (act == CalculatorType.LENGTH.pos) {
            binding?.viewPager?.setCurrentItem(0)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        getMenuInflater().inflate(R.menu.menu_dash, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.copy -> {
                // Only the shown page is resumed (the adapter's behaviour), so it is the one that copies.
                (supportFragmentManager.fragments.firstOrNull { it.isResumed } as? CopyResultSwitch.Listener)?.let { CopyResultSwitch.instance().register(it) }
                // The switch is enabled even when no resumed fragment implements the listener and
                // nothing was registered.
                CopyResultSwitch.instance().isEnabled = true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
