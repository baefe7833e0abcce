/*
 * Lists the saved measurements in a RecyclerView and routes taps back to MainActivity, which must
 * be the host since the fragment casts to it. The list and its adapter are built anew in every
 * onResume, so records added or deleted elsewhere show on return. search and clearSearch filter
 * that current adapter. When no records exist, an empty-state view replaces the list.
 */
package com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.HistoryAdapter
import app.listener.RowClickListener
import gallery.GalleryLoader
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.activity.MainActivity
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.model.Index
import ui.binding.FragmentDashboardBinding
import utils.Analytics
import utils.LanguageHelper

/** The saved measurements, newest first, searchable by name from the toolbar. */
class DashboardFragment : Fragment(R.layout.fragment_dashboard), RowClickListener {

    private var binding: FragmentDashboardBinding? = null
    private var adapter: HistoryAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentDashboardBinding.bind(view)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        binding?.backButton?.setOnClickListener { requireActivity().onBackPressed() }
        binding?.measureButton?.setOnClickListener { (requireActivity() as MainActivity).requestArPermission(true) }
        binding?.actionDemoButton?.setOnClickListener { (requireActivity() as MainActivity).let { it.openTutorial(it) } }
        // The tutorial card shows while LanguageHelper reports the flag as true; the close button
        // sets it false, so the card stays hidden on later visits.
        binding?.tutorialCard?.visibility = if (LanguageHelper(context).isTutorialShown()) View.VISIBLE else View.GONE
        binding?.closeButton?.setOnClickListener {
            Analytics.logEvent(context, "DASHBOARD_CROSS_BUTTON_TUTORIAL")
            LanguageHelper(context).setTutorialShown(false)
            binding?.tutorialCard?.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        val items = GalleryLoader(requireContext()).loadAll()
        // A fresh adapter also drops any filter applied before.
        adapter = HistoryAdapter(requireContext(), this, items, this)
        binding?.recyclerView?.adapter = adapter
        setEmptyStateVisible(items.isEmpty())
    }

    /**
     * Exactly one of the empty state and the list is visible.
     */
    fun setEmptyStateVisible(visible: Boolean) {
        binding?.emptyState?.root?.visibility = if (visible) View.VISIBLE else View.GONE
        binding?.recyclerView?.visibility = if (visible) View.GONE else View.VISIBLE
    }

    fun search(query: String) {
        // Before the first onResume there is no adapter, so the query is ignored.
        adapter?.filter?.filter(query)
    }

    fun clearSearch() {
        adapter?.filter?.filter("")
    }

    /**
     * index is the tapped record, handed on for MainActivity to open.
     */
    override fun onItemClick(view: View?, pos: Int, imgpath: String, index: Index?) {
        (requireActivity() as MainActivity).openMeasurement(index)
    }
}
