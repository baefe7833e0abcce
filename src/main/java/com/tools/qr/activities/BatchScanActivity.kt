/*
 * Lists batch-scanned codes from the history store and keeps a running batch count handed in by
 * the launching intent. setupViews reads the count, creates the repository and a vertical layout
 * manager, loads the scans, then registers for local refresh broadcasts, which onDestroy
 * unregisters. Each load builds a fresh adapter from the latest data and the current count, and
 * once the count reaches zero the empty view replaces the list. Tapping a row opens that scan's
 * result.
 */
package com.tools.qr.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BatchScanAdapter
import data.HistoryRepository
import app.listener.ItemClickListener
import app.res.DrawableRes
import utils.ImageStorage
import com.tools.qr.base.BaseActivity
import model.QrHistoryItem
import viewbinding.BatchScanBinding

class BatchScanActivity : BaseActivity(), ItemClickListener {

    private var historyRepository: HistoryRepository? = null
    private var adapter: BatchScanAdapter? = null
    /**
     * Starts from the "countBatchScan" extra, or 0 when it is absent. It is passed to every new
     * adapter and drops by one for each deletion broadcast.
     */
    private var batchCount = 0
    private var binding: BatchScanBinding? = null

    private fun loadScans() {
        // Each refresh broadcast calls this method, so earlier observers are removed before
        // observing again to avoid stacking observers.
        historyRepository?.getScans()?.removeObservers(this)
        historyRepository?.getScans()?.observe(this) { data ->
            if (data?.size!! > 0) {
                adapter = BatchScanAdapter(this@BatchScanActivity, data as ArrayList<QrHistoryItem>, this@BatchScanActivity, batchCount)
                binding?.recyclerView?.adapter = adapter
            }
            // With a starting count of 1, one deletion broadcast brings it to 0 and this branch
            // swaps the list for the empty view. Nothing here sets the list back to visible.
            if(batchCount <= 0){
                binding?.emptyView?.visibility = View.VISIBLE
                binding?.recyclerView?.visibility = View.GONE
            }
        }
    }

    // The history changed: a deleted batch item decreases the count; reload the list
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only a deleted row shrinks the batch; decrement before reloading so the new adapter
            // is built with the reduced count.
            if (intent.getBooleanExtra("deleted", false)) batchCount -= 1;
            loadScans()
        }
    }

    override fun onItemClick(view: View?, position: Int) {
        // Nothing happens if no adapter has been built yet, which is the case when every load so
        // far returned an empty list.
        adapter?.getItem(position)?.let { openScanResult(it,true) }
        
    }

    override fun onItemLongClick(view: View?, position: Int): Boolean {
        // Long presses are not handled here.
        return false
    }

    override fun inflateBinding() {
        binding = BatchScanBinding.inflate(layoutInflater)
    }

    override fun getRootView(): View? = binding?.root

    override fun setupViews() {
        setSupportActionBar(binding?.toolbar)

        binding?.toolbar?.setNavigationIcon(ContextCompat.getDrawable(this, DrawableRes.navigationIcon))
        binding?.toolbar?.setNavigationOnClickListener { onBackPressed() }


        // The count is read before the first loadScans so the first adapter already gets it.
        batchCount = intent.getIntExtra("countBatchScan",0)
        historyRepository = HistoryRepository(this)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(
            this,LinearLayoutManager.VERTICAL,false
        )

        loadScans()

        // The receiver is registered only after the first load, and only
        // ImageStorage.ACTION_REFRESH broadcasts reach it.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, IntentFilter(ImageStorage.ACTION_REFRESH))
    }

    override fun onDestroy() {
        super.onDestroy()
        // This unregistration pairs with the registration in setupViews.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
    }
}
