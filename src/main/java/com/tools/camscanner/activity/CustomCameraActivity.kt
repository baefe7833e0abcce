/*
 * Runs a camera screen that hosts a navigation graph and keeps the shared document pages
 * consistent across its lifetime. BaseActivity.onCreate calls initBinding, createRootView and
 * initialize in that order, so the binding exists before the layout is set and the toolbar,
 * receiver and navigation are wired afterwards. Pages are cleared on start and again when the user
 * confirms leaving with pages present. A broadcast with the action "open_gallery_action" starts
 * the cropping screen with request code 999. When that screen returns OK, this one finishes too.
 */
package com.tools.camscanner.activity

import app.viewmodel.ScanViewModel
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupActionBarWithNavController
import app.databinding.ToolbarContentBinding
import app.ids.StringIds
import app.ids.ViewIds
import logging.Logger
import app.util.AppInitializer
import com.google.android.material.appbar.MaterialToolbar
import com.tools.camscanner.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CustomCameraActivity : BaseActivity() {
    private var binding: ToolbarContentBinding? = null
    private var cameraToolbar: MaterialToolbar? = null
    private var appBarConfiguration: AppBarConfiguration? = null

    override fun initBinding() {
        binding = ToolbarContentBinding.inflate(layoutInflater)
    }

    /**
     * Null until initBinding has run; BaseActivity then skips setContentView.
     */
    override fun createRootView(): View? = binding?.rootView

    override fun initialize() {
        val toolbarId = ViewIds.viewIdUpperL
        setupToolbarExit(toolbarId, getString(StringIds.cameraTitle), true)
        cameraToolbar = findViewById(toolbarId)

        AppInitializer.setFlag(false)

        // Documents setup
        fileManager.prepare()

        // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts out and is passed from API 33 on;
        // older levels use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(openGalleryReceiver, IntentFilter("open_gallery_action"), Context.RECEIVER_NOT_EXPORTED)
        else registerReceiver(openGalleryReceiver, IntentFilter("open_gallery_action"))

        // Needs the content view already set, since it looks up the NavHostFragment by id.
        setupNavigation()

        Logger.log("CustomCameraActivity","Android 13 onCreate $viewModel")

        // Clean previous state
        fileManager.deleteAll()
        // deleteAll runs on the main thread first, then reset and load run in sequence on the IO
        // dispatcher, so loading starts from cleared pages.
        lifecycleScope.launch(Dispatchers.IO) {
            fileManager.reset()
            fileManager.load()
        }
    }

    override fun onBackPressed() {
        val pages = fileManager.pages

        // With pages, Back only exits after OK is pressed; Cancel keeps the screen open. Null or
        // empty pages take the default back handling.
        if (!pages.isNullOrEmpty()) {
            showConfirmDialog(
                getString(StringIds.exitDialogTitle),
                getString(StringIds.exitDialogMessage)
            ) { dialog, _ ->
                dialog.dismiss()
                fileManager.deleteAll()
                lifecycleScope.launch(Dispatchers.IO) { fileManager.reset() }
                finish()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = Navigation.findNavController(this, ViewIds.viewIdLowerM0)

        println("CustomCameraActivity.onSupportNavigateUp hi back press ")

        // Returns false at the graph's start destination. Back then falls to onBackPressed, which
        // may show the exit dialog.
        val wentUp = navController.navigateUp()
        if (!wentUp) {
            println("CustomCameraActivity.onSupportNavigateUp askdkasjd")
            onBackPressed()
        }
        return wentUp || super.onSupportNavigateUp()
    }

    private fun setupNavigation() {
        val navHostFragment = supportFragmentManager
            .findFragmentById(ViewIds.viewIdLowerM0) as NavHostFragment
        val navController = navHostFragment.navController

        // With an empty top-level set, no destination counts as top level, so Up is shown on every
        // destination, including the start one.
        appBarConfiguration = AppBarConfiguration.Builder(emptySet<Int>())
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener(AlwaysFalse)
            .build()

        appBarConfiguration?.let { setupActionBarWithNavController(navController, it) }
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration!!)

        // Hide the action bar on these destinations
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                // Every other destination shows the action bar again.
                ViewIds.viewIdUpperR2 -> supportActionBar?.hide()
                // Both listed destinations hide the bar, so each screen there draws without the
                // toolbar.
                ViewIds.viewIdUpperR -> supportActionBar?.hide()
                else -> supportActionBar?.show()
            }
        }
    }

    private val openGalleryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.d("BroadcastReceiver", "onReceive123456789 : ")

            if (intent.action == "open_gallery_action") {
                // Passes 5 as the "selectContent" extra, along with this activity's comingFrom and
                // filePath, into the cropping screen.
                startScanner(5, comingFrom, filePath)
            }
        }
    }

    /**
     * Registered as a field initializer, because result launchers must be registered before the
     * activity is started; an OK result closes this screen.
     */
    private val scanLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 999 is the request code startScanner uses, so an OK result from cropping also finishes
        // the camera screen.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) finish()
    }

    override fun onDestroy() {
        // Pairs with the registration in initialize, which runs on every creation.
        unregisterReceiver(openGalleryReceiver)
        super.onDestroy()
    }

    /** The ViewModel that carries the captured image to the crop review. */
    fun getCameraViewModel(): ScanViewModel? = viewModel
}
