/*
 * Robolectric tests of MainActivity's dashboard shell: the history list read from GalleryLoader's
 * store file, its search box, the toolbar button to More, routing of click_value from a local
 * broadcast or a launch intent, and the camera-and-images permission gate in front of the PDF
 * scanner. destination reads the nav controller's current destination to check where a click or
 * broadcast led. waitFor polls the main looper for changes that land later, such as search
 * filtering. saveRecords writes the store file directly, so the history shows new records only
 * after the screen is opened again.
 */
package ruler

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import gallery.GalleryLoader
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.activity.MainActivity
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.model.ArGalleryModelData
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.model.Index
import com.tools.camscanner.activity.MainActivityV3
import com.tools.qr.activities.QRMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The dashboard shell: history with search, More, click_value routing and the permission gate. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Returns the id of nav_host_fragment's current destination, or null when the graph has none
     * yet.
     */
    private fun destination(activity: Activity): Int? =
        Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id

    /**
     * Idles first and then checks, for up to 500 rounds with 20 ms sleeps, about 10 seconds. On
     * timeout it returns silently, so the assertion after each call is what reports the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(500) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(20)
        }
    }

    /**
     * For ("Kitchen table", "Door") this writes dates 2026-12-01 and 2026-12-02, images "Kitchen
     * table.png" and "Door.png", the value 1.50 m, and the position 0 or 1 as the last argument.
     */
    private fun saveRecords(vararg names: String) {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val records = names.mapIndexed { i, name ->
            Index("2026-12-0${i + 1} 10:00:00", name, "$name.png", "1.50 m", listOf("1.50 m"), i.toLong())
        }
        GalleryLoader.storeFile(context).writeText(Gson().toJson(ArGalleryModelData(records)))
    }

    @Test
    fun historyShowsEmptyStateThenRecordsAndSearchNarrowsThem() {
        val main = AppStart.launch()
        main.findViewById<View>(R.id.nav_mesurement_history).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.dashboardFragment, destination(main))
        // With no store file the history shows no_data.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.no_data).visibility)

        saveRecords("Kitchen table", "Door")
        // Records written while the screen is open do not appear until it is left and reopened,
        // which is why the test goes back first.
        main.onBackPressed()
        ShadowLooper.idleMainLooper()
        main.findViewById<View>(R.id.nav_mesurement_history).performClick()
        ShadowLooper.idleMainLooper()
        val list = main.findViewById<RecyclerView>(R.id.recycleView)
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(View.GONE, main.findViewById<View>(R.id.no_data).visibility)
        assertTrue(AppStart.visibleTexts(main).containsAll(listOf("Door", "Kitchen table")))

        // "kit" leaves one row although the record reads "Kitchen table", so search ignores case,
        // and "Door" drops out.
        main.findViewById<View>(R.id.actionSearch).performClick()
        main.findViewById<android.widget.EditText>(R.id.et).setText("kit")
        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals(1, list.adapter!!.itemCount)
        // A query matching nothing brings no_data back.
        main.findViewById<android.widget.EditText>(R.id.et).setText("zzz")
        waitFor { list.adapter!!.itemCount == 0 }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.no_data).visibility)
        // The cross clears the query and restores both rows.
        main.findViewById<View>(R.id.actionCross).performClick()
        waitFor { list.adapter!!.itemCount == 2 }
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun toolbarButtonOpensMore() {
        val main = AppStart.launch() as MainActivity
        // The toolbar's button is found by type, as its first ImageButton child, and leads to
        // moreFragment, which shows the "Language" row.
        val toolbar = main.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .first { it is android.widget.ImageButton }.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.moreFragment, destination(main))
        assertTrue(AppStart.visibleTexts(main).contains("Language"))
    }

    @Test
    fun clickValueBroadcastRoutes() {
        // A click_value in the launch intent: EngineScreensTest's router test.
        val other = AppStart.launch()
        // Each ACTION_CLICK broadcast goes through LocalBroadcastManager to the running activity,
        // and two seconds of idling let delayed handling finish. KEY_MORE_PAGE goes to More and
        // KEY_AR_DASHBOARD_PAGE to the dashboard. An unknown key leaves the current destination as
        // it was.
        LocalBroadcastManager.getInstance(other).sendBroadcast(
            Intent(MainActivity.ACTION_CLICK).putExtra("click_value", "KEY_MORE_PAGE")
        )
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(R.id.moreFragment, destination(other))

        LocalBroadcastManager.getInstance(other).sendBroadcast(
            Intent(MainActivity.ACTION_CLICK).putExtra("click_value", "KEY_AR_DASHBOARD_PAGE")
        )
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(R.id.dashboardFragment, destination(other))

        LocalBroadcastManager.getInstance(other).sendBroadcast(
            Intent(MainActivity.ACTION_CLICK).putExtra("click_value", "KEY_UNKNOWN")
        )
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(R.id.dashboardFragment, destination(other))
    }

    @Test
    fun permissionGateAsksThenExplainsOnDenial() {
        val main = AppStart.launch() as MainActivity
        val modern = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        // With true, the request covers CAMERA and READ_MEDIA_IMAGES under request code 176.
        main.requestScannerPermission(true)
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(176, asked.requestCode)
        assertEquals(modern.toList(), asked.requestedPermissions.toList())

        // Denied for good: the dialog says so and Grant opens the app's settings.
        main.onRequestPermissionsResult(175, modern, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED))
        // Clearing earlier starts means the next started activity read below can only be the one
        // the Grant button opens.
        var dialog = ShadowAlertDialog.getLatestAlertDialog()
        shadowOf(main).clearNextStartedActivities()
        assertEquals(main.getString(R.string.dont_ask_permission_header), shadowOf(dialog).message)
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).nextStartedActivity.action)

        // A rationale is due: Grant asks again for the set of this SDK level.
        modern.forEach { shadowOf(main.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        main.onRequestPermissionsResult(176, modern, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED))
        dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(main.getString(R.string.permission_header), shadowOf(dialog).message)
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val again = shadowOf(main).lastRequestedPermission
        assertEquals(176, again.requestCode)
        assertEquals(modern.toList(), again.requestedPermissions.toList())
    }

    @Test
    fun pdfButtonOpensTheScannerOnceAllowed() {
        val main = AppStart.launch() as MainActivity
        // With both permissions already granted, actionPDF passes the gate and starts
        // MainActivityV3 directly.
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        main.findViewById<View>(R.id.actionPDF).performClick()
        assertEquals(MainActivityV3::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun qrButtonAndItsDeepLinkOpenTheQrScanner() {
        val main = AppStart.launch() as MainActivity
        // The QR button needs no grant here. The KEY_QR_SCANNER deep link also reaches
        // QRMainActivity once the delayed routing has run.
        main.findViewById<View>(R.id.actionQR).performClick()
        assertEquals(QRMainActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        val linked = AppStart.launch(Intent().putExtra("click_type", "page").putExtra("click_value", "KEY_QR_SCANNER"))
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(QRMainActivity::class.java.name, shadowOf(linked).nextStartedActivity.component!!.className)
    }
}
