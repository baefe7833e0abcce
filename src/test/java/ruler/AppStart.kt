/*
 * Launch helpers for the ruler app. launch builds the splash screen and keeps following started
 * intents until a screen starts none, using next for each hop. visibleTexts walks a window's views
 * and lists the texts that show.
 */
package ruler

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.activity.SplashActivity
import androidx.core.content.FileProvider
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Starts the app as its launcher does and follows the screens it hands on to. */
object AppStart {

    /** Runs SplashActivity with [extras] and each screen it starts, returning the last one. */
    fun launch(extras: Intent = Intent()): Activity {
        // The system starts the manifest's providers before any screen; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // FileProvider keeps each authority's roots in a static cache, which would outlive this test's app folders.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java, extras).setup().get()
        // Each pass hands the current screen's started intent to next, so the loop ends on the
        // first screen that starts nothing.
        while (shadowOf(activity).peekNextStartedActivity() != null) activity = next(activity)
        ShadowLooper.idleMainLooper()
        return activity
    }

    /** Opens the screen [from] started last, as the system would. */
    fun next(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity
        // The intent must name its class, and asSubclass throws if that class is not an Activity.
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // Idling after setup runs anything the new screen posted while starting.
        return Robolectric.buildActivity(cls, intent).setup().get().also { ShadowLooper.idleMainLooper() }
    }

    /** The texts a person sees on the screen, in layout order. */
    fun visibleTexts(activity: Activity): List<String> =
        mutableListOf<String>().also { collect(activity.window.decorView, it) }

    private fun collect(view: View, out: MutableList<String>) {
        // isShown is false if this view or any ancestor is not visible, so a hidden branch is
        // skipped whole.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        // Depth-first in child order, which gives the order the texts come back in.
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }
}
