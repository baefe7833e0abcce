/*
 * Hosts the scanner's HomeFragment and talks to it mostly through EventBus. Buttons, menu items
 * and the search field post AppEvent codes, and the fragment answers with events that this
 * activity handles on the main thread; some selection actions call the fragment's presenter
 * directly instead. The activity is registered on the bus only between onStart and onStop, and
 * onResume posts the reload and the one-time folder opening after registration. The options menu
 * hides its list items while the fragment reports an empty list.
 */
package com.tools.camscanner.activity

import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import app.R
import app.home.HomeFragment
import callback.HostListener
import com.tools.camscanner.base.BaseActivity
import events.AppEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The scanner home: hosts HomeFragment, whose commands it sends as AppEvents from its menu, search
 * bar and selection bar. Extras: `_intent_from_edit_page` with `_open_last_save_file` opens that
 * folder once the list is shown.
 */
class MainActivityV3 : BaseActivity(), HostListener {
    private lateinit var root: View
    /**
     * Mirrors the fragment's last report through onEmptyListChanged and is read when the menu is
     * built.
     */
    private var emptyList = false
    /**
     * Held until the next onResume posts it, then cleared so the folder opens once.
     */
    private var folderToOpen: String? = null

    override fun initBinding() {
        root = layoutInflater.inflate(R.layout.main_v3, null)
    }

    override fun createRootView(): View = root

    override fun initialize() {
        setupToolbar(R.id.scHomeToolbar, getString(R.string.sc_app_name))
        // After a recreation the fragment manager restores the fragment, so a new one is added
        // only on first start; commitNow makes it findable right away.
        if (supportFragmentManager.findFragmentById(R.id.scHomeContainer) == null) {
            supportFragmentManager.beginTransaction().replace(R.id.scHomeContainer, HomeFragment()).commitNow()
        }
        if (intent.getBooleanExtra("_intent_from_edit_page", false)) {
            folderToOpen = intent.getStringExtra("_open_last_save_file")
        }
        // Select all, move, copy and gallery are posted as events; share, rename, tag and delete
        // call the fragment's presenter.
        onAction(R.id.scActionSelectAll) { post(AppEvent(3)) }
        onAction(R.id.scActionShare) { home()?.presenter?.share() }
        onAction(R.id.scActionMove) { post(AppEvent(6)) }
        onAction(R.id.scActionCopy) { post(AppEvent(7)) }
        onAction(R.id.scActionGallery) { post(AppEvent(8)) }
        onAction(R.id.scActionRename) { home()?.presenter?.rename(this) }
        onAction(R.id.scActionTag) { home()?.presenter?.addTag() }
        onAction(R.id.scActionDelete) { home()?.presenter?.confirmDelete() }
    }

    /**
     * Each id must be a view in the root layout.
     */
    private fun onAction(id: Int, action: () -> Unit) = root.findViewById<View>(id).setOnClickListener { action() }

    /**
     * Null when no HomeFragment is in the container; the presenter calls are then skipped.
     */
    private fun home() = supportFragmentManager.findFragmentById(R.id.scHomeContainer) as HomeFragment?

    private fun post(event: AppEvent) = EventBus.getDefault().post(event)

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        // The list is read again each time the screen comes back, so it shows what changed meanwhile.
        post(AppEvent(25))
        folderToOpen?.let {
            folderToOpen = null
            // Posted after the reload event, carrying the extra's value as the event's data.
            post(AppEvent(26, it))
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /** 10: one folder or none selected, 11: several (rename and tag need exactly one). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AppEvent) {
        when (event.type) {
            10, 11 -> {
                val single = if (event.type == 10) View.VISIBLE else View.GONE
                root.findViewById<View>(R.id.scActionRename).visibility = single
                root.findViewById<View>(R.id.scActionTag).visibility = single
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_v3, menu)
        val search = menu.findItem(R.id.scMenuSearch).actionView as SearchView
        search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting is handled just like a change of text.
            override fun onQueryTextSubmit(query: String): Boolean = onQueryTextChange(query)
            // An emptied search reloads the whole list.
            override fun onQueryTextChange(newText: String): Boolean {
                post(if (newText.isEmpty()) AppEvent(25) else AppEvent(2, newText))
                return true
            }
        })
        for (id in intArrayOf(R.id.scMenuSearch, R.id.scMenuGrid, R.id.scMenuSortName, R.id.scMenuSortDate)) {
            // Search, grid and the two sorts hide while the list is empty; new folder and camera
            // stay.
            menu.findItem(id).isVisible = !emptyList
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.scMenuGrid -> post(AppEvent(1))
            R.id.scMenuSortName -> post(AppEvent(4))
            R.id.scMenuSortDate -> post(AppEvent(5))
            R.id.scMenuNewFolder -> post(AppEvent(9))
            R.id.scMenuCamera -> openCamera()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onEmptyListChanged(empty: Boolean) {
        if (emptyList != empty) {
            emptyList = empty
            // The menu is rebuilt only when the state really changes, which runs
            // onCreateOptionsMenu again.
            invalidateOptionsMenu()
        }
    }

    /** Shows the home toolbar again once a selection ends. */
    fun hideSelectionBar() {
        toolbar?.visibility = View.VISIBLE
        root.findViewById<View>(R.id.scSelectionBar).visibility = View.GONE
    }

    /** While folders are selected, the selection's action mode and bar replace the toolbar. */
    fun showSelectionBar() {
        toolbar?.visibility = View.GONE
        root.findViewById<View>(R.id.scSelectionBar).visibility = View.VISIBLE
    }
}
