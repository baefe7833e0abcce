/*
 * End-to-end checks of the scanning flow, written in Kotlin. They cover the capture screen
 * (CustomCameraActivity with its navigation graph), the crop review, CroppingActivityV3 fed from
 * the gallery with its filters, the CamPreviewActivity result screen, and the filter table behind
 * AppUtil.getFilteredBitmap. Every test grants the camera permission, initialises Picasso and
 * resets DocumentManager, whose static page list carries confirmed captures from the camera into
 * the cropper. Test images are small JPEGs in the app cache with a white half line. Asynchronous
 * work is awaited by a local waitFor that advances the main looper and also sleeps in real time so
 * background threads can finish.
 */
package com.tools.camscanner

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.exifinterface.media.ExifInterface
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import app.documents.DocumentManager
import app.ids.ViewIds
import com.tools.camscanner.activity.CamPreviewActivity
import com.tools.camscanner.activity.CustomCameraActivity
import com.tools.camscanner.activity.MainActivityV3
import com.tools.camscanner.base.BaseActivity
import com.tools.camscanner.cropper.ui.CroppingActivityV3
import com.tools.camscanner.landing.ui.LandingActivity
import com.tools.camscanner.utils.AppUtil
import filters.FilterEffect
import java.io.File
import java.time.Duration
import task.FolderLoadTask
import me.pqpo.smartcropperlib.view.CropImageView
import model.FileInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import task.TaskOptions

/**
 * Native graphics mode gives real bitmap sizes and pixels, which the width, height and sameAs
 * checks below rely on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanFlowTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // The permission is granted up front so the capture screen shows its own no-camera
        // behaviour rather than a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        ScannerTestSupport.initPicasso()
        // Reset so captured pages from an earlier test do not count toward the page totals
        // asserted here.
        DocumentManager.reset()
    }

    @Test
    fun captureScreenHasNoCameraItsGalleryOpensTheCropperAndUpGoesBackOneScreen() {
        val home = Robolectric.buildActivity(MainActivityV3::class.java).setup().get()
        // openCamera only starts the capture screen; that intent is taken from the home screen and
        // used to build it.
        home.openCamera()
        val camera = Robolectric.buildActivity(CustomCameraActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val hint = camera.findViewById<TextView>(ViewIds.hintText)
        waitFor("no camera message") { hint.text.toString() == "No camera found" }
        // viewIdLowerM0 hosts the navigation graph. The capture screen starts at viewIdUpperR, and
        // viewIdUpperR2 is pushed on top for each crop review.
        val nav = Navigation.findNavController(camera, ViewIds.viewIdLowerM0)
        assertEquals(ViewIds.viewIdUpperR, nav.currentDestination?.id)
        assertFalse(camera.supportActionBar!!.isShowing)

        // The avatar view starts CroppingActivityV3 for a result; the test pins selectContent 5
        // and request code 999.
        camera.findViewById<ImageView>(ViewIds.avatar).performClick()
        waitFor("cropper started") {
            shadowOf(camera).peekNextStartedActivityForResult()?.intent?.component?.className == CroppingActivityV3::class.java.name
        }
        // The entry peeked in the wait is now taken off the list.
        val started = shadowOf(camera).nextStartedActivityForResult
        assertEquals(CroppingActivityV3::class.java.name, started.intent.component?.className)
        assertEquals(5, started.intent.getIntExtra("selectContent", 0))
        assertEquals(999, started.requestCode)

        // Two reviews are pushed, so a single up press must pop only the top one and keep the
        // activity open.
        nav.navigate(ViewIds.viewIdUpperR2)
        idle()
        nav.navigate(ViewIds.viewIdUpperR2)
        idle()
        // One up press leaves one crop review on top of the camera.
        camera.onSupportNavigateUp()
        idle()
        assertEquals(ViewIds.viewIdUpperR2, nav.currentDestination?.id)
        assertEquals(ViewIds.viewIdUpperR, nav.previousBackStackEntry?.destination?.id)
        assertFalse(camera.isFinishing)

        // Delivering RESULT_OK for the cropper's request finishes the capture screen.
        shadowOf(camera).receiveResult(started.intent, Activity.RESULT_OK, null)
        assertTrue(camera.isFinishing)
    }

    @Test
    fun cropReviewTurnsTheCaptureByExifKeepsConfirmedPagesAndDoneOpensTheCropper() {
        val camera = Robolectric.buildActivity(CustomCameraActivity::class.java).setup().get()
        val nav = Navigation.findNavController(camera, ViewIds.viewIdLowerM0)
        // A capture whose file is gone shows nothing and crashes nothing.
        var crash: Throwable? = null
        // Any uncaught exception, on any thread, is stored in crash rather than ending the run.
        // The old handler is put back after the loop, and crash must then still be null.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        // Points the view model at a file that does not exist, then opens the review and goes back
        // up.
        camera.getCameraViewModel()!!.setCapturedUri(Uri.fromFile(File(app.cacheDir, "gone.jpg")))
        nav.navigate(ViewIds.viewIdUpperR2)
        idle()
        nav.navigateUp()
        idle()
        // The first capture is confirmed and returns to the camera; the second ends the flow with
        // done.
        for (page in 1..2) {
            val shot = jpeg("shot$page.jpg", 80, 40, Color.BLUE)
            // EXIF ROTATE_90 on an 80x40 image means the review must turn it upright.
            ExifInterface(shot.path).apply {
                setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString())
                saveAttributes()
            }
            camera.getCameraViewModel()!!.setCapturedUri(Uri.fromFile(shot))
            nav.navigate(ViewIds.viewIdUpperR2)
            // The lambdas look the views up again on every call, so each read sees the review
            // currently shown.
            val cropView = { camera.findViewById<CropImageView>(ViewIds.cropView) }
            val done = { camera.findViewById<TextView>(ViewIds.cropHintText) }
            // The done control becomes shown only after the review is set up, and only then is
            // cropView's drawable read.
            waitFor("controls shown") { done()?.isShown == true }
            // Decoded at half size and turned upright: 80x40 becomes 20x40.
            val shown = (cropView().drawable as BitmapDrawable).bitmap
            // 80x40 decoded at half size is 40x20; turned by 90 degrees it becomes 20 wide and 40
            // high.
            assertEquals(20, shown.width)
            assertEquals(40, shown.height)
            // Confirming the first capture returns to viewIdUpperR and leaves one page in
            // DocumentManager.
            if (page == 1) {
                camera.findViewById<TextView>(ViewIds.confirmButton).performClick()
                waitFor("back on the camera") { nav.currentDestination?.id == ViewIds.viewIdUpperR }
                waitFor("page kept") { DocumentManager.pages?.size == 1 }
            } else {
                done().performClick()
                // done starts the cropper and finishes the camera; the loop then ends.
                waitFor("cropper started") { camera.isFinishing }
            }
        }
        Thread.setDefaultUncaughtExceptionHandler(handler)
        assertNull(crash)
        val cropper = shadowOf(camera).nextStartedActivity
        assertEquals(CroppingActivityV3::class.java.name, cropper.component?.className)
        assertTrue(camera.isFinishing)
        assertEquals(2, DocumentManager.pages?.size)
        // Both kept pages are files in a folder named PDFScannerCrop.
        assertTrue(DocumentManager.pages!!.all { File(it).parentFile!!.name == "PDFScannerCrop" })
    }

    @Test
    fun galleryPagesAreFilteredSavedIntoANewFolderAndShownSharedAndEditedAgain() {
        // A portrait 60x90 red page and a landscape 90x60 green one. A width of 60 later
        // identifies the first page on the result screen.
        val red = jpeg("a.jpg", 60, 90, Color.rgb(200, 40, 40))
        val green = jpeg("b.jpg", 90, 60, Color.rgb(40, 160, 40))
        val cropper = Robolectric.buildActivity(CroppingActivityV3::class.java,
            Intent(app, CroppingActivityV3::class.java).putExtra("selectContent", 5)).setup().get()
        // With selectContent 5 the cropper starts an ACTION_GET_CONTENT picker for a result at
        // once.
        val picker = shadowOf(cropper).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        // Several picks come back as ClipData: the first URI creates it, and adding the second
        // gives two pages.
        val picked = Intent().apply {
            clipData = ClipData.newRawUri("", Uri.fromFile(red)).apply { addItem(ClipData.Item(Uri.fromFile(green))) }
        }
        shadowOf(cropper).receiveResult(picker, Activity.RESULT_OK, picked)
        val title = cropper.findViewById<TextView>(ViewIds.cropTitleText)
        waitFor("two pages") { title.text.toString() == "Page 1 of 2" }

        // The current pager bitmap is kept and compared with sameAs after each filter choice.
        val original = shownPage(cropper)
        // Filter 1 changes the shown page; filter 0 restores exactly the original.
        pickFilter(cropper, 1)
        waitFor("filter 1 shown") { !shownPage(cropper).sameAs(original) }
        pickFilter(cropper, 0)
        waitFor("original shown") { shownPage(cropper).sameAs(original) }
        cropper.findViewById<android.view.View>(ViewIds.cropRowOne).performClick()

        // cropRowTwo saves the pages into a new folder and starts the result screen.
        cropper.findViewById<android.view.View>(ViewIds.cropRowTwo).performClick()
        // The picker's intent is still on the started list: wait for the save to finish the cropper.
        waitFor("result opened") { cropper.isFinishing }
        val result = shadowOf(cropper).nextStartedActivity
        // OpenFolder names a new folder directly under BaseActivity.scannerDir that holds both
        // pages as .jpg files.
        val folder = File(result.getStringExtra("OpenFolder")!!)
        assertEquals(BaseActivity.scannerDir, folder.parent)
        assertEquals(2, folder.listFiles { f -> f.name.endsWith(".jpg") }!!.size)

        // The scanner home's loader lists the new folder.
        var listed: List<FileInfo>? = null
        // The home loader calls back with a TaskResult whose value is the folder list; the new
        // folder must be in it.
        FolderLoadTask({ listed = it.value }, TaskOptions(app)).start()
        waitFor("home list") { listed != null }
        assertTrue(listed!!.any { it.file == folder })

        // The result screen shows the first page.
        val screen = Robolectric.buildActivity(CamPreviewActivity::class.java, result).setup().get()
        // The result screen is built from the intent the cropper started.
        val image = screen.findViewById<ImageView>(ViewIds.cardImage)
        // The first page is the 60-wide red one, so width 60 shows the page order was kept.
        waitFor("first page shown") { (image.drawable as? BitmapDrawable)?.bitmap?.width == 60 }
        assertEquals(folder.name, screen.findViewById<TextView>(ViewIds.cardTitle).text.toString())

        // cardFourthButton shares every page at once: an ACTION_SEND_MULTIPLE with two content
        // URIs.
        screen.findViewById<TextView>(ViewIds.cardFourthButton).performClick()
        val send = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        val streams = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(2, streams.size)
        assertTrue(streams.all { it.scheme == "content" })

        // cardThirdButton reopens the folder in the cropper, and the editor built from that intent
        // reports one page.
        screen.findViewById<TextView>(ViewIds.cardThirdButton).performClick()
        val again = shadowOf(screen).nextStartedActivity
        assertEquals(CroppingActivityV3::class.java.name, again.component?.className)
        val editor = Robolectric.buildActivity(CroppingActivityV3::class.java, again).setup().get()
        waitFor("one page") { editor.findViewById<TextView>(ViewIds.cropTitleText).text.toString() == "Page 1 of 1" }

        // cardSecondButton's intent carries the title "Export" and the folder's name.
        screen.findViewById<TextView>(ViewIds.cardSecondButton).performClick()
        val export = shadowOf(screen).nextStartedActivity
        assertEquals("Export", export.getStringExtra("title"))
        assertEquals(folder.name, export.getStringExtra("SELECTED_FOLDER_NAME"))
        // cardFirstButton goes home with the folder path under _open_last_save_file, the key the
        // home screen's edit-page test uses to open a folder.
        screen.findViewById<TextView>(ViewIds.cardFirstButton).performClick()
        val home = shadowOf(screen).nextStartedActivity
        assertEquals(MainActivityV3::class.java.name, home.component?.className)
        assertEquals(folder.path, home.getStringExtra("_open_last_save_file"))

        // A one-page document's screen, turned while its page is edited again, has no page: Export does nothing.
        DocumentManager.setCurrentName("Single document")
        // The document name is set and the screen is built from explicit OpenFolder and
        // Previewfolder extras.
        val one = Robolectric.buildActivity(CamPreviewActivity::class.java, Intent(app, CamPreviewActivity::class.java)
            .putExtra("OpenFolder", folder.path).putExtra("Previewfolder", folder.listFiles()!![0].path)).setup()
        // Editing again and then recreate(), as on rotation, leaves the rebuilt screen with no
        // page. Export on it starts nothing new, so the next started intent is still the
        // cropper's.
        one.get().findViewById<TextView>(ViewIds.cardThirdButton).performClick()
        val turned = one.recreate().get()
        turned.findViewById<TextView>(ViewIds.cardSecondButton).performClick()
        assertEquals(CroppingActivityV3::class.java.name, shadowOf(turned).peekNextStartedActivity()?.component?.className)
    }

    @Test
    fun pageViewerRetakeOpensTheCropperWhichWritesThePageBackInPlace() {
        val page = jpeg("page.jpg", 50, 50, Color.rgb(120, 120, 200))
        val viewer = Robolectric.buildActivity(LandingActivity::class.java,
            Intent(app, LandingActivity::class.java).putExtra("_seclected_dir", page.path)).setup().get()
        // seventhRow starts a retake: the cropper with selectContent 7 on this page file.
        viewer.findViewById<android.view.View>(ViewIds.seventhRow).performClick()
        val retake = shadowOf(viewer).nextStartedActivity
        assertEquals(7, retake.getIntExtra("selectContent", 0))
        val cropper = Robolectric.buildActivity(CroppingActivityV3::class.java, retake).setup().get()
        waitFor("page loaded") { cropper.findViewById<TextView>(ViewIds.cropTitleText).text.toString() == "Page 1 of 1" }
        // The original bytes are kept to show that the save rewrote the same path.
        val before = page.readBytes()
        // Filter 9 changes the pixels, so the rewritten file must differ from the original bytes.
        pickFilter(cropper, 9)
        cropper.findViewById<android.view.View>(ViewIds.cropRowTwo).performClick()
        waitFor("saved") { cropper.isFinishing }
        assertFalse(before.contentEquals(page.readBytes()))
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).resultCode)
    }

    @Test
    fun filterZeroIsTheOriginalAndEachOtherIndexIsADifferentFilter() {
        // A 16x16 gradient: red rises with x and green with y in steps of 16 (0 to 240), with blue
        // fixed at 128, so every filter has varied input.
        val src = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)
        for (x in 0 until 16) for (y in 0 until 16) src.setPixel(x, y, Color.rgb(x * 16, y * 16, 128))
        val effect = FilterEffect()
        // Index 0 returns a bitmap equal to its input.
        assertTrue(AppUtil.getFilteredBitmap(effect, app, 0, src).sameAs(src))
        // Indices 1 to 16 must each differ from the source and from every other index; that is
        // 16*15/2 = 120 pairs compared.
        val outputs = (1 until 17).map { AppUtil.getFilteredBitmap(effect, app, it, src) }
        outputs.forEach { assertFalse(it.sameAs(src)) }
        for (i in outputs.indices) for (j in i + 1 until outputs.size) {
            assertFalse("filters ${i + 1} and ${j + 1}", outputs[i].sameAs(outputs[j]))
        }
        // Only indices 0..16 exist: any other number leaves the page as it is.
        assertTrue(AppUtil.getFilteredBitmap(effect, app, 17, src).sameAs(src))
    }

    /** The current page as the pager shows it. */
    private fun shownPage(cropper: Activity): Bitmap {
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child; the holder at
        // currentItem holds the shown image.
        val pager = cropper.findViewById<ViewPager2>(ViewIds.cropViewPager)
        val holder = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)
        return (holder!!.itemView.findViewById<ImageView>(ViewIds.imageView).drawable as BitmapDrawable).bitmap
    }

    private fun pickFilter(cropper: Activity, index: Int) {
        val list = cropper.findViewById<RecyclerView>(ViewIds.cropRecyclerView)
        // Scrolls, idles, then lays the list out at 2000x400 so the holder at index is bound
        // before it is looked up.
        list.scrollToPosition(index)
        idle()
        // measure(0, 0) passes UNSPECIFIED specs and lets the list size itself before the fixed
        // layout.
        list.measure(0, 0)
        list.layout(0, 0, 2000, 400)
        val holder = list.findViewHolderForAdapterPosition(index)
        assertNotNull("thumbnail $index", holder)
        holder!!.itemView.findViewById<ImageView>(ViewIds.thumbnailImage).performClick()
        idle()
    }

    private fun jpeg(name: String, w: Int, h: Int, color: Int): File {
        val file = File(app.cacheDir, name)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(color)
        // A white line across the left half at mid-height breaks the flat colour, so filtering and
        // turning yield distinguishable bitmaps.
        for (x in 0 until w / 2) bitmap.setPixel(x, h / 2, Color.WHITE)
        // The JPEG is written at quality 95; use closes the stream even if compress throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return file
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(what: String, condition: () -> Boolean) {
        // Up to 300 rounds, each advancing looper time by 50 ms and then sleeping 20 ms of real
        // time. That adds up to 15 s of looper time and 6 s of sleep before the wait fails with
        // the given label.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // An exception in the condition counts as false, so views that are not there yet do
            // not end the wait.
            if (runCatching(condition).getOrDefault(false)) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }
}
