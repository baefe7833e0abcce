/*
 * Runs the tutorial. Three fixed pages go to a ViewPager2 through TutorialAdapter, and a TabLayout
 * tied to the pager shows the position. A page-change callback copies the selected page's title
 * and text into views outside the pager. The toolbar's back and the start button both just close
 * the screen.
 */
package com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.activity

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.adapters.TutorialAdapter
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.base.BaseActivity
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.model.TutorialModel
import com.google.android.material.tabs.TabLayoutMediator
import ui.binding.ActivityTutorialBinding

/** The tutorial: swipeable pages with dots, each page's title and text; "get started" closes it. */
class TutorialActivity : BaseActivity() {

    private var binding: ActivityTutorialBinding? = null

    override fun getRootView(): View? = binding?.root

    override fun initBinding() {
        binding = ActivityTutorialBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        val binding = binding ?: return
        // The list order is the page order, and onPageSelected reads the list by the same
        // position, so adding a page needs only a new entry here.
        val pages = arrayListOf(
            TutorialModel(R.drawable.tutorial_scan, getString(R.string.tutorial_scan_title), getString(R.string.tutorial_scan_text)),
            TutorialModel(R.drawable.tutorial_measure, getString(R.string.tutorial_measure_title), getString(R.string.tutorial_measure_text)),
            TutorialModel(R.drawable.tutorial_save, getString(R.string.tutorial_save_title), getString(R.string.tutorial_save_text)),
        )
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.viewPager.adapter = TutorialAdapter(pages)
        // The tab setup leaves tabs without text, so each tab is just an indicator.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ -> }.attach()
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // position comes from this adapter, so it indexes the same list.
                binding.title.text = pages[position].title
                binding.textContent.text = pages[position].description
            }
        })
        binding.getStartClick.setOnClickListener { finish() }
    }
}
