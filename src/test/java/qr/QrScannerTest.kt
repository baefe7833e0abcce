/*
 * Robolectric tests of the QR scanner screen. Native graphics let real bitmaps be drawn, saved as
 * PNG and decoded from a picked image. pick drives the gallery flow end to end and then polls
 * until a toast, a new row or the result screen shows the scan is over. rows reads the table
 * directly to see what was stored, and every test starts with an empty database and the IO routing
 * from QrTestSupport.
 */
package qr

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ListView
import androidx.appcompat.widget.SwitchCompat
import app.R
import app.history.QrDatabase
import com.google.android.material.snackbar.Snackbar
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.client.android.Intents
import com.google.zxing.qrcode.QRCodeWriter
import com.scanner.pickerlibrary.NumberWheelLayout
import com.tools.qr.activities.BatchScanActivity
import com.tools.qr.activities.HistoryActivity
import com.tools.qr.activities.QRMainActivity
import com.tools.qr.activities.SettingActivity
import com.tools.qr.activities.ScanResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import qr.QrTestSupport.onIo
import qr.QrTestSupport.settle
import qr.scan.ScanFragment
import utils.AppPreferences
import java.io.File

/** The scanner: its home screen, scanning a picked image, and its settings. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrScannerTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()

    /**
     * Routes background work onto the known IO thread and empties every table before each test.
     */
    @Before
    fun setUp() {
        QrTestSupport.install()
        QrTestSupport.clear(ctx)
        // The beep's sound file plays as a 100 ms clip.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
    }

    /** The intent MainActivity.openQrScanner uses. */
    private fun openScanner(): ActivityController<QRMainActivity> =
        Robolectric.buildActivity(QRMainActivity::class.java, Intent(ctx, QRMainActivity::class.java)).setup()

    @After
    fun tearDown() = QrTestSupport.uninstall()

    @Test
    fun homeShowsScannerMenuCameraSwitchBatchAndAsksAgainForDeniedPermissions() {
        val activity = openScanner().get()
        println("Scanner home: " + ruler.AppStart.visibleTexts(activity).joinToString(" | "))
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is ScanFragment)
        // The first menu item opens the history and the second the settings.
        shadowOf(activity).clickMenuItem(R.id.mainMenuPrimaryItem)
        assertEquals(HistoryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        shadowOf(activity).clickMenuItem(R.id.mainMenuSecondaryItem)
        assertEquals(SettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // The camera switch writes the new camera id into the activity's own intent, moving it
        // from the default 0 to 1, and announces it in a toast.
        activity.findViewById<View>(R.id.reverse_camera_layout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.intent.getIntExtra(Intents.Scan.CAMERA_ID, 0))
        assertEquals("Switching camera", ShadowToast.getTextOfLatestToast())

        // Reports a batch of 2; the snackbar's action then opens the batch list with that same
        // count.
        activity.onBulkScanResult(2, "https://example.com")
        shadowOf(Looper.getMainLooper()).idle()
        val bar = activity.findViewById<View>(com.google.android.material.R.id.snackbar_action)
        bar.performClick()
        val batch = shadowOf(activity).nextStartedActivity
        assertEquals(BatchScanActivity::class.java.name, batch.component!!.className)
        assertEquals(2, batch.getIntExtra("countBatchScan", 0))

        // Denied on API 33+: the rationale of the asked media permission decides the message (S8).
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES, true)
        val asked = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        // Request code 100 with both permissions denied; only the media permission is marked for
        // rationale, and the dialog must show the permission_header text.
        activity.onRequestPermissionsResult(100, asked, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(ctx.getString(R.string.permission_header),
            dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
    }

    private fun codeImage(text: String?): Uri {
        // Starts all white, so a null text gives a picture with no code in it.
        val bmp = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        if (text != null) {
            val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
            // Each true module of the 300 by 300 matrix becomes a black pixel.
            for (x in 0 until 300) for (y in 0 until 300) if (m[x, y]) bmp.setPixel(x, y, Color.BLACK)
        }
        // A fresh name on each call, so every pick is its own file and URI.
        val file = File(ctx.cacheDir, "pick_${System.nanoTime()}.png")
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** Picks the image through the gallery control, as a person would, and waits for the scan. */
    private fun pick(activity: QRMainActivity, uri: Uri) {
        // Drops toasts and started intents left by earlier picks, so the wait below sees only this
        // scan's results.
        ShadowToast.reset()
        shadowOf(activity).clearNextStartedActivities()
        activity.findViewById<View>(R.id.gallery_layout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The prompt shows until its skip box is ticked; ticking it here sends later picks
        // straight to the picker.
        if (!AppPreferences(ctx).shouldSkipGalleryPrompt()) {
            val prompt = ShadowDialog.getLatestDialog()
            prompt.findViewById<View>(R.id.skip_prompt_checkbox).performClick()
            prompt.findViewById<View>(R.id.open_gallery_button).performClick()
        }
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // The row count before the result, so a new stored row ends the wait.
        val before = rows().size
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        // Polls up to 500 rounds of 20 ms; a toast or a change in the row count means the scan has
        // finished.
        for (i in 0 until 500) {
            settle()
            if (ShadowToast.getLatestToast() != null || rows().size != before) break
            // With the history off nothing is stored: the result screen opening ends the scan.
            if (shadowOf(activity).peekNextStartedActivity()?.component?.className == ScanResultActivity::class.java.name) {
                settle()
                break
            }
            Thread.sleep(20)
        }
    }

    /**
     * Reads every stored row in insertion order through raw SQL on the IO thread; use closes the
     * cursor once the sequence stops at the last row.
     */
    private fun rows() = onIo { QrDatabase.getInstance(ctx).query("SELECT qrContent, qrResultType, qrBitmap FROM QRModel ORDER BY id", null)
        .use { c -> generateSequence { if (c.moveToNext()) Triple(c.getString(0), c.getString(1), c.getString(2)) else null }.toList() } }

    @Test
    fun scanFromImageStoresTheCodeOnceAndReportsPicturesWithoutOne() {
        val scanner = openScanner()
        val activity = scanner.get()
        val url = codeImage("https://example.com")
        pick(activity, url)
        // single fails unless exactly one row was stored for the picked code.
        val (content, type, image) = rows().single()
        assertEquals("https://example.com", content)
        assertEquals("URL", type)
        assertTrue(File(image).exists())
        assertTrue(AppPreferences(ctx).shouldSkipGalleryPrompt())
        // Takes started intents until the result screen, skipping any other started first.
        val shown = generateSequence { shadowOf(activity).nextStartedActivity }
            .first { it.component?.className == ScanResultActivity::class.java.name }
        assertEquals("https://example.com", (shown.getSerializableExtra("requestQRModel") as model.QrHistoryItem).content)
        assertTrue(shown.getBooleanExtra("fromDashboard", false))

        // The same picture again is found in the history: it gets the duplicate toast and no
        // second row.
        pick(activity, url)
        assertEquals("This code is already in the history", ShadowToast.getTextOfLatestToast())
        pick(activity, codeImage(null))
        assertEquals("No code found in this picture", ShadowToast.getTextOfLatestToast())


        // With saving off, the fragment is resumed by hand so it reads the setting again; the new
        // code then leaves the row count at 1.
        AppPreferences(ctx).setOn(AppPreferences.SAVE_HISTORY, false)
        activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.onResume()
        pick(activity, codeImage("not saved"))
        assertEquals(1, rows().size)

        // The scanner closed before the history lookup ends: the answer has no screen to go to (31).
        activity.findViewById<View>(R.id.gallery_layout).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(url))
        // Destroys the scanner right after handing over the image.
        scanner.pause().stop().destroy()
        // The serial executor runs its tasks one at a time in order, so the latch opens only after
        // work queued there before it is done. settle then delivers any posted answer, and the
        // test passes if nothing throws.
        java.util.concurrent.CountDownLatch(1).also { done -> android.os.AsyncTask.SERIAL_EXECUTOR.execute { done.countDown() } }.await()
        settle()
    }

    @Test
    fun parseResultTypeMapsEachKindOfCode() {
        val fragment = ScanFragment()
        // Wraps the text in a zxing Result with no raw bytes or points, as a QR code unless a
        // format is given.
        fun type(text: String, format: BarcodeFormat = BarcodeFormat.QR_CODE) = fragment.parseResultType(Result(text, null, null, format))
        assertEquals("Address", type("BEGIN:VCARD\nVERSION:3.0\nFN:Ann\nTEL:123\nEND:VCARD"))
        assertEquals("Email", type("MATMSG:TO:a@b.com;SUB:s;BODY:b;;"))
        // A 13-digit EAN-13 barcode maps to Product.
        assertEquals("Product", type("4006381333931", BarcodeFormat.EAN_13))
        assertEquals("URL", type("https://example.com"))
        assertEquals("GEO", type("geo:48.85,2.35"))
        assertEquals("Contact", type("tel:+123456"))
        assertEquals("SMS", type("smsto:123456:hi"))
        assertEquals("Calendar", type("BEGIN:VEVENT\nSUMMARY:x\nDTSTART:20250101T100000Z\nDTEND:20250101T110000Z\nEND:VEVENT"))
        assertEquals("WIFI", type("WIFI:T:WPA;S:home;P:secret;;"))
        assertEquals("Text", type("just words"))
    }

    @Test
    fun settingsSaveTheSwitchesAndKeepTheWheelValue() {
        val first = Robolectric.buildActivity(SettingActivity::class.java).setup()
        val list = first.get().findViewById<ListView>(R.id.listView)
        // Lays the list out so its switch rows exist as children.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val saveHistory = (0 until list.childCount).map { list.getChildAt(it) as SwitchCompat }
            .single { it.text == "Save scanned codes in the history" }
        assertTrue(saveHistory.isChecked)
        saveHistory.performClick()
        // The click writes the preference at once, without pressing done.
        assertEquals(false, AppPreferences(ctx).isSaveHistory())

        // The wheel value is set and saved with the done item, and the screen is destroyed; a new
        // screen and the stored preference must both hold 7.
        first.get().findViewById<NumberWheelLayout>(R.id.numberWheel).wheelView.value = 7
        shadowOf(first.get()).clickMenuItem(R.id.actionDone)
        first.pause().stop().destroy()
        val again = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertEquals(7, again.findViewById<NumberWheelLayout>(R.id.numberWheel).wheelView.value)
        assertEquals(7, AppPreferences(ctx).getPickerValue())
    }
}
