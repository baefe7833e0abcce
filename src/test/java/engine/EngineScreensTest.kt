/*
 * Starts three engine screens directly from intents and checks what each one does. The exit prompt
 * shows a bottom sheet whose ad slot depends on the exit type, and it either just finishes or ends
 * the whole task. MapperActivity reads click extras and forwards to the splash or main screen, or
 * just closes. MoreFeatureActivity loads a banner image through Picasso and opens the click URL.
 * TaskShadow replaces finishAffinity, so tests can tell ending the task apart from a plain finish.
 */
package engine

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.Navigation
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.activity.MainActivity
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.activity.SplashActivity
import com.squareup.picasso.PicassoProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import engine.app.exitapp.ExitAdsType2Activity
import engine.app.ui.MapperActivity
import engine.app.ui.MoreFeatureActivity
import java.awt.image.BufferedImage
import java.io.File
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO
import keys.IntentKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import ruler.AppStart

/** The engine's three screens, started by their intents as notifications and promos do. */
@RunWith(RobolectricTestRunner::class)
class EngineScreensTest {

    /** Records finishAffinity, which Robolectric otherwise treats like finish. */
    @Implements(Activity::class)
    class TaskShadow : ShadowActivity() {
        @Implementation
        override fun finishAffinity() {
            // The flag is set before calling super, so it is recorded even if the call goes on to
            // finish the activity.
            affinityFinished = true
            super.finishAffinity()
        }

        /**
         * A companion property, so the flag is shared by every activity in the test. The loop
         * checks it is still false before the exit click sets it.
         */
        companion object { var affinityFinished = false }
    }

    /**
     * The prompt shows its sheet during setup, so the latest dialog is that sheet. The cast fails
     * if some other dialog came later.
     */
    private fun openExitPrompt(type: String): Pair<ExitAdsType2Activity, BottomSheetDialog> {
        val intent = Intent().putExtra(IntentKeys.exitTypeKey(), type)
        val activity = Robolectric.buildActivity(ExitAdsType2Activity::class.java, intent).setup().get()
        return activity to ShadowDialog.getLatestDialog() as BottomSheetDialog
    }

    @Test
    @Config(shadows = [TaskShadow::class])
    fun exitPromptShowsTheAdOfEachTypeAndClosesOrExits() {
        // Types 2 and 3 each have their own placeholder ad, checked in turn on fresh activities.
        for (n in listOf(2, 3)) {
            val (activity, sheet) = openExitPrompt("exit_type_$n")
            // The ad is the first child of the container and is rendered as a TextView.
            val ad = sheet.findViewById<LinearLayout>(R.id.ad_unit_container)!!.getChildAt(0) as TextView
            println("Exit prompt $n: " + ad.text)
            assertTrue(sheet.isShowing && ad.isShown)
            assertEquals("Ad placeholder (exit type $n)", ad.text.toString())
            // This view dismisses the sheet and finishes only this activity; finishAffinity must
            // not run.
            sheet.findViewById<TextView>(R.id.exittextview)!!.performClick()
            // Runs the dismiss and finish work posted to the main looper before the checks.
            ShadowLooper.idleMainLooper()
            assertFalse(sheet.isShowing)
            assertTrue(activity.isFinishing)
            assertFalse(TaskShadow.affinityFinished)
        }
        val (activity, sheet) = openExitPrompt("exit_type_2")
        // The Exit button is the path that ends the whole task through finishAffinity.
        val exit = sheet.findViewById<TextView>(R.id.exitButton)!!
        assertEquals("Exit", exit.text.toString())
        exit.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(TaskShadow.affinityFinished && activity.isFinishing && !sheet.isShowing)
    }

    @Test
    fun exitPromptWithoutAKnownTypeLeavesTheAdSpaceEmpty() {
        // exit_type_1 has no ad mapping, so the container gets no children.
        val sheet = openExitPrompt("exit_type_1").second
        assertEquals(0, sheet.findViewById<LinearLayout>(R.id.ad_unit_container)!!.childCount)
    }

    /**
     * Builds the router with the given string extras. Returns it together with the activity it
     * started, or null if it started none. nextStartedActivity pops that intent.
     */
    private fun route(vararg extras: Pair<String, String>): Pair<Activity, Intent?> {
        val intent = Intent()
        extras.forEach { intent.putExtra(it.first, it.second) }
        val router = Robolectric.buildActivity(MapperActivity::class.java, intent).setup().get()
        return router to shadowOf(router).nextStartedActivity
    }

    @Test
    fun routerSendsAMorePageClickThroughTheAppToMore() {
        // A deeplink to the more page goes through the splash screen first, not straight to the
        // main screen.
        val (router, next) = route("click_type" to "deeplink", "click_value" to "KEY_MORE_PAGE")
        assertTrue(router.isFinishing)
        assertEquals(SplashActivity::class.java.name, next!!.component!!.className)
        // AppStart.launch starts the app from that intent; two seconds of looper time let the
        // splash move on to the main screen.
        val main = AppStart.launch(next)
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        println("Router landed on: " + main.javaClass.simpleName + " " + AppStart.visibleTexts(main))
        assertTrue(main is MainActivity)
        // Landing means the nav host's current destination is moreFragment, not just that
        // MainActivity is showing.
        assertEquals(R.id.moreFragment, Navigation.findNavController(main, R.id.nav_host_fragment).currentDestination!!.id)
        assertTrue(AppStart.visibleTexts(main).contains("More"))
    }

    @Test
    fun routerBranchRules() {
        // Without click_value it only closes.
        val (router, none) = route("click_type" to "deeplink")
        assertTrue(router.isFinishing)
        assertNull(none)
        // from_inhouse "false" in any case goes to the primary screen, with the click extras only.
        val (primary, toMain) = route("click_type" to "t", "click_value" to "KEY_MORE_PAGE",
            "from_inhouse" to "FALSE", "PackageName" to "p")
        assertTrue(primary.isFinishing)
        assertEquals(MainActivity::class.java.name, toMain!!.component!!.className)
        // The click extras are copied over, but from_inhouse is not forwarded, so its lookup
        // yields null.
        assertEquals(listOf("t", "KEY_MORE_PAGE", "p", null),
            listOf("click_type", "click_value", "PackageName", "from_inhouse").map { toMain.getStringExtra(it) })
        // Masking with both flags checks that both are set, while allowing other flags too.
        val newTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        assertEquals(newTask, toMain.flags and newTask)
        // gcm_applaunch, or an in-house click, starts the app from its launcher instead.
        for (inhouse in listOf("false", "true")) {
            // Two cases reach the splash screen: from_inhouse false with GCM_APPLAUNCH, and
            // from_inhouse true with any click value.
            val click = if (inhouse == "false") "GCM_APPLAUNCH" else "KEY_MORE_PAGE"
            val (fallback, toSplash) = route("click_type" to "t", "click_value" to click, "from_inhouse" to inhouse)
            assertTrue(fallback.isFinishing)
            assertEquals(SplashActivity::class.java.name, toSplash!!.component!!.className)
            assertEquals(newTask, toSplash.flags and newTask)
        }
    }

    @Test
    fun promoShowsTheBannerAndOpensTheClickUrl() {
        // A real PNG on disk gives Picasso a file URI it can decode.
        val png = File.createTempFile("banner", ".png")
        ImageIO.write(BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB).apply {
            for (x in 0 until 40) for (y in 0 until 20) setRGB(x, y, 0x2E7D32)
        }, "png", png)
        // A device creates the manifest's PicassoProvider at process start; Robolectric does not.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val intent = Intent().putExtra("bannerurl", Uri.fromFile(png).toString())
            .putExtra("clickurl", "https://example.com/promo")
        val promo = Robolectric.buildActivity(MoreFeatureActivity::class.java, intent).setup().get()
        val banner = promo.findViewById<ImageView>(R.id.bannerImage)
        // A ten-second wall-clock limit stops the loop if the banner never loads.
        val deadline = System.currentTimeMillis() + 10_000
        while (banner.drawable == null && System.currentTimeMillis() < deadline) {
            // Picasso decodes on its own threads and batches results on a clock that Robolectric
            // moves only when the main looper advances.
            Thread.sleep(20)
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        }
        assertNotNull(banner.drawable)
        // An intrinsic width of 40 shows the drawable is the decoded banner itself.
        assertEquals(40, banner.drawable.intrinsicWidth)
        // Tapping the card must open clickurl through ACTION_VIEW.
        promo.findViewById<View>(R.id.cardView).performClick()
        val view = shadowOf(promo).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(Uri.parse("https://example.com/promo"), view.data)
        png.delete()
    }
}
