/*
 * Robolectric tests that start the app through AppStart and click real views to check three flows.
 * Picking a language restarts the app at SplashActivity with a cleared task and the new locale,
 * and the choice stays checked. The tutorial opens from a deep link, from home and from history. A
 * saved measurement's details screen copies values and deletes the record along with its image.
 * The details test first writes GalleryLoader's store file and a PNG into AR_Screenshots before
 * launch, so the history screen finds them when it opens. The small helpers reach into
 * RecyclerView rows, the toolbar and dialog windows.
 */
package ruler

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipboardManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.activity.LanguageActivity
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.activity.MainActivity
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.activity.MeasurementDetailsActivity
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.activity.SplashActivity
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.activity.TutorialActivity
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.model.ArGalleryModelData
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.model.Index
import com.google.gson.Gson
import gallery.GalleryLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit
import utils.LanguageHelper

/** Issue 4: the language picker, the tutorial and a saved measurement's details, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class LanguageTutorialDetailsTest {

    /**
     * The application context is used for preferences, app files and the clipboard; the test
     * runner sets up a fresh application for each test, so the defaults checked in later tests
     * hold.
     */
    private val app: Context = ApplicationProvider.getApplicationContext()

    /**
     * findViewHolderForAdapterPosition gives null for a position with no laid-out holder, so a
     * null list or an unbound row fails here. The tests only use rows 0 and 1.
     */
    private fun row(list: RecyclerView?, pos: Int): View = list!!.findViewHolderForAdapterPosition(pos)!!.itemView

    /**
     * Opens the picker from main, taps row pos, and checks that the picker started SplashActivity
     * as a task-clearing restart. It then launches that intent itself, because nothing in the test
     * runner follows it, and returns the result, which the callers expect to be MainActivity. Row
     * 1 is Español and row 0 is English.
     */
    private fun pickLanguage(main: Activity, pos: Int): Activity {
        main.findViewById<View>(R.id.nav_change_language).performClick()
        val picker = AppStart.next(main)
        assertTrue(picker is LanguageActivity)
        row(picker.findViewById(R.id.recyclerView), pos).findViewById<View>(R.id.rl).performClick()
        val restart = shadowOf(picker).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        // The masked value is non-zero only when CLEAR_TASK is among the flags, so a plain start
        // of the splash fails this check.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        return AppStart.launch(restart)
    }

    @Test
    fun languageChoiceRestartsTheAppInThatLanguageAndStaysChecked() {
        // Row 1 gives the Spanish toast and an "es" locale on the restarted main screen.
        var main = pickLanguage(AppStart.launch(), 1)
        assertEquals("You have selected Español", ShadowToast.getTextOfLatestToast())
        assertEquals("MainActivity", main.javaClass.simpleName)
        assertEquals("es", main.resources.configuration.locales[0].language)

        // Reopening the picker must show the check on the chosen row only, so the selection is
        // read back from storage, not kept in the old picker.
        main.findViewById<View>(R.id.nav_change_language).performClick()
        val list = AppStart.next(main).findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(row(list, 1).findViewById<CheckBox>(R.id.cb).isChecked)
        assertFalse(row(list, 0).findViewById<CheckBox>(R.id.cb).isChecked)

        // A brand-new launch also shows Español in More, so the choice outlives the restarted
        // task.
        assertEquals("Español", moreLanguageRow(AppStart.launch()))

        // Picking row 0 from the Spanish screen must switch the locale back to "en" and More back
        // to English.
        main = pickLanguage(main, 0)
        assertEquals("en", main.resources.configuration.locales[0].language)
        assertEquals("English", moreLanguageRow(main))
    }

    /** More's language row, opened from the toolbar's button. */
    private fun moreLanguageRow(main: Activity): String {
        // The button is found by type, as the first ImageButton child of the toolbar. The looper
        // is idled so that navigation to More completes before tvLanguageSet is read.
        val toolbar = main.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is android.widget.ImageButton }.performClick()
        ShadowLooper.idleMainLooper()
        return main.findViewById<TextView>(R.id.tvLanguageSet).text.toString()
    }

    @Test
    fun languageAndUnitChoicesDoNotOverwriteEachOther() {
        // On fresh preferences the language index is 0 ("en") even after a unit is saved, so unit
        // writes do not touch the language keys.
        val helper = LanguageHelper(app)
        helper.saveSelectedUnitIndex(4)
        helper.saveSelectedUnit("ft")
        assertEquals(0, helper.getSelectedIndex())
        assertEquals("en", helper.currentLanguage())

        // Index 2 maps to "fr".
        helper.selectLanguage(2)
        assertEquals(2, helper.getSelectedIndex())
        assertEquals("fr", helper.currentLanguage())
        // The unit's row stays where the unit list put it (UnitSettings reads these).
        val prefs = app.getSharedPreferences("language_prefs", Context.MODE_PRIVATE)
        // The unit keys in language_prefs still hold 4 and "ft" after the language changes. The -1
        // and null defaults make a missing key fail rather than pass.
        assertEquals(4, prefs.getInt("unit_index", -1))
        assertEquals("ft", prefs.getString("unit_name", null))
    }

    @Test
    fun tutorialOpensFromItsLinkHomeAndHistoryAndGetStartedCloses() {
        // A launch intent with click_type "page" and click_value KEY_TUTORIAL_PAGE routes to the
        // tutorial. Two seconds of idling let routing that runs after a delay take place before
        // the next started activity is read.
        val main = AppStart.launch(Intent().putExtra("click_type", "page").putExtra("click_value", "KEY_TUTORIAL_PAGE"))
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(AppStart.next(main) is TutorialActivity)

        // Home's actionTutorial opens the first page, which shows "Scan the surface" and the "Get
        // started" button.
        main.findViewById<View>(R.id.actionTutorial).performClick()
        val tutorial = AppStart.next(main)
        assertTrue(AppStart.visibleTexts(tutorial).containsAll(listOf("Scan the surface", "Get started")))
        // Setting the page directly and idling lets ViewPager2 bind page 1 before its title is
        // read.
        tutorial.findViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        ShadowLooper.idleMainLooper()
        assertEquals("Tap to measure", tutorial.findViewById<TextView>(R.id.title).text.toString())
        // Get started only finishes the tutorial, so control returns to main.
        tutorial.findViewById<View>(R.id.get_start_click).performClick()
        assertTrue(tutorial.isFinishing)

        // The history screen's actionDemo is the third way in.
        main.findViewById<View>(R.id.nav_mesurement_history).performClick()
        ShadowLooper.idleMainLooper()
        main.findViewById<View>(R.id.actionDemo).performClick()
        assertTrue(AppStart.next(main) is TutorialActivity)
    }

    @Test
    fun savedMeasurementDetailsCopyInfoAndDelete() {
        // A 4x4 PNG named door.png gives the details screen an image to load and later delete.
        // table.png is never written, so only Door has a file.
        val images = app.getExternalFilesDir("AR_Screenshots")!!
        File(images, "door.png").outputStream().use {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // Index takes a date, name, image file, main value and the list of values. The test
        // expects Door, the second and later record, at row 0 of the history.
        val records = listOf(
            Index("2025-01-02 10:00:00", "Table", "table.png", "1.20 m", listOf("1.20 m")),
            Index("2025-01-03 11:00:00", "Door", "door.png", "2.10 m", listOf("2.10 m", "0.90 m")),
        )
        // The store is the Gson JSON of ArGalleryModelData written to GalleryLoader.storeFile, and
        // it is in place before launch so the history reads it.
        GalleryLoader.storeFile(app).writeText(Gson().toJson(ArGalleryModelData(records)))

        val main = AppStart.launch()
        main.findViewById<View>(R.id.nav_mesurement_history).performClick()
        ShadowLooper.idleMainLooper()
        val history = main.findViewById<RecyclerView>(R.id.recycleView)
        // Row 0's ivMenu opens MeasurementDetailsActivity for Door.
        row(history, 0).findViewById<View>(R.id.ivMenu).performClick()
        val details = AppStart.next(main)
        assertTrue(details is MeasurementDetailsActivity)
        assertEquals("Door", details.findViewById<TextView>(R.id.etName).text.toString())
        val image = details.findViewById<ImageView>(R.id.iv)
        // Glide decodes off the main thread, then sets the image on it.
        repeat(500) { if (image.drawable == null) { Thread.sleep(20); ShadowLooper.idleMainLooper() } }
        assertTrue(image.drawable is BitmapDrawable)

        // Copy puts the main value, "2.10 m", on the clipboard.
        details.findViewById<View>(R.id.actionCopy).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("2.10 m", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // The info dialog lists Door's two values. The list is found by walking the dialog's
        // views, and tapping row 1's value copies "0.90 m" in place of the earlier clip.
        details.findViewById<View>(R.id.actionInfo).performClick()
        ShadowLooper.idleMainLooper()
        val info = ShadowAlertDialog.getLatestAlertDialog()
        val values = findList(info.window!!.decorView)!!
        assertEquals(2, values.adapter!!.itemCount)
        row(values, 1).findViewById<View>(R.id.tvValue).performClick()
        assertEquals("0.90 m", clipboard.primaryClip!!.getItemAt(0).text.toString())
        info.dismiss()

        // Confirming with the positive button finishes the details screen, deletes door.png, and
        // leaves only Table in the store.
        details.findViewById<View>(R.id.actionDelete).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(details.isFinishing)
        assertFalse(File(images, "door.png").exists())
        assertEquals(listOf("Table"), GalleryLoader(app).loadAll().map { it.ProjectName })
        (main as MainActivity).openDashboard()
        ShadowLooper.idleMainLooper()
        val list = main.findViewById<RecyclerView>(R.id.recycleView)
        assertEquals(1, list.adapter!!.itemCount)
    }

    /**
     * Searches depth-first in child order and returns the first RecyclerView found, or null when
     * the tree holds none. For a dialog window whose only list sits inside nested layouts, that
     * list is what comes back.
     */
    private fun findList(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is android.view.ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findList(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }
}
