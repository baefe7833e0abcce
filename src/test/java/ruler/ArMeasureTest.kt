/*
 * Robolectric tests of the ruler app's measuring flows. Screens are reached through
 * AppStart.launch, or by building CapturePreviewActivity with a page_type extra. The free-use
 * counters live in the language_prefs preferences that prefs reads. ARCore hits are faked with
 * HitResult and Anchor subclasses, and dialog contents are read by walking their views with find
 * and collect.
 */
package ruler

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.activity.CapturePreviewActivity
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.engine.TransLaunchFullAdsActivity
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.fragment.ArFragment
import app.screen.ArCorePermissionDialog
import com.google.ar.core.Anchor
import com.google.ar.core.HitResult
import com.google.ar.core.Pose
import com.google.ar.sceneform.ux.BaseArFragment
import gallery.GalleryLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import utils.MeasureRecorder
import java.util.concurrent.TimeUnit

/** The AR tape, the unit choice, the AR mode chooser, the capture preview and the pro page. */
@RunWith(RobolectricTestRunner::class)
class ArMeasureTest {

    /**
     * Read on each use, so it gives the application of the running test.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /** Camera granted, on a device without the Play Store's install service (so without ARCore). */
    private fun grantCamera() {
        // Both grants up front, so no screen stops at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        shadowOf(app).declareActionUnbindable("com.google.android.play.core.install.BIND_INSTALL_SERVICE")
    }

    private fun openArScreen(): Activity {
        val main = AppStart.launch()
        // Tapping measure must move the home screen's nav host to the AR fragment.
        main.findViewById<View>(R.id.actionMeasure).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.arFragment, Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination?.id)
        return main
    }

    /**
     * CapturePreviewActivity shows a different page for each page_type; idling runs the setup the
     * page posts.
     */
    private fun page(type: String): AppCompatActivity =
        Robolectric.buildActivity(CapturePreviewActivity::class.java, Intent(app, CapturePreviewActivity::class.java).putExtra("page_type", type))
            .setup().get().also { ShadowLooper.idleMainLooper() }

    private fun prefs() = app.getSharedPreferences("language_prefs", Context.MODE_PRIVATE)

    /**
     * The AR check dialog sits under the tag show in the child manager of the fragment in
     * container; null when none is showing.
     */
    private fun arDialog(activity: AppCompatActivity): DialogFragment? =
        activity.supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.findFragmentByTag("show") as DialogFragment?

    @Test
    fun arTapeWaitsForASurfaceAndKeepsTheChosenUnit() {
        grantCamera()
        var main = openArScreen()
        // The AR screen hides the home toolbar.
        assertEquals(View.GONE, main.findViewById<View>(R.id.rlToolbar).visibility)
        // Before any surface is found, the scan action only asks the user to wait.
        main.findViewById<View>(R.id.actionScan).performClick()
        assertEquals(main.getString(R.string.wait_to_detect), ShadowToast.getTextOfLatestToast())

        // Left and opened again: only the AR screen shown now hears the unit change.
        main.findViewById<View>(R.id.ivBack).performClick()
        // Back leaves the AR screen and measure opens a new one, so the unit button is read from
        // the fresh screen.
        ShadowLooper.idleMainLooper()
        main.findViewById<View>(R.id.actionMeasure).performClick()
        ShadowLooper.idleMainLooper()
        val unitButton = main.findViewById<TextView>(R.id.actionLength)
        assertEquals("cm", unitButton.text.toString())

        unitButton.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val list = find(dialog.window!!.decorView, RecyclerView::class.java)!!
        // Laid out 800 by 2000, so every unit row exists as a child.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 2000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // While cm is the unit, row 1's check mark is visible and row 6's is hidden.
        assertEquals(View.VISIBLE, rows[1].findViewById<View>(R.id.cb).visibility)
        assertEquals(View.INVISIBLE, rows[6].findViewById<View>(R.id.cb).visibility)
        // Picking the foot row sets the button to ft and closes the dialog.
        rows.first { it.findViewById<TextView>(R.id.name).text == "Foot (ft)" }.findViewById<View>(R.id.rl).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("ft", unitButton.text.toString())
        assertFalse(dialog.isShowing)

        // The choice outlives the app: a new start, by a notification's click_value, shows it on the AR screen.
        main = AppStart.launch(Intent().putExtra("click_type", "page").putExtra("click_value", "KEY_AR_MEASURE_PAGE"))
        // Advances the clock by two seconds, so work the launch delays has run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(R.id.arFragment, Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination?.id)
        assertEquals("ft", main.findViewById<TextView>(R.id.actionLength).text.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the saved banner decodes the PNG it shows
    fun arTapeKeepsOneAimAndCountsEachSegmentOnce() {
        grantCamera()
        val main = openArScreen() as AppCompatActivity
        // The tape is the single ArFragment among the nav host's children; the scene comes from
        // its nested Sceneform fragment.
        val tape = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<ArFragment>().single()
        val scene = (tape.childFragmentManager.findFragmentById(R.id.ux_fragment) as BaseArFragment).arSceneView.scene
        // What ARCore hands over for a tap on a plane: a hit whose anchor stands z metres ahead.
        fun hit(z: Float) = object : HitResult() {
            override fun createAnchor() = object : Anchor() {
                override fun getPose() = Pose.makeTranslation(0f, 0f, z)
                override fun detach() {}
            }
        }
        // A finger-up event, reused for every tap.
        val up = MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 0f, 0f, 0)
        tape.onTapPlane(hit(0f), null, up)
        // The node count after the first point, at z 0.
        val nodes = scene.children.size
        // Each frame's centre tap moves the one aim.
        repeat(3) { tape.onTapPlane(hit(-0.5f), null, up) }
        // Three taps at z -0.5 leave the node count as it was after the first point.
        assertEquals(nodes, scene.children.size)

        // Done, Save-Add, then Done again with no new point: the 0.5 m segment counts once.
        tape.onUpdate(null)
        main.findViewById<View>(R.id.actionDone).performClick()
        main.findViewById<View>(R.id.actionSaveAdd).performClick()
        main.findViewById<View>(R.id.actionDone).performClick()
        // An 8 by 8 bitmap handed over as the captured screenshot before save.
        tape.onScreenshotCaptured(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        main.findViewById<View>(R.id.actionSave).performClick()
        // The single saved record's Total_Length, in cm with two decimals.
        assertEquals("50.00 cm", GalleryLoader(app).loadAll().single().Total_Length)
    }

    @Test
    fun savedRecordShowsInHistoryAndCapturePreview() {
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3366CC.toInt()) }
        // 1.5 m saved with its cm label; as the first record it gets the title Measurement 1.
        val record = MeasureRecorder.saveMeasurement(app, 1.5f, "150.00 cm", bitmap)!!
        assertEquals("Measurement 1", record.title)
        val saved = GalleryLoader(app).loadAll().single()
        // The record keeps the length in cm and in m: 1.5 m gives 150.00 cm and 1.50 m.
        assertEquals(listOf("150.00 cm", "1.50 m"), saved.measurements)
        // imgpath is a file name under the external AR_Screenshots folder, and that file must not
        // be empty.
        assertTrue(java.io.File(app.getExternalFilesDir("AR_Screenshots"), saved.imgpath).length() > 0)

        val main = AppStart.launch()
        // The history tab lists the saved title and length.
        main.findViewById<View>(R.id.nav_mesurement_history).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(AppStart.visibleTexts(main).containsAll(listOf("Measurement 1", "150.00 cm")))

        val preview = page("capture_image_preview_page")
        val button = preview.findViewById<View>(R.id.preview)
        // Waits up to 500 rounds of 20 ms for the preview button to get its click listener.
        repeat(500) { if (!button.hasOnClickListeners()) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }
        button.performClick()
        val view = shadowOf(preview).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The view intent points at the saved image, and the page closes itself.
        assertTrue(view.data.toString().endsWith(saved.imgpath))
        assertTrue(preview.isFinishing)
    }

    @Test
    fun modeChooserShowsFreeUsesAndTheArCoreDialogForThisDevice() {
        grantCamera()
        val chooser = page("select_ar_mode_page")
        val texts = AppStart.visibleTexts(chooser)
        // Three modes, each showing three free uses and its measure button.
        assertEquals(3, texts.count { it == "3 Free Left" })
        assertEquals(3, texts.count { it == "Measure now" })

        // On this device the line mode opens the ARCore dialog, which reports the device as
        // unsupported, offers only Got it and launches nothing.
        chooser.findViewById<View>(R.id.rl_line_unit_click).performClick()
        ShadowLooper.idleMainLooper()
        val dialog = arDialog(chooser)!!
        val shown = collect(dialog.requireView())
        // The collected text doubles as the failure message, showing what the dialog held.
        assertTrue(shown, shown.contains(chooser.getString(R.string.ar_device_not_supported)))
        assertTrue(shown.contains("Got it"))
        assertFalse(shown.contains("Let's measure"))
        assertNull(shadowOf(chooser).nextStartedActivity)
    }

    @Test
    fun modeChooserAsksForTheCameraFirst() {
        // Without grantCamera the camera is not held, so the first tap asks for it alone.
        val chooser = page("select_ar_mode_page")
        chooser.findViewById<View>(R.id.rl_auto_unit_click).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(chooser).lastRequestedPermission.requestedPermissions.toList())

        // Asked before and refused: the app's own dialog leads to the app's settings.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        chooser.findViewById<View>(R.id.rl_auto_unit_click).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(collect(dialog.window!!.decorView).contains(chooser.getString(R.string.ar_camera_permission)))
        // Allow opens the app's details page in system settings, and no AR dialog is shown.
        dialog.findViewById<View>(R.id.allow_permission).performClick()
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(chooser).nextStartedActivity.action)
        assertNull(arDialog(chooser))
    }

    @Test
    fun modeCountersGateTheMeasuringLaunch() {
        grantCamera()
        // cm_count 0 leaves no free uses; inch_count -1 is the purchased state.
        prefs().edit().putInt("cm_count", 0).putInt("inch_count", -1).apply()
        val chooser = page("select_ar_mode_page")
        // The used-up mode shows Limit Exceed and an upgrade button, while the purchased mode
        // hides its counter.
        assertEquals("Limit Exceed", chooser.findViewById<TextView>(R.id.total_left_line).text)
        assertEquals("Upgrade now", chooser.findViewById<TextView>(R.id.tv_mesure_line).text)
        assertEquals(View.GONE, chooser.findViewById<View>(R.id.total_left_multiple).visibility)

        // "Let's measure" in the ARCore dialog reruns the limit check for the mode tapped.
        fun tapThenMeasure(id: Int) {
            chooser.findViewById<View>(id).performClick()
            ShadowLooper.idleMainLooper()
            arDialog(chooser)!!.requireView().findViewById<View>(R.id.let_s_measure).performClick()
            ShadowLooper.idleMainLooper()
        }
        tapThenMeasure(R.id.rl_line_unit_click)
        // With cm_count at 0 nothing launches and the count stays 0; the default of 99 would show
        // only if the key were missing.
        assertNull(shadowOf(chooser).nextStartedActivity)
        assertEquals(0, prefs().getInt("cm_count", 99))

        tapThenMeasure(R.id.rl_auto_unit_click)
        // The auto mode still has uses: it launches the router with its unit and the Unity flag,
        // leaves auto_detect_count at 1 and closes the chooser.
        val launch = shadowOf(chooser).nextStartedActivity
        assertEquals(TransLaunchFullAdsActivity::class.java.name, launch.component!!.className)
        assertEquals("Auto_Detection", launch.getStringExtra("selectedUnit"))
        assertTrue(launch.getBooleanExtra("isLaunchUnity", false))
        assertEquals(1, prefs().getInt("auto_detect_count", 99))
        assertTrue(chooser.isFinishing)

        // A count of -1 (what only a purchase sets) launches without using anything up.
        tapThenMeasure(R.id.rl_multiple_unit_click)
        // The multiple-line control launches Line_Input, and the count of -1 is not used up.
        assertEquals("Line_Input", shadowOf(chooser).nextStartedActivity.getStringExtra("selectedUnit"))
        assertEquals(-1, prefs().getInt("inch_count", 99))

        // The router hands a measuring mode on to the Unity player.
        val router = Robolectric.buildActivity(TransLaunchFullAdsActivity::class.java, launch).setup().get()
        val unity = shadowOf(router).nextStartedActivity
        assertEquals("com.unity3d.player.UnityPlayerActivity", unity.component!!.className)
        assertEquals("Auto_Detection", unity.getStringExtra("selectedUnit"))
    }

    @Test
    fun proPageFromHomeStaysUnpaid() {
        val main = AppStart.launch()
        // The pro button opens CapturePreviewActivity on its in_app_page.
        main.findViewById<View>(R.id.btn_pro).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals("in_app_page", intent.getStringExtra("page_type"))
        val pro = Robolectric.buildActivity(CapturePreviewActivity::class.java, intent).setup().get()
        assertTrue(AppStart.visibleTexts(pro).contains("Get Pro"))
        // Without a purchase, Get Pro shows pro_not_purchased, leaves cmCount at 3 and keeps the
        // page open.
        pro.findViewById<View>(R.id.actionGetPro).performClick()
        assertEquals(pro.getString(R.string.pro_not_purchased), ShadowToast.getTextOfLatestToast())
        assertEquals(3, utils.LanguageHelper(pro).cmCount())
        assertFalse(pro.isFinishing)
    }

    @Test
    fun arCoreDialogShowsWhatFails() {
        val host = page("in_app_page")
        var result: Boolean? = null
        fun show(supported: Boolean, service: Boolean, depth: Boolean): View {
            // The callback stores what the dialog reports, so the last step can check it.
            val dialog = ArCorePermissionDialog { result = it }
            // These three flags decide which parts of the dialog show.
            dialog.arguments = android.os.Bundle().apply {
                putBoolean("isArCoreSupported", supported)
                putBoolean("isArCoreServiceSupported", service)
                putBoolean("isArDepthApiSupported", depth)
            }
            dialog.show(host.supportFragmentManager, "check")
            ShadowLooper.idleMainLooper()
            return dialog.requireView()
        }
        fun View.shows(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

        var v = show(supported = false, service = false, depth = false)
        // With nothing supported, cancel removes the dialog.
        v.findViewById<View>(R.id.cancel).performClick()
        ShadowLooper.idleMainLooper()
        assertNull(host.supportFragmentManager.findFragmentByTag("check"))

        // Supported, but without the service or depth: the install and missing-feature parts show,
        // and every way on to measuring is hidden.
        v = show(supported = true, service = false, depth = false)
        assertTrue(v.shows(R.id.ar_services_all_item_container) && v.shows(R.id.installed_ar_core))
        assertTrue(v.shows(R.id.arcore_service_installation_group) && v.shows(R.id.ar_depth_api_group))
        assertFalse(v.shows(R.id.ar_compatibility_group) || v.shows(R.id.got_it) || v.shows(R.id.let_s_measure))
        v.findViewById<View>(R.id.installed_ar_core).performClick()
        // The install item opens a link whose query names the ARCore package.
        assertTrue(shadowOf(host).nextStartedActivity.data.toString().contains("id=com.google.ar.core"))

        // Everything supported: no install parts show, and Let's measure reports true and closes
        // the dialog.
        v = show(supported = true, service = true, depth = true)
        assertFalse(v.shows(R.id.installed_ar_core) || v.shows(R.id.arcore_service_installation_group) || v.shows(R.id.ar_depth_api_group))
        v.findViewById<View>(R.id.let_s_measure).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(true, result)
        assertNull(host.supportFragmentManager.findFragmentByTag("check"))
    }

    /**
     * Depth-first, returning the first view of the given type in child order, or null.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? =
        if (type.isInstance(view)) type.cast(view)
        else (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    /**
     * Joins the texts of shown TextViews with spaces; hidden ones give an empty string, so callers
     * test with contains.
     */
    private fun collect(view: View): String =
        if (view is TextView && view.isShown) view.text.toString()
        else if (view is android.view.ViewGroup) (0 until view.childCount).joinToString(" ") { collect(view.getChildAt(it)) } else ""
}
