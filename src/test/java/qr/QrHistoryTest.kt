/*
 * Robolectric tests that drive the QR history through its real screens and its Room store. Rows
 * are made with QrTestSupport.save, and every click that touches the database is followed by
 * settle, so the queued write, the table invalidation and the list update have all run before the
 * next check. rowTexts lays the RecyclerView out before reading it, so a bare rowTexts call before
 * getChildAt is what makes the row views exist. Each test starts from an empty database.
 */
package qr

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import app.R
import app.history.QrDatabase
import com.tools.qr.activities.BatchScanActivity
import com.tools.qr.activities.HistoryActivity
import com.tools.qr.activities.QRPreviewActivity
import com.tools.qr.activities.ScanResultActivity
import model.QrHistoryItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import qr.QrTestSupport.onIo
import qr.QrTestSupport.rowTexts
import qr.QrTestSupport.save
import qr.QrTestSupport.settle
import java.io.File

/** The QR history: its store, the history screen, the batch list and the image preview. */
@RunWith(RobolectricTestRunner::class)
class QrHistoryTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()

    /**
     * Routes the database's background work onto the known IO thread before any screen is built,
     * then empties every table so rows from an earlier test never show.
     */
    @Before
    fun setUp() {
        QrTestSupport.install()
        QrTestSupport.clear(ctx)
    }

    @After
    fun tearDown() = QrTestSupport.uninstall()

    @Test
    fun historyShowsTabsDeletesAndShares() {
        // Creation times 1000, 2000 and 3000 fix the order: the first tab lists newest first, so
        // it reads third code, then the URL, then first code.
        val first = save(ctx, "first code", "Text", 1_000)
        val url = save(ctx, "https://example.com", "URL", 2_000)
        val third = save(ctx, "third code", "Text", 3_000)
        val activity = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        settle()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("third code", "https://example.com", "first code"), rowTexts(list))
        println("History screen: " + ruler.AppStart.visibleTexts(activity).joinToString(" | "))
        // Row 0 is the newest row. Opening it from the history passes the stored item as a
        // Serializable extra with fromDashboard false, which the batch list sets to true.
        list.getChildAt(0).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ScanResultActivity::class.java.name, opened.component!!.className)
        assertEquals("third code", (opened.getSerializableExtra("requestQRModel") as QrHistoryItem).content)
        assertFalse(opened.getBooleanExtra("fromDashboard", true))

        // The third label shows the same rows oldest first.
        activity.findViewById<View>(R.id.thirdLabel).performClick()
        settle()
        assertEquals(listOf("first code", "https://example.com", "third code"), rowTexts(list))
        activity.findViewById<View>(R.id.secondLabel).performClick()
        settle()
        // Before any star, the second label's list has no rows and emptyText shows.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.emptyText).visibility)
        // The star marks a favourite, which the third tab lists.
        activity.findViewById<View>(R.id.firstLabel).performClick()
        settle()
        // The result is ignored: the call lays the list out so that the row views exist for
        // getChildAt.
        rowTexts(list)
        // On the newest-first tab row 1 is the URL, so only the URL is starred, and the second
        // label then lists it alone.
        list.getChildAt(1).findViewById<View>(R.id.qrRowFavourite).performClick()
        activity.findViewById<View>(R.id.secondLabel).performClick()
        settle()
        assertEquals(listOf("https://example.com"), rowTexts(list))
        activity.findViewById<View>(R.id.firstLabel).performClick()
        settle()
        // Back on the first tab the list shows again instead of keeping the empty state from the
        // second label.
        assertEquals(View.VISIBLE, list.visibility)

        // A later change of the history keeps the chosen tab (S11).
        activity.findViewById<View>(R.id.thirdLabel).performClick()
        // The new row has createdAt 4000. Had the refresh switched back to newest first, fourth
        // code would be on top, so finding first code there shows the oldest-first tab stayed
        // chosen.
        save(ctx, "fourth code", "Text", 4_000)
        utils.ImageStorage.notifyHistoryChanged(ctx)
        settle()
        assertEquals("first code", rowTexts(list).first())
        // Removes the extra row so the selection steps below work on the original three.
        HistoryRows.deleteContent(ctx, "fourth code")
        activity.findViewById<View>(R.id.firstLabel).performClick()
        settle()

        // Long press selects, a tap adds; share sends both images.
        rowTexts(list)
        // In the newest-first order this long-presses third code and taps the URL; the two-row
        // selection shows headerLayout.
        list.getChildAt(0).performLongClick()
        list.getChildAt(1).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.headerLayout).visibility)
        activity.findViewById<View>(R.id.listSecondButton).performClick()
        // The share comes wrapped in a chooser, so the send intent is read from its EXTRA_INTENT;
        // its stream list holds one URI per selected row.
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        assertEquals(2, send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.size)

        // Deleting two leaves one, and their images are gone.
        settle()
        rowTexts(list)
        // The same two rows are selected again; the first list button asks for confirmation and
        // its positive button deletes them.
        list.getChildAt(0).performLongClick()
        list.getChildAt(1).performClick()
        activity.findViewById<View>(R.id.listFirstButton).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals(listOf("first code"), rowTexts(list))
        println("After delete: " + ruler.AppStart.visibleTexts(activity).joinToString(" | "))
        // Deleting a row also removes its image file, while the row left keeps its own.
        assertFalse(File(third.imagePath).exists())
        assertFalse(File(url.imagePath).exists())
        assertTrue(File(first.imagePath).exists())

        // A refresh while the list's view is gone (detached) waits for the next view (16).
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
        // Detaching destroys the fragment's view, so the notify arrives while no list exists;
        // attaching builds a new view, which is why the list is looked up again instead of reusing
        // the old reference.
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        utils.ImageStorage.notifyHistoryChanged(ctx)
        settle()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        settle()
        assertEquals(listOf("first code"), rowTexts(activity.findViewById(R.id.recyclerView)))
    }

    @Test
    fun batchListShowsTheNewestOfTheBatch() {
        save(ctx, "old code", "Text", 1_000)
        save(ctx, "batch one", "Text", 2_000)
        save(ctx, "batch two", "Text", 3_000)
        val intent = Intent(ctx, BatchScanActivity::class.java).putExtra("countBatchScan", 2)
        val activity = Robolectric.buildActivity(BatchScanActivity::class.java, intent).setup().get()
        settle()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Only the two newest rows, newest first; old code falls outside the batch count of 2.
        assertEquals(listOf("batch two", "batch one"), rowTexts(list))
        list.getChildAt(1).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("batch one", (opened.getSerializableExtra("requestQRModel") as QrHistoryItem).content)
        // A row opened from the batch list carries fromDashboard true.
        assertTrue(opened.getBooleanExtra("fromDashboard", false))
        // A change that removes nothing keeps the count (S18).
        utils.ImageStorage.notifyHistoryChanged(ctx)
        settle()
        assertEquals(listOf("batch two", "batch one"), rowTexts(list))
    }

    @Test
    fun previewShowsTheSavedImage() {
        val item = save(ctx, "preview code", "Text", 1_000)
        // The preview takes a file path, here the image that save wrote.
        val intent = Intent(ctx, QRPreviewActivity::class.java).putExtra("previewImage", item.imagePath)
        val activity = Robolectric.buildActivity(QRPreviewActivity::class.java, intent).setup().get()
        assertNotNull(activity.findViewById<ImageView>(R.id.image).drawable)
        // Opened with no image named, it shows none (29).
        val bare = Robolectric.buildActivity(QRPreviewActivity::class.java).setup().get()
        assertEquals(null, bare.findViewById<ImageView>(R.id.image).drawable)
    }

    @Test
    fun storeGivesEachNewRowItsOwnIdAndSurvivesARestart() {
        // The shared database instance; every query goes through onIo because Room rejects queries
        // on the main thread by default.
        val store = QrDatabase.getInstance(ctx).qrHistoryDao()
        val item = QrHistoryItem().apply { setContent("same"); setCreatedAt(1) }
        // The same object is inserted twice, and two rows with different ids means each insert
        // gets its own key.
        onIo { store.insert(item); store.insert(item) }
        val rows = onIo { store.findByContent("same") }
        assertEquals(2, rows.size)
        assertNotEquals(rows[0].id, rows[1].id)

        // A separate database file, opened by name, closed and built again, so the favourite flag
        // must be read back from disk.
        val firstOpen = Room.databaseBuilder(ctx, QrDatabase::class.java, "restart.db").build()
        onIo { firstOpen.qrHistoryDao().insert(QrHistoryItem().apply { setContent("kept"); setFavourite(true) }) }
        firstOpen.close()
        val reopened = Room.databaseBuilder(ctx, QrDatabase::class.java, "restart.db").build()
        assertTrue(onIo { reopened.qrHistoryDao().findByContent("kept") }.single().isFavourite)
        reopened.close()
    }
}

/** Removes a row by content, as the result screen's delete does. */
private object HistoryRows {
    /**
     * Deletes through the repository and settles so the removal and the list refresh have run
     * before the caller checks anything.
     */
    fun deleteContent(ctx: Context, content: String) {
        data.HistoryRepository(ctx).deleteQr(content)
        settle()
    }
}
