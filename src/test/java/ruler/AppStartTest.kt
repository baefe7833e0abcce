/*
 * Launch smoke test: starts from the splash screen through AppStart and checks the screen it
 * reaches.
 */
package ruler

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The README's start command: launches the app and prints the screen it lands on. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherReachesTheHomeScreen() {
        val activity = AppStart.launch()
        val texts = AppStart.visibleTexts(activity)
        println("Screen: " + activity.javaClass.name)
        println("Texts: " + texts.joinToString(" | "))
        // Only the simple name is compared, so the package of MainActivity is not checked.
        assertEquals("MainActivity", activity.javaClass.simpleName)
        assertTrue(texts.contains("Measure"))
    }
}
