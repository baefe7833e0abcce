/*
 * Shows a scanned image after capture, with buttons to return to the dashboard, export, re-crop or
 * share it. The mode comes from fileManager.getCurrentName(), compared against mode string
 * resources. Single-image and single-document modes read one path from the "Previewfolder" extra.
 * Batch mode reads a list of path strings under the same key and turns them into shareUris and
 * shareFiles. initialize loads the image before wiring the buttons and registers a local receiver
 * that finishes the activity; onDestroy unregisters it and cancels the IO scope.
 */
package com.tools.camscanner.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.util.Log
import android.view.View

import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import analytics.EventTracker

import com.squareup.picasso.Picasso
import com.tools.camscanner.base.BaseActivity
import com.tools.camscanner.cropper.ui.CroppingActivityV3
import com.tools.camscanner.landing.ui.ShareDetailsActivity
import com.zipoapps.premiumhelper.PremiumHelper

import app.databinding.ButtonCardBinding

import helper.ScannerFlags

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import res.R

import analytics.AnalyticsEvents
import app.util.AppInitializer

import java.io.File
import java.util.ArrayList
import java.util.HashSet

class CamPreviewActivity : BaseActivity() {
    private var binding: ButtonCardBinding? = null
    private var openFolder: String? = null
    private var previewFolder: String? = null
    private var folderTitle : String? = null
    private var previewFile: File? = null
    private var folderFile: File? = null
    private var loadingHelper: ScannerFlags? = null

    /**
     * Holds batch path strings from the "Previewfolder" extra. It stays null in single modes, and
     * the batch block at the end of fetchImageFromFolder returns early when it is null.
     */
    private var shareList :  ArrayList<String>?=null
    /**
     * Set true by openCropper and reset by onResume, so it is true only between launching the
     * cropper and the next resume. onBackPressed reads it.
     */
    private var cropLaunched = false

    /**
     * providerUris is rebuilt on every batch share. shareUris and shareFiles are filled once, in
     * fetchImageFromFolder.
     */
    private var providerUris = ArrayList<Uri>()
    private var shareUris = ArrayList<Uri>()
    private var shareFiles = ArrayList<File>()
    /**
     * An IO scope that is not tied to the lifecycle. onDestroy cancels it explicitly.
     */
    private val scope = CoroutineScope(Dispatchers.IO)


    /**
     * Resets fileManager on the calling thread and runs save and close on IO. It then starts the
     * dashboard with CLEAR_TOP and finishes this activity.
     */
    private fun backToDashBoard(isFromSave: Boolean) {
        fileManager?.reset()
        lifecycleScope.launch(Dispatchers.IO) {
            fileManager?.save()
            fileManager?.close()
        }

        val intent = Intent(this, MainActivityV3::class.java)
        intent.putExtra("_intent_from_edit_page", isFromSave)
        intent.putExtra("_open_last_save_file", openFolder)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()

    }



    private fun openExport(){
        EventTracker.logEvent(this, AnalyticsEvents.exportEvent())
        val uriArr = ArrayList<String>()
        // The false owner-only argument makes the file readable by every user, not just its owner.
        previewFile?.setReadable(true, false)

        // With no preview file there is nothing to export; the folder is needed in batch mode only.
        val selectedFile= Uri.fromFile(previewFile ?: return)
        val selectedFolder= folderFile?.let { Uri.fromFile(it) }


        uriArr.add(selectedFile.toString())
        val hs = HashSet<File>()

        // In batch mode the hash set holds the whole folder; otherwise it holds the single file.
        // If folderFile is null in batch mode, the method returns before ShareDetailsActivity
        // starts.
        if (fileManager?.getCurrentName()== getString(R.string.mode_batch)){
            System.out.println("uri list to zip $selectedFolder");
            hs.add(File(selectedFolder?.path ?: return));
        }else{
            hs.add(File(selectedFile.path))
        }

        val i = Intent(this, ShareDetailsActivity::class.java)
        if (fileManager?.getCurrentName()== getString(R.string.mode_batch)){
            i.putStringArrayListExtra("shareList", shareList)
        }else{
            i.putExtra("shareList", uriArr)
        }
        i.putExtra("hashset", hs)
        i.putExtra("SELECTED_FOLDER_NAME", folderFile?.name)
        i.putExtra("title", "Export")
        startActivity(i)

    }

    private fun fetchImageFromFolder() {
        openFolder = intent.getStringExtra("OpenFolder")
        // folderFile is null when the "OpenFolder" extra is missing.
        folderFile = if (openFolder != null) File(openFolder!!) else null
        System.out.println("PreviewActivity.onCreate $openFolder")


        folderTitle = AppInitializer.currentFolderName()

        // In single modes "Previewfolder" is read as a single path string.
        if (fileManager?.getCurrentName() == getString(R.string.mode_single_image)
            || fileManager?.getCurrentName() == getString(R.string.mode_single_document)
        ) {
            previewFolder = intent.getStringExtra("Previewfolder")
            previewFile = if (previewFolder != null) File(previewFolder!!) else null
            binding?.titleText?.text = folderTitle
            previewFile?.let {
                Picasso.get()
                    .load(it)
                    .placeholder(R.drawable.loading)
                    .into(binding?.imageView)
                // In single modes loadFiles runs only when a preview file exists; in other modes
                // it runs unconditionally.
                loadFiles()
            }
        } else {
            loadFiles()

            // The same "Previewfolder" key is read here as a string list.
            shareList = intent.getStringArrayListExtra("Previewfolder")
            var firstPath: String? = null
            lifecycleScope.launch(Dispatchers.IO) {
                // The first shared path becomes the preview image; previewFile stays null when
                // shareList is null.
                val job = async {
                    firstPath = getShareList()?.get(0)
                    previewFile = firstPath?.let { File(it) }
                }
                job.await()
                // Picasso and the title view are updated on Main after the IO work has finished.
                withContext(Dispatchers.Main) {
                    println("PreviewActivity.fetchImageFromFolder $previewFile")
                    previewFile?.let { file ->
                        Picasso.get()
                            .load(file)
                            .placeholder(R.drawable.loading)
                            .into(binding?.imageView)
                    }

                    binding?.titleText?.text = folderTitle
                }


            }
        }

        // This uses contains rather than equality, so any current name that includes the batch
        // mode text takes this branch.
        if (fileManager.getCurrentName().contains(getString(R.string.mode_batch))) {

            val paths = shareList ?: return
            paths.forEach {
                val fileUri = Uri.parse(it)
                shareUris.add(fileUri)
            }

            shareUris.forEach {
                val file = it.path?.let { path -> File(path) }
                if (file != null) {
                    shareFiles.add(file)
                }
            }
        }
    }

    private fun setupClickListeners() {
        binding?.firstButton?.setOnClickListener {
            backToDashBoard(true)
            // This runs after backToDashBoard has already called finish, because finish does not
            // stop the handler.
            loadingHelper?.markReturn(true)
        }

        binding?.fourthButton?.setOnClickListener {
            shareImage()

        }

        binding?.secondButton?.setOnClickListener {
            openExport()


        }

        binding?.thirdButton?.setOnClickListener {
            openCropper()
            loadingHelper?.markReturn(true)
        }

    }

    /**
     * Refreshes fileManager on the IO scope, then logs the resulting file list on Main.
     */
    private fun loadFiles(){
        scope.launch {
            val loadAsync= async {
                fileManager?.refresh()

            }
            loadAsync.await()
            withContext(Dispatchers.Main){
                Log.d("checkFilelist", "loadFiles: ${fileManager?.getFileList()}")
            }


        }
    }

    private  fun openCropper() {
        // The preview flag and the preview_page current name are set before the cropper starts.
        // The cropper receives the preview path, the folder name and "_from_where" set to true.
        AppInitializer.setPreviewFlag (true)
        fileManager.setCurrentName(resources.getString(R.string.preview_page))
        cropLaunched = true
        val intent = Intent(this, CroppingActivityV3::class.java)
        intent.putExtra("_seclected_dir", previewFile?.path)
        intent.putExtra("_selected_folder_name", folderFile?.name)
        intent.putExtra("_from_where", true)
        startActivity(intent)


    }

    /**
     * Finishes this activity when a "CAM_PREVIEW_REFRESH" local broadcast arrives, as registered
     * in initialize.
     */
    private val finishReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            finish()
        }
    }

    private fun shareImage() {

        // Each batch file is turned into a content URI with the authority packageName +
        // ".provider". FileProvider throws IllegalArgumentException for a file outside its
        // configured paths.
        if (fileManager?.getCurrentName()== getString(R.string.mode_batch)){
            providerUris.clear()
            shareFiles.forEach {

                val uri = FileProvider.getUriForFile(this, this.packageName + ".provider", it)

                println("PreviewActivity.share 33333 $uri // $it")

                providerUris.add(uri)
                println("PreviewActivity.share lll${providerUris.size} // $providerUris")
            }

            EventTracker.logEvent(this, AnalyticsEvents.shareEvent())

            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND_MULTIPLE
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, providerUris)
            shareIntent.type = "image/*"
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_via)))
        }else{
            // fileUri is null when there is no preview file, and that null is what goes into
            // EXTRA_STREAM.
            val fileUri = previewFile?.let {
                FileProvider.getUriForFile(
                    this,
                    this.packageName + ".provider",
                    it
                )
            }

            println("PreviewActivity.share 1234 $fileUri // $previewFile")

            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
            shareIntent.type = "image/*"
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_via)))
        }


    }

    fun getShareList() =
        shareList






    /**
     * The binding is created here so that createRootView can return its root.
     */
    override fun initBinding() {
        binding = ButtonCardBinding.inflate(layoutInflater)
    }

    override fun createRootView(): View? {
        return binding?.rootView
    }

    /**
     * fetchImageFromFolder must run before setupClickListeners so that previewFile, folderFile and
     * shareFiles are set up before the buttons can use them.
     */
    override fun initialize() {
        loadingHelper = ScannerFlags(this)
        fetchImageFromFolder()
        setupClickListeners()
        // Clear the pending flag and count one pending step down
        if (loadingHelper?.isCountPending() == true) {
            loadingHelper?.setCountPending(false)
            // The count is lowered only while it is above zero, so 1 becomes 0 and 0 stays 0.
            if (loadingHelper?.getPendingCount()!! > 0) {
                loadingHelper?.setPendingCount(loadingHelper?.getPendingCount()!! - 1)
            }
        }
        PremiumHelper.getInstance().showHappyMoment(this@CamPreviewActivity, -1, 1000, null)
        // Pairs with the unregisterReceiver call in onDestroy.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(finishReceiver, IntentFilter("CAM_PREVIEW_REFRESH"))
    }

    override fun onBackPressed() {
        Log.d("cccdddss", "backToDashBoard: 555 ")
        // After the cropper was launched, Back uses the default behaviour; otherwise it goes to
        // the dashboard as if the scan had been saved.
        if (cropLaunched)
            super.onBackPressed()
        else
            backToDashBoard(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope stops a fileManager refresh that is still pending.
        scope.cancel()
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(finishReceiver)
    }

    override fun onResume() {
        // Reset before super so that a later Back press goes to the dashboard again.
        cropLaunched = false
        super.onResume()
    }
}
