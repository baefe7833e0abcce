/*
 * Shows a captured photo for cropping, then writes the crop to a JPEG and hands its Uri to
 * DocumentManager. The flow starts in onViewCreated, which sets up the toolbar, hides the
 * controls, registers the hint-text tap and subscribes to the host camera view model. Each
 * captured Uri is decoded off the main thread at half size and rotated by its EXIF tag, then
 * placed in cropView. A second later the overlay and controls appear. Tapping the hint crops,
 * saves and loads documents, then opens CroppingActivityV3 and finishes the activity. The host
 * must be a CustomCameraActivity that is also an AppCompatActivity.
 */
package com.tools.camscanner.fragment

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.CropLayoutBinding
import app.documents.DocumentManager
import app.fragment.BaseScannerFragment
import app.ids.AppMenu
import app.ids.LayoutIds
import app.ids.StringIds
import app.ids.ViewIds
import app.util.AppInitializer
import app.util.ViewUtils
import com.tools.camscanner.activity.CustomCameraActivity
import com.tools.camscanner.cropper.ui.CroppingActivityV3
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ViewCaptureDocument : BaseScannerFragment(LayoutIds.cropLayout) {
    /**
     * Cleared in onDestroyView, so work that finishes after the view is gone finds null and skips
     * its view updates through the ?. calls.
     */
    private var binding: CropLayoutBinding? = null
    private var documentManager: DocumentManager? = null
    /**
     * Both scopes belong to the fragment instance and are cancelled in onDestroy, not
     * onDestroyView.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO)
    private val backgroundScope = CoroutineScope(Dispatchers.Default)
    /**
     * Holds only the latest saved file; each save replaces it.
     */
    private var pendingUri: Uri? = null

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the options-menu callbacks below are never called.
        setHasOptionsMenu(true)
    }
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(AppMenu.cropMenu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Runs on every menu preparation, so all three crop-menu items stay hidden however often
        // the menu is rebuilt.
        menu.findItem(ViewIds.primaryMenuItem).isVisible = false
        menu.findItem(ViewIds.secondaryMenuItem).isVisible = false
        menu.findItem(ViewIds.actionMenuItem).title = ""
        menu.findItem(ViewIds.actionMenuItem).isVisible = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The action item is consumed with no further work; any other item returns false so
            // other handlers may take it.
            ViewIds.actionMenuItem -> {

                true

            }

            else -> {
                false
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Uses the fragment's own layoutInflater with no container.
        binding = CropLayoutBinding.inflate(layoutInflater)
        documentManager = DocumentManager
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs binding, so it can only run after onCreateView.
        setUpToolBar(ViewIds.cropScreen, resources.getString(StringIds.toolbarTitle), true)
        binding?.apply {
            // Controls stay invisible until setCropBitmap has put an image into cropView.
            confirmButton.visibility = View.INVISIBLE
            cancelButton.visibility = View.INVISIBLE
            hintText.visibility = View.INVISIBLE
            hintText.setOnClickListener {
                // The views are read and changed on the main thread; the save and load run on IO.
                ioScope.launch(Dispatchers.Main) {
                    ViewUtils.markTaskStart().also {
                        println("Hello $it")
                        // Ignores repeat taps while the chain runs; the activity then finishes, so
                        // it is never re-enabled.
                        binding?.hintText?.isClickable = false
                        // The crop reads the view, so it runs on Main before any IO work.
                        val cropped = binding?.cropView?.crop()
                        // Each step is awaited, so the file is written and its Uri stored before
                        // DocumentManager.load starts, and load finishes before the next activity
                        // opens.
                        async(Dispatchers.IO) {
                            cropped?.also {
                                println("ViewCaptureDocument.onOptionsItemSelected1234 $it")
                                saveBitmapToFile(it)
                            }
                        }.await()
                       async(Dispatchers.IO) {
                            DocumentManager.load()
                        }.await()
                        withContext(Dispatchers.Main){
                            // The activity is finished right after, so Back cannot return to this
                            // screen.
                            AppInitializer.setCropFlag(false)
                            startActivity(Intent(activity, CroppingActivityV3::class.java))
                            activity?.finish()
                        }
                    }
                }
            }
        }
        // Must run after the view exists, because it observes with viewLifecycleOwner.
        observeCameraData()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Stops pending crop/save jobs; the image-decoding job in setCropBitmap runs in
        // GlobalScope and is not among these.
        ioScope.cancel()
        backgroundScope.cancel()
        super.onDestroy()
    }
    /**
     * Called on every captured Uri; setOnClickListener replaces the earlier listener, so handlers
     * do not pile up.
     */
    private fun setupClickListeners() {
        binding?.apply {
            confirmButton.setOnClickListener {
                // Crops on Default, waits for the save, then goes back on Main. A navigation
                // failure, such as having no NavController, is printed and ignored.
                backgroundScope.launch{
                    async{cropView.crop()?.also {
                        saveBitmapToFile(it)
                    }}.await()
                    withContext(Dispatchers.Main){
                        try {
                            findNavController().navigateUp()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                }

            cancelButton.setOnClickListener {
                // Leaves without saving anything; the thread dump is only logged.
                val threads = Thread.getAllStackTraces().keys
                println("ViewCaptureDocument.listners dgskjdhfgk ${threads.size} $threads")
                findNavController().navigateUp()
            }
        }
    }

    private fun saveBitmapToFile(bitmap: Bitmap) {
        // The folder name is joined to the base path by plain concatenation, so the base path must
        // end with a separator.
        val cropDir = File(AppInitializer.getBasePath() + "PDFScannerCrop")
        if (!cropDir.exists()) {
            cropDir.mkdirs()
        }
        // Two saves in the same millisecond get the same name, and the next line deletes the
        // earlier file.
        val name = System.currentTimeMillis().toString() + ".jpg"
        val imageFile = File(cropDir, name)
        if (imageFile.exists()) imageFile.delete()
        try {
            // At JPEG quality 90; use closes the stream even on failure. Any exception is printed
            // and saveUri is skipped, so DocumentManager is not updated.
            FileOutputStream(imageFile).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
                fos.flush()
            }

            println("ViewCaptureDocument.convertBitmaptoUri " + name + " // " + imageFile)
            val uri = Uri.fromFile(imageFile)
            saveUri(uri)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Overlay and animation stay hidden until the new bitmap is shown; a null Uri or path leaves
     * them hidden.
     */
    private fun showCroppedImage(uri: Uri?) {
        binding?.apply {
            ViewUtils.hide(overlayLayout)
            ViewUtils.hide(animationView)
        }
        uri?.path?.also {
            setCropBitmap(it)
        }
    }

    /**
     * The log shows the previous Uri before it is replaced; DocumentManager is then given a list
     * holding only the new one.
     */
    private fun saveUri(uri: Uri){
        println("ViewCaptureDocument.saveUriFromBitmap $pendingUri")
        pendingUri=uri
        val list = arrayListOf<Uri>()
        pendingUri?.let { list.add(it) }
        DocumentManager.setUris(list)
    }

    private fun setCropBitmap(path:String) {
         GlobalScope.launch {
            ViewUtils.markTaskStart().let {
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(path, options)
                options.inJustDecodeBounds = false
                // A sample size of 2 halves each side, so a 4000x3000 file decodes to 2000x1500, a
                // quarter of the pixels.
                options.inSampleSize = 2
                // A missing or undecodable file leaves the image, overlay and buttons hidden.
                val bitmap = BitmapFactory.decodeFile(path, options) ?: return@let
                // Rotate the decoded image according to its EXIF orientation
                val exif = ExifInterface(path)
                val orientation =exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                // Only the three rotation tags are handled; flipped or transposed orientations
                // fall to 0 degrees.
                val degrees = when(orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90->90
                    ExifInterface.ORIENTATION_ROTATE_180->180
                    ExifInterface.ORIENTATION_ROTATE_270->270
                    else->0
                }
                // For 90 degrees a 2000x1500 bitmap becomes 1500x2000; filtering smooths the
                // resampled pixels.
                val modifiedBitmap = Matrix().run {
                    postRotate(degrees.toFloat())
                    Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, this, true)
                    }
                 withContext(Dispatchers.Main) {
                    binding?.cropView?.setImageToCrop(modifiedBitmap)
                    // Keeps the overlay and controls hidden for one second after the image is set.
                    delay(1000)
                    binding?.apply {
                        ViewUtils.show(overlayLayout)
                        ViewUtils.show(animationView)
                    }
                    binding?.confirmButton?.visibility = View.VISIBLE
                    binding?.cancelButton?.visibility = View.VISIBLE
                    binding?.hintText?.visibility = View.VISIBLE
                }
            }

        }
    }


    // toolbar

    private fun setUpToolBar(id: Int, title: String, showHome: Boolean) {
        // Throws ClassCastException if the host is not an AppCompatActivity.
        val appCompatActivity = activity as AppCompatActivity

        binding?.toolbar?.setNavigationOnClickListener {
            appCompatActivity.finish()
        }

        appCompatActivity.setSupportActionBar(binding?.toolbar)
        appCompatActivity.supportActionBar?.setTitle(title)

        Log.d("Hello A11", "setUpToolBar: ${showHome}")
        if (showHome) {
            appCompatActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            appCompatActivity.supportActionBar?.setDisplayShowHomeEnabled(true)

            // When showHome is true, this listener replaces the plain finish() set above.
            binding?.toolbar?.setNavigationOnClickListener {
                // If documents are pending, exiting first asks for confirmation; otherwise the nav
                // graph simply goes back.
                if (documentManager?.getUris()?.isNotEmpty() == true) {
                    Log.d("checkNav", "setUpToolBar2: if")
                    showDialog(
                        resources.getString(StringIds.exitDialogTitle),
                        resources.getString(StringIds.exitDialogMessage)
                    ) { dialog, _ ->

                        dialog.dismiss()
                        documentManager?.clear()
                        // cleanUp runs on IO, and finish() goes ahead without waiting for it.
                        lifecycleScope.launch(Dispatchers.IO) {
                            documentManager?.cleanUp()
                        }
                        appCompatActivity.finish()
                    }
                } else {
                    Log.d("checkNav", "setUpToolBar2: else")
                    findNavController().navigateUp()
                }
            }
        }
    }

    private fun observeCameraData() {
        // If the view model is null, nothing is observed and no image or controls ever appear.
        val activity=activity as CustomCameraActivity
        activity.getCameraViewModel()?.also { viewModel ->
            viewModel.getCapturedUri()?.observe(viewLifecycleOwner) { path ->
                showCroppedImage(path)
                setupClickListeners()
            }
        }

    }
    fun showDialog(title: String, message: String, listener: DialogInterface.OnClickListener) {
        // Does nothing while the fragment is detached; Cancel, with a null listener, only
        // dismisses the dialog.
        activity?.let {
            AlertDialog.Builder(it)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", listener)
                .setNegativeButton("Cancel", null)
                .create()
                .show()
        }
    }

}
