/*
 * Drives the app under Robolectric as a user would. Each test starts MainActivity either with a
 * click_value key or by clicking a home button, takes the screen that was started next, and works
 * it through its views. The length and area screen is a ViewPager, so its inputs are read from the
 * one resumed page. Results are checked both as shown text and as clipboard contents after the
 * copy menu item.
 */
package calc

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import ruler.AppStart

/** The calculators as a user reaches them: the home screen's buttons and the click_value keys. */
@RunWith(RobolectricTestRunner::class)
class CalculatorsTest {

    /** The app started with a click_value key, after MainActivity's 2 s dispatch delay. */
    private fun fromKey(key: String): Activity {
        val main = AppStart.launch(Intent().putExtra("click_type", "deeplink").putExtra("click_value", key))
        // Runs the main looper's tasks that are due within 2 seconds, which releases the delayed
        // dispatch.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        return AppStart.next(main)
    }

    private fun fromHomeButton(id: Int): Activity {
        val main = AppStart.launch()
        main.findViewById<View>(id).performClick()
        return AppStart.next(main)
    }

    /** A view of the shown pager page: the one resumed fragment. */
    private fun <T : View> Activity.onPage(id: Int): T =
        (this as FragmentActivity).supportFragmentManager.fragments.single { it.isResumed }.requireView().findViewById<T>(id)!!

    private fun Activity.convert(value: String, first: Int, second: Int): String {
        // Looked up on the resumed page only, because the pager may keep a neighbouring page's
        // views too; single fails unless exactly one fragment is resumed.
        onPage<EditText>(com.unity3d.player.R.id.item1).setText(value)
        onPage<Spinner>(R.id.spinner1).setSelection(first)
        onPage<Spinner>(R.id.spinner2).setSelection(second)
        onPage<View>(R.id.textViewCalculate).performClick()
        return onPage<EditText>(com.unity3d.player.R.id.item2).text.toString()
    }

    private fun clipboard(activity: Activity) =
        (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun homeAreaButtonOpensTheAreaTabWhichConvertsAndCopies() {
        val screen = fromHomeButton(R.id.actionArea)
        assertEquals("LengthActivity", screen.javaClass.simpleName)
        // Page 1 is the area tab and page 0 the length tab.
        assertEquals(1, screen.findViewById<ViewPager>(R.id.viewPager).currentItem)
        println("Area tab: " + AppStart.visibleTexts(screen).joinToString(" | "))
        assertTrue(AppStart.visibleTexts(screen).containsAll(listOf("Length Calculator", "Area Calculator", "Calculate")))

        // 12 m² (the base, unit 2) in cm², ft², in², acres and hectares, and each back to 12 m².
        val squareMetres = mapOf(0 to 1e-4, 1 to 0.09290304, 3 to 0.00064516, 4 to 4046.8564224, 5 to 1e4)
        // Each map entry gives a unit index and that unit's size in m²; for example unit 0, cm²,
        // gives 12 / 1e-4 = 120000.
        for ((unit, perUnit) in squareMetres) {
            val result = screen.convert("12", 2, unit).toDouble()
            // The tolerance is relative to the result, because acres give about 0.003 while cm²
            // give 120000.
            assertEquals(12 / perUnit, result, 1e-9 * result)
            // Converting the shown result back must give 12 m², so each factor is checked in both
            // directions.
            assertEquals(12.0, screen.convert(result.toString(), unit, 2).toDouble(), 1e-9)
        }
        // The area tab shows Double text with a trailing .0, unlike the length tab.
        assertEquals("120000.0", screen.convert("12", 2, 0))

        // The copied text reflects the last conversion, m² to cm², and ends with a newline.
        shadowOf(screen).clickMenuItem(R.id.copy)
        assertEquals("Area Calculator\nSquare Meter (m²): 12\nSquare Centimeter (cm²): 120000.0\n", clipboard(screen))

        // After clearing, an empty field sets the "Enter a value" error instead of converting.
        screen.onPage<View>(R.id.textViewClear).performClick()
        screen.onPage<View>(R.id.textViewCalculate).performClick()
        assertEquals("Enter a value", screen.onPage<EditText>(com.unity3d.player.R.id.item1).error.toString())
        // A lone decimal point is no number either.
        screen.onPage<EditText>(com.unity3d.player.R.id.item1).setText(".")
        screen.onPage<View>(R.id.textViewCalculate).performClick()
        assertEquals("Enter a value", screen.onPage<EditText>(com.unity3d.player.R.id.item1).error.toString())
        assertEquals("", screen.onPage<EditText>(com.unity3d.player.R.id.item2).text.toString())
    }

    @Test
    fun lengthKeyOpensTheLengthTabWhichConverts() {
        val screen = fromKey("KEY_LENGTH_CALCULATOR_PAGE")
        assertEquals("LengthActivity", screen.javaClass.simpleName)
        assertEquals(0, screen.findViewById<ViewPager>(R.id.viewPager).currentItem)
        // length_unit: 3 = m, 4 = km, 8 = mi
        assertEquals("1500", screen.convert("1.5", 4, 3))
        assertEquals("0.932056788356", screen.convert("1.5", 4, 8))
        shadowOf(screen).clickMenuItem(R.id.copy)
        // The length tab's copy uses short unit labels and has no trailing newline.
        assertEquals("Length Calculator\nkm: 1.5\nmi: 0.932056788356", clipboard(screen))
    }

    @Test
    fun homeScientificButtonOpensTheScientificCalculator() {
        val screen = fromHomeButton(R.id.actionScientific)
        assertEquals("CalculatorActivity", screen.javaClass.simpleName)
        println("Scientific: " + AppStart.visibleTexts(screen).joinToString(" | "))
        assertTrue(AppStart.visibleTexts(screen).contains("Scientific Calculator"))
        val result = screen.findViewById<EditText>(R.id.editText2)
        // Clears, presses the keys in order, presses equals and returns editText2's text.
        fun keys(vararg ids: Int): String {
            screen.findViewById<View>(R.id.clear).performClick()
            for (id in ids) screen.findViewById<View>(id).performClick()
            screen.findViewById<View>(R.id.equal).performClick()
            return result.text.toString()
        }
        // × binds tighter than +, so 2+3×4 = 14, while the bracketed sum gives 20.
        assertEquals("14", keys(R.id.num2, R.id.plus, R.id.num3, com.applovin.sdk.R.id.multiply, R.id.num4))
        assertEquals("20", keys(R.id.openBracket, R.id.num2, R.id.plus, R.id.num3, R.id.closeBracket,
            com.applovin.sdk.R.id.multiply, R.id.num4))
        // The calculator starts in degree mode, so sin of 30 is 0.5.
        assertEquals("0.5", keys(com.unity3d.player.R.id.sin, R.id.num3, R.id.num0, R.id.closeBracket))
        assertEquals("120", keys(R.id.num5, R.id.factorial))
        // √2 without a closing bracket still evaluates, rounded to 15 significant digits.
        assertEquals("1.4142135623731", keys(R.id.sqrt, R.id.num2))

        // After a result back leaves at once; with keys typed since, it asks first.
        screen.onBackPressed()
        // No keys were pressed since the result, so back finishes the screen at once.
        assertTrue(screen.isFinishing)
        val again = fromHomeButton(R.id.actionScientific)
        again.findViewById<View>(R.id.num7).performClick()
        again.onBackPressed()
        // A typed key makes back keep the screen open and show the confirm dialog.
        assertFalse(again.isFinishing)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Discard the unfinished calculation?", shadowOf(dialog).message.toString())
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work posted by the dialog click before isFinishing is checked.
        ShadowLooper.idleMainLooper()
        assertTrue(again.isFinishing)
    }

    @Test
    fun areaAndScientificKeysOpenTheirScreens() {
        val area = fromKey("KEY_AREA_CALCULATOR_PAGE")
        // The area key opens the same screen on page 1.
        assertEquals(1, area.findViewById<ViewPager>(R.id.viewPager).currentItem)
        val scientific = fromKey("KEY_SCIENTIFIC_CALCULATOR_PAGE")
        assertEquals("CalculatorActivity", scientific.javaClass.simpleName)
        // DEG among the visible texts shows that the calculator opened in degree mode.
        assertTrue(AppStart.visibleTexts(scientific).containsAll(listOf("Scientific Calculator", "DEG", "sin")))
    }
}
