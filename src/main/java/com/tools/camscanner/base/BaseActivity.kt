package com.tools.camscanner.base

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.documents.DocumentManager
import app.ids.StringIds
import app.util.AppInitializer
import app.viewmodel.ScanViewModel
import com.google.android.material.appbar.MaterialToolbar
import com.tools.camscanner.activity.CustomCameraActivity
import com.tools.camscanner.cropper.ui.CroppingActivityV3
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * onCreate calls initBinding, createRootView and initialize in that order, then creates the
 * ViewModel.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Declared as val with null, so both are always null.
     */
    val filePath: String? = null
    val comingFrom: String? = null
    /**
     * Toolbar set by [setupToolbar].
     */
     open var toolbar: Toolbar? = null
        protected set

    /**
     * Material-styled toolbar instance (may be null when not used).
     */
    private var materialToolbar: MaterialToolbar? = null

     var viewModel: ScanViewModel? = null
        private set
    /**
     * DocumentManager is an object, so every activity shares the same instance and its pages.
     */
    val fileManager: DocumentManager =
        DocumentManager

    companion object {
        /**
         * Built from AppInitializer's root on each read, so they follow the root once it is set.
         */
        val scannerDir: String get() = AppInitializer.getRootDir() + "/.PDFScanner"
        val compressDir: String get() = AppInitializer.getRootDir() + "/.PDFScanner Compress"
        val compressZipDir: String get() = AppInitializer.getRootDir() + "/.PDFScanner CompressZip"
        val localeDir: String get() = AppInitializer.getRootDir() + File.separator + ".PDFScanner Locale"
        val driveDir: String get() = AppInitializer.getRootDir() + File.separator + ".PDFScanner Drive"
        val filePrefix: String = "doc_scan_"

        /** Where the page viewer writes pages: the document folders and the scan folder. */
        @JvmField
        val appGlobals = AppGlobals()
    }

    class AppGlobals {
        fun getDocumentsPath(): String = scannerDir
        fun getScanDir(): String = scannerDir
    }

    /**
     * Toggles view visibility on the UI thread.
     */
    open fun setViewVisibility(view: View, hidden: Boolean) {
        // Callable from any thread; the change is applied on the UI thread.
        runOnUiThread {
            if (hidden) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
            }
        }
    }

    abstract fun initBinding()
    abstract fun createRootView(): View?
    abstract fun initialize()

    /**
     * Sets a plain toolbar as the action bar with the given title.
     */
    open fun setupToolbar(
        toolbarId: Int,
        title: String?
    ) {
        toolbar = findViewById(toolbarId)
        setSupportActionBar(toolbar)
        // The toolbar id must exist in the content view, or supportActionBar is null and this
        // throws.
        supportActionBar!!.title = title
    }

    /**
     * Material toolbar setup (sets title + optional up navigation).
     */
    open fun setupToolbarBack(
        toolbarId: Int,
        title: String?,
        enableHomeAsUp: Boolean
    ) {
        materialToolbar = findViewById(toolbarId)
        materialToolbar?.setNavigationOnClickListener { finish() }

        setSupportActionBar(materialToolbar)
        supportActionBar!!.title = title

        Log.d("Hello A11", "setUpToolBar: $enableHomeAsUp")

        if (enableHomeAsUp) {
            supportActionBar!!.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
            // Replaces the listener set above; both only call finish.
            materialToolbar?.setNavigationOnClickListener { finish() }
        }
    }

    /**
     * Lifecycle entry point; binding + ViewModel initialized here.
     */
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initBinding()
        // Binding must exist before the root view is read. A screen without UI returns null.
        createRootView()?.let { setContentView(it) }
        initialize()

        // Set after initialize, so viewModel is still null while initialize runs.
        viewModel = ViewModelProvider(this)[ScanViewModel::class.java]
    }

    /**
     * Material toolbar setup; with up navigation enabled, asks for confirmation
     * before exiting when pages exist.
     */
    open fun setupToolbarExit(
        toolbarId: Int,
        title: String?,
        showHome: Boolean
    ) {
        materialToolbar = findViewById(toolbarId)

        materialToolbar?.setNavigationOnClickListener { finish() }

        setSupportActionBar(materialToolbar)
        supportActionBar!!.title = title

        Log.d("Hello A11", "setUpToolBar: $showHome")

        if (showHome) {
            supportActionBar!!.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
            }
            // Replaces the plain finish listener set above, but only when showHome is true.
            materialToolbar?.setNavigationOnClickListener {
                val pages = fileManager.pages
                // Null or empty pages exit at once, while a non-empty list asks first.
                if (!pages.isNullOrEmpty()) {
                    if (pages.size > 0) {
                        println("exit from fragment asds")
                        showConfirmDialog(
                            getString(StringIds.exitDialogTitle),
                            getString(StringIds.exitDialogMessage)
                        ) { dialog, _ ->
                            dialog.dismiss()

                            // Release document resources on the io scheduler
                            Observable.just("io")
                                .subscribeOn(Schedulers.io())
                                .doOnNext { fileManager.deleteAll() }
                                .doOnNext { fileManager.reset() }
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(ThreadNameReader)

                            finish()
                        }
                    }
                } else {
                    println("exit from fragment")

                    // Keep title while exiting
                    setSupportActionBar(materialToolbar)
                    supportActionBar!!.title = title
                    finish()
                }
            }
        }
    }

    /**
     * Shows a confirmation dialog with OK and Cancel buttons.
     */
    open fun showConfirmDialog(
        title: String?,
        message: String?,
        onOkClick: DialogInterface.OnClickListener
    ) {
        // Cancel has no listener and only dismisses the dialog.
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton("OK", onOkClick)
            .setNegativeButton("Cancel", null)
            .create()
            .show()
    }

    /**
     * Shows a short toast unless the message is null or empty.
     */
    open fun showToast(message: String?) {
        // isEmpty treats both null and "" as empty.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Starts the cropping screen for the given content.
     */
    open fun startScanner(selectedContent: Int, comingFrom: String?, filePath: String?) {
        AppInitializer.setFlag(false)

        Log.d("aaaaaaddd", "startScanner: ")

        val intent = Intent(this, CroppingActivityV3::class.java)

        intent.putExtra("selectContent", selectedContent)
        intent.putExtra("intent_coming_from", comingFrom)
        intent.putExtra("_file_path", filePath)

        // Request code 999 results arrive in onActivityResult, not through an ActivityResult
        // launcher.
        startActivityForResult(intent, 999)
    }

    /**
     * Opens CustomCameraActivity.
     */
    open fun openCamera() {
        val intent = Intent(this, CustomCameraActivity::class.java)
        startActivity(intent)
    }

    /**
     * Starts the given activity, passing the delay as the "_loading_time" extra.
     *
     * @param destination Activity class to start
     * @param delayMillis Value passed as the "_loading_time" extra
     */
    open fun startActivityWithLoadingTime(destination: Class<*>, delayMillis: Long) {
        val intent = Intent(this, destination)
        // Stored as a Long extra, so it must be read with getLongExtra.
        intent.putExtra("_loading_time", delayMillis)
        startActivity(intent)
    }

    /**
     * Removes all child views if the layout has any.
     */
    open fun clearLayoutChildren(layout: LinearLayout?) {
        // A null layout is ignored, and an empty one is left untouched.
        if (layout != null && layout.childCount > 0) {
            layout.removeAllViews()
        }
    }
}
