package com.tools.camscanner.cropper.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.databinding.CropEditorBinding
import app.databinding.ImageOnlyBinding
import app.ids.ViewIds
import app.scan.preview.ThumbnailAdapter
import app.util.AppInitializer
import app.util.ViewUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.squareup.picasso.Picasso
import com.tools.camscanner.R
import com.tools.camscanner.activity.CamPreviewActivity
import com.tools.camscanner.base.BaseActivity
import com.tools.camscanner.utils.AppUtil
import filters.FilterEffect
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The cropper: the pages of the current scan (DocumentManager), or the images picked from the
 * gallery (selectContent 5), or one saved page (_seclected_dir), shown filtered in the pager. Each
 * page is cropped and given one of the 17 filters of ThumbnailAdapter. Saving writes the pages into a new folder of the scanner
 * folder and opens the scan result; an existing page is written back in its place.
 */
class CroppingActivityV3 : BaseActivity(), ThumbnailAdapter.OnItemClickListener {
    private class Page(var source: Bitmap, var filter: Int = 0)

    private var binding: CropEditorBinding? = null
    private val effect = FilterEffect()
    private val pages = ArrayList<Page>()
    private var current = 0
    private var editedFile: File? = null
    private val pageAdapter = PageAdapter()

    private val pickLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        val uris = ArrayList<Uri>()
        data?.clipData?.let { clip -> for (i in 0 until clip.itemCount) uris.add(clip.getItemAt(i).uri) }
        if (uris.isEmpty()) data?.data?.let { uris.add(it) }
        if (result.resultCode != Activity.RESULT_OK || uris.isEmpty()) finish() else importPicked(uris)
    }

    override fun initBinding() {
        binding = CropEditorBinding.inflate(layoutInflater)
    }

    override fun createRootView(): View? = binding?.rootView

    override fun initialize() {
        setupToolbarBack(ViewIds.cropToolbar, getString(R.string.crop_title), true)
        val b = binding ?: return
        b.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        b.rowOne.setOnClickListener { cropPage() }
        b.rowTwo.setOnClickListener { save() }
        b.viewPager.adapter = pageAdapter
        b.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = showPage(position)
        })
        TabLayoutMediator(b.tabLayout, b.viewPager) { tab, position -> tab.text = (position + 1).toString() }.attach()
        val selected = intent.getStringExtra("_seclected_dir")
        when {
            intent.getIntExtra("selectContent", 0) == 5 -> pickLauncher.launch(
                Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true))
            selected != null -> {
                editedFile = File(selected)
                loadPages(listOf(selected))
            }
            else -> loadPages(fileManager.pages.orEmpty().toList())
        }
    }

    /** Copies the picked images into the crop folder; they become the pages of the scan. */
    private fun importPicked(uris: List<Uri>) {
        lifecycleScope.launch(Dispatchers.IO) {
            val dir = File(AppInitializer.getBasePath() + "PDFScannerCrop").apply { mkdirs() }
            val stamp = System.currentTimeMillis()
            val paths = uris.mapIndexedNotNull { i, uri ->
                val file = File(dir, "${stamp}_$i.jpg")
                contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
                    ?.let { file.path }
            }
            fileManager.reset()
            fileManager.pages?.addAll(paths)
            withContext(Dispatchers.Main) { loadPages(paths) }
        }
    }

    private fun loadPages(paths: List<String>) {
        ViewUtils.show(binding?.progressBar)
        lifecycleScope.launch(Dispatchers.IO) {
            val decoded = paths.mapNotNull { decode(it) }
            withContext(Dispatchers.Main) {
                val b = binding ?: return@withContext
                ViewUtils.hide(b.progressBar)
                if (decoded.isEmpty()) {
                    showToast(getString(R.string.crop_no_pages))
                    finish()
                    return@withContext
                }
                decoded.forEach { pages.add(Page(it)) }
                pageAdapter.notifyDataSetChanged()
                showPage(0)
            }
        }
    }

    /** The image at about screen size, turned upright by its EXIF orientation. */
    private fun decode(path: String): Bitmap? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        var sample = 1
        while (maxOf(options.outWidth, options.outHeight) / sample > 2048) sample *= 2
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample }) ?: return null
        val degrees = when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> return bitmap
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(degrees) }, true)
    }

    private fun showPage(index: Int) {
        val b = binding ?: return
        if (index !in pages.indices) return
        current = index
        val page = pages[index]
        b.titleText.text = getString(R.string.crop_page, index + 1, pages.size)
        b.cropImageView.setImageToCrop(page.source)
        val scale = 300f / maxOf(page.source.width, page.source.height)
        val thumb = Bitmap.createScaledBitmap(page.source, maxOf(1, (page.source.width * scale).toInt()),
            maxOf(1, (page.source.height * scale).toInt()), true)
        b.recyclerView.adapter = ThumbnailAdapter(thumb, this, this)
    }

    private fun showFiltered() {
        pageAdapter.notifyItemChanged(current)
    }

    override fun onItemClick(position: Int) {
        pages.getOrNull(current)?.filter = position
        showFiltered()
    }

    /** Keeps the part of the page inside the crop corners. */
    private fun cropPage() {
        val page = pages.getOrNull(current) ?: return
        page.source = binding?.cropImageView?.crop() ?: return
        showPage(current)
        showFiltered()
    }

    private fun save() {
        if (pages.isEmpty()) return
        ViewUtils.show(binding?.progressBar)
        val edited = editedFile
        val out = pages.map { AppUtil.getFilteredBitmap(effect, this, it.filter, it.source) }
        lifecycleScope.launch(Dispatchers.IO) {
            if (edited != null) {
                write(out[0], edited)
                withContext(Dispatchers.Main) {
                    Picasso.get().invalidate(edited)
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                return@launch
            }
            val name = "Doc_" + SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(Date())
            val folder = File(BaseActivity.scannerDir, name).apply { mkdirs() }
            val stamp = System.currentTimeMillis()
            val paths = out.mapIndexed { i, bitmap -> File(folder, "${stamp}_${i + 1}.jpg").also { write(bitmap, it) }.path }
            // The working copies of the crop folder are not needed once the document is saved.
            fileManager.pages.orEmpty().map { File(it) }.filter { it.parentFile?.name == "PDFScannerCrop" }.forEach { it.delete() }
            withContext(Dispatchers.Main) { openResult(folder, paths) }
        }
    }

    /** The pages as they will be saved, one ImageOnly view each. */
    private inner class PageAdapter : RecyclerView.Adapter<PageAdapter.Holder>() {
        inner class Holder(val item: ImageOnlyBinding) : RecyclerView.ViewHolder(item.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ImageOnlyBinding.inflate(layoutInflater, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val page = pages[position]
            holder.item.imageView.setImageBitmap(AppUtil.getFilteredBitmap(effect, this@CroppingActivityV3, page.filter, page.source))
        }

        override fun getItemCount() = pages.size
    }

    private fun write(bitmap: Bitmap, file: File) {
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    private fun openResult(folder: File, paths: List<String>) {
        val batch = getString(R.string.mode_batch)
        if (paths.size > 1) fileManager.setCurrentName(batch)
        else if (fileManager.getCurrentName() != batch) fileManager.setCurrentName(getString(R.string.mode_single_document))
        fileManager.reset()
        fileManager.pages?.addAll(paths)
        AppInitializer.setCurrentFolderName(folder.name)
        val intent = Intent(this, CamPreviewActivity::class.java).putExtra("OpenFolder", folder.path)
        if (fileManager.getCurrentName() == batch) intent.putStringArrayListExtra("Previewfolder", ArrayList(paths))
        else intent.putExtra("Previewfolder", paths[0])
        startActivity(intent)
        setResult(Activity.RESULT_OK)
        finish()
    }
}
