/*
 * Shows the stored QR history as a list with three tabs and lets the user select entries to share
 * or delete. setUpViews builds the repository from the attached context, observes all items and
 * registers a local refresh receiver, which onDestroyView unregisters. Tab clicks go through
 * selectTab, which swaps the observed list, recolours the labels and records the tab that the
 * receiver reloads. A long click shows the header with the share and delete buttons, and both
 * actions end in reset, which returns to the first tab and clears the selection.
 */
package com.tools.qr.fragment

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import utils.Analytics
import utils.ImageStorage
import com.tools.qr.activities.HistoryActivity
import data.HistoryRepository
import app.ids.StringIds as AppStrings
import app.ids.LayoutIds as LayoutRes
import res.ToggleColors
import adapter.HistoryAdapter
import base.BaseFragment
import viewbinding.RecyclerButtonsBinding
import app.listener.ItemClickListener
import model.QrHistoryItem
import java.io.File

/**
 * Acts as its own ItemClickListener: observeHistory passes this fragment to each HistoryAdapter it
 * builds.
 */
class HistoryFragment : BaseFragment(LayoutRes.HISTORY), ItemClickListener {

    /**
     * Created in setUpViews; until then every historyRepository?. call does nothing.
     */
    private var historyRepository: HistoryRepository? = null
    private var adapter: HistoryAdapter? = null
    /**
     * Stands in for the fragment's context lookup; it is set only in onAttach and never cleared
     * here.
     */
    private var context: Context? = null
    private var binding: RecyclerButtonsBinding? = null
    /**
     * Index of the shown tab, 0 to 2. selectTab writes it and the refresh receiver reads it.
     */
    private var tab = 0

    /** Drops this view's observers of the three lists, so only the shown tab's list is observed. */
    private fun clearObservers() = listOf(
        historyRepository?.getAllItems(), historyRepository?.getAllItemsOldestFirst(), historyRepository?.getFavouriteItems()
    ).forEach { it?.removeObservers(viewLifecycleOwner) }

    /**
     * Unlike selectTab, this builds a new HistoryAdapter for each emitted list. showList only
     * feeds an adapter that already exists, so this path creates the adapter that the tab switches
     * later reuse.
     */
    private fun observeHistory() {
        clearObservers()
        historyRepository?.getAllItems()?.observe(this.viewLifecycleOwner) { list ->
            println("ScanFragment.setUpViewData ${list?.size}")
            // A null list throws at the !!. With three items the list is shown; with zero the
            // empty text is shown and the previous adapter stays in place.
            if (list?.size!! > 0) {
                binding?.emptyText?.visibility = View.GONE
                binding?.recyclerView?.visibility = View.VISIBLE
                // The emitted list must be an ArrayList, or this cast throws.
                adapter = HistoryAdapter(context!!, list as ArrayList<QrHistoryItem>, this)
                binding?.recyclerView?.adapter = adapter
            } else {
                binding?.emptyText?.visibility = View.VISIBLE
                binding?.recyclerView?.visibility = View.GONE
            }

            // Marks the first tab as selected but leaves the label text colours as they are;
            // selectTab sets those.
            binding?.firstLabel?.isSelected = true
            binding?.thirdLabel?.isSelected = false
            binding?.secondLabel?.isSelected = false
        }
    }

    // Reloads the history whenever a refresh broadcast arrives
    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Reloads the tab that is showing; the first tab also rebuilds the adapter.
            if (tab == 0) observeHistory() else selectTab(tab)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Keeps the first attached context, and later attaches do not replace it. onDestroyView
        // unregisters through this same context.
        if (this.context == null) {
            this.context = context
        }
    }

    // The receiver is registered with each view (setUpViews), so it goes with the view.
    override fun onDestroyView() {
        super.onDestroyView()
        println("HistoryFragment.onDestroyView")
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(refreshReceiver)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Must be assigned before setUpViews, which reads binding for the layout manager.
        binding = RecyclerButtonsBinding.bind(view)
        setUpViews()

        binding?.secondButton?.setOnClickListener {
            this.onShareClicked(it)
        }

        binding?.firstButton?.setOnClickListener {
            this.onDeleteClicked(it)
        }

        binding?.firstLabel?.setOnClickListener {
            this.onFirstTabClicked(it)
        }
        binding?.thirdLabel?.setOnClickListener {
            this.onSecondTabClicked(it)
        }
        binding?.secondLabel?.setOnClickListener {
            this.onThirdTabClicked(it)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Turns selection mode off, then walks positions from last to first and collects each one
     * whose flag is true. Flags at positions 0 and 2 therefore give [item 2, item 0].
     */
    private fun onShareClicked(view: View) {
        Analytics.logEvent(context!!, "QR_HISTORY_SHARE")
        val shareList = ArrayList<QrHistoryItem>()

        adapter?.setSelectable(false)
        for (i in adapter!!.itemCount - 1 downTo 0) {
            if (adapter?.getSelectedFlags()?.get(i) == true) {
                shareList.add(adapter?.getItem(i)!!)
            }
        }
        // Runs only after the loop, because reset clears the selection flags the loop reads.
        reset()
        ImageStorage.shareImages(context!!, shareList)
    }

    /**
     * Logs the event first, then opens the confirm dialog only when the adapter reports a
     * selection with at least one selected item; otherwise it shows a prompt to select an image.
     */
    private fun onDeleteClicked(view: View) {

        Analytics.logEvent(context!!, "QR_HISTORY_DELETE")
        if (adapter != null && adapter!!.hasSelection() && adapter?.getSelectedItems() != null && adapter?.getSelectedItems()!!.size > 0) {
            val ab = AlertDialog.Builder(context)
            ab.setTitle(resources.getString(AppStrings.delete_title))
            ab.setMessage(resources.getString(AppStrings.delete_message))
                .setPositiveButton(
                    resources.getString(AppStrings.yes)
                ) { di, i ->
                    onDeleteConfirmed(di, i)
                }.setNegativeButton(resources.getString(AppStrings.no)) { di, i ->
                    onDeleteCancelled(
                        di,
                        i
                    )
                }
            // Yes goes to onDeleteConfirmed and No goes to onDeleteCancelled.
            val alert = ab.create()
            alert.show()

        } else {
            showMessage(getResources().getString(AppStrings.PLEASE_SELECT_IMAGE))
        }


    }

    // Removes every selected item's image file and its stored entry
    private fun onDeleteConfirmed(di: DialogInterface, i: Int) {

        adapter?.setSelectable(false)
        // Visits positions from last to first and acts on those flagged selected.
        for (i in adapter?.itemCount!! - 1 downTo 0) {
            if (adapter?.getSelectedFlags()?.get(i) == true) {
                val item = adapter?.getItem(i)
                val file: File = File(item?.path.toString())
                // The image file is removed only if it exists, and the result of delete is
                // ignored. The repository entry below is removed either way.
                if (file.exists())
                    file.delete()

                // getItem must return an item for every flagged position, or this !! throws.
                historyRepository?.delete(item!!)
                adapter?.notifyDataSetChanged()
            }
        }

        showMessage(getResources().getString(AppStrings.image_delete))
        // Returns to the first tab, which re-observes the full list after the deletions.
        reset()
    }

    private fun onDeleteCancelled(di: DialogInterface, i: Int) {
        // Closes the dialog and leaves the selection unchanged.
        di.cancel()
    }

    override fun onItemClick(view: View, position: Int) {
        val selectedItem = adapter?.getItem(position)
        if (selectedItem != null) {
            (context as HistoryActivity).openScanResult(selectedItem, false)
        }
    }

    fun hasSelectedItems(): Boolean {
        // False while no adapter has been built yet.
        return adapter?.hasSelection() ?: false
    }

    override fun onItemLongClick(view: View, position: Int): Boolean {
        // Shows the header holding the share and delete buttons.
        binding?.headerLayout?.visibility = View.VISIBLE
        return false
    }

    /**
     * Re-observes the first tab, hides the header and clears the selection. Last, it asks the
     * activity to rebuild its options menu, so that rebuild runs with the selection already
     * cleared.
     */
    fun reset() {
        selectTab(0)
        binding?.headerLayout?.visibility = View.GONE
        adapter?.clearSelection()
        activity?.invalidateOptionsMenu()
    }

    private fun onFirstTabClicked(view: View) {
        selectTab(0)
    }

    private fun onSecondTabClicked(view: View) {
        selectTab(1)
    }

    private fun onThirdTabClicked(view: View) {
        selectTab(2)
    }

    private fun showList(items: ArrayList<QrHistoryItem>?) {
        // A null list throws at the !!, and an empty one shows the empty text. Otherwise the items
        // go into the existing adapter; if observeHistory has not built one yet, nothing is shown.
        if (items?.size!! > 0) {
            binding?.emptyText?.visibility = View.GONE
            binding?.recyclerView?.visibility = View.VISIBLE
            adapter?.setItems(items!!)

        } else {
            binding?.emptyText?.visibility = View.VISIBLE
            binding?.recyclerView?.visibility = View.GONE
        }
    }

    /**
     * Index 1 drives thirdLabel and index 2 drives secondLabel, matching the click handlers in
     * onViewCreated. Each call replaces the observer with one on the chosen list.
     */
    private fun selectTab(tabIndex: Int) {
        // Stored first so that a refresh broadcast reloads this tab. For an index outside 0 to 2
        // the tab is stored and the observers are cleared, but no list is observed and the labels
        // stay as they were.
        tab = tabIndex
        // Stops the previous tab's list from updating the view.
        clearObservers()
        when (tabIndex) {

            0 -> {
                historyRepository?.getAllItems()?.observe(this.viewLifecycleOwner) { list ->
                    showList(
                        list as ArrayList<QrHistoryItem>?
                    )
                }

                binding?.firstLabel?.isSelected = true
                binding?.thirdLabel?.isSelected = false
                binding?.secondLabel?.isSelected = false


                // Text colour follows the selected flag: the chosen label uses SELECTED_COLOR and
                // the other two use UNSELECTED_COLOR.
                binding?.firstLabel?.setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        ToggleColors.SELECTED_COLOR
                    )
                )
                binding?.thirdLabel?.setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        ToggleColors.UNSELECTED_COLOR
                    )
                )
                binding?.secondLabel?.setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        ToggleColors.UNSELECTED_COLOR
                    )
                )
            }
            1 -> {
                // Same items as tab 0, in oldest-first order.
                historyRepository?.getAllItemsOldestFirst()
                    ?.observe(this.viewLifecycleOwner) { list -> showList(list as ArrayList<QrHistoryItem>?) }


                binding?.firstLabel?.isSelected = false
                binding?.thirdLabel?.isSelected = true
                binding?.secondLabel?.isSelected = false

                binding?.thirdLabel?.setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        ToggleColors.SELECTED_COLOR
                    )
                )
                binding?.firstLabel?.setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        ToggleColors.UNSELECTED_COLOR
                    )
                )
                binding?.secondLabel?.setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        ToggleColors.UNSELECTED_COLOR
                    )
                )
            }
            2 -> {
                // Only the favourite items.
                historyRepository?.getFavouriteItems()
                    ?.observe(this.viewLifecycleOwner) { list -> showList(list as ArrayList<QrHistoryItem>?) }


                binding?.firstLabel?.isSelected = false
                binding?.thirdLabel?.isSelected = false
                binding?.secondLabel?.isSelected = true

                binding?.secondLabel?.setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        ToggleColors.SELECTED_COLOR
                    )
                )
                binding?.firstLabel?.setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        ToggleColors.UNSELECTED_COLOR
                    )
                )
                binding?.thirdLabel?.setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        ToggleColors.UNSELECTED_COLOR
                    )
                )
            }

        }
    }

    private fun setUpViews() {
        // Must run before observeHistory, which reads historyRepository. It relies on the context saved
        // in onAttach.
        historyRepository = HistoryRepository(context!!)
        // A vertical, non-reversed list.
        binding?.recyclerView?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        observeHistory()
        // Listens for ImageStorage.ACTION_REFRESH through the local broadcast manager. Each view
        // registers once here and unregisters in onDestroyView through the same stored context.
        context?.let {
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(refreshReceiver, IntentFilter(ImageStorage.ACTION_REFRESH))
        }
    }


}
