/*
 * Covers creating QR codes of every type and the result screen that shows, copies, edits and
 * deletes them. setUp installs the QrTestSupport hooks, clears stored history, fixes the default
 * time zone so calendar payloads are predictable, and marks the network online. create fills
 * CreateQRActivity's form and taps Generate. The tests then read the ScanResultActivity intent and
 * its QrHistoryItem, decode the saved image with ZXing and query the QrDatabase through onIo. The
 * result-screen tests seed a row with QrTestSupport.save and open the screen directly, in view or
 * edit mode. tearDown restores the zone and removes the hooks.
 */
package qr

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.tools.qr.activities.CreateQRActivity
import com.tools.qr.activities.HistoryActivity
import com.tools.qr.activities.ScanResultActivity
import model.QrHistoryItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import qr.QrTestSupport.onIo
import qr.QrTestSupport.rowTexts
import qr.QrTestSupport.settle
import utils.QrType
import java.util.TimeZone

/** Creating codes of the ten types, and the result screen that shows and edits them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrCreateResultTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()
    /**
     * The JVM-wide default zone is saved here so tearDown can put it back; otherwise it would leak
     * into later tests.
     */
    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() {
        QrTestSupport.install()
        QrTestSupport.clear(ctx)
        // Calendar payloads carry the default zone as TZID and parse the typed times in it, so it
        // must be fixed for the expected strings.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"))
        // The device is online (the GEO form asks).
        val cm = ctx.getSystemService(ConnectivityManager::class.java)
        // An online capability set is attached to the active network, so the app's connectivity
        // check passes.
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, online)
    }

    @After
    fun tearDown() {
        TimeZone.setDefault(zone)
        QrTestSupport.uninstall()
    }

    private fun store() = app.history.QrDatabase.getInstance(ctx).qrHistoryDao()

    /** Opens the create screen for a type, fills it as a person would and taps Generate. */
    private fun create(type: QrType, vararg fields: Pair<Int, String>): CreateQRActivity {
        // The "position" extra picks the form for the type through its pos value.
        val intent = Intent(ctx, CreateQRActivity::class.java).putExtra("position", type.pos)
        val activity = Robolectric.buildActivity(CreateQRActivity::class.java, intent).setup().get()
        // Runs whatever setup posted to the main looper before the fields are looked up and
        // filled.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        fields.forEach { (id, text) -> activity.findViewById<EditText>(id).setText(text) }
        // Clears earlier toasts so the loop below reacts only to a toast from this tap.
        ShadowToast.reset()
        activity.findViewById<View>(R.id.generate_button).performClick()
        // Polls for up to 500 × 20 ms, about ten seconds. It stops once the screen finishes, shows
        // a toast or flags an error on name_input, whichever comes first.
        for (i in 0 until 500) {
            settle()
            if (activity.isFinishing || ShadowToast.getLatestToast() != null ||
                activity.findViewById<EditText>(R.id.name_input)?.error != null) break
            Thread.sleep(20)
        }
        return activity
    }

    /**
     * Reads the saved image's pixels, binarises them and decodes with MultiFormatReader. If no
     * code is found, decode throws and the test fails.
     */
    private fun decode(path: String): String {
        val bmp = BitmapFactory.decodeFile(path)
        val pixels = IntArray(bmp.width * bmp.height).also { bmp.getPixels(it, 0, bmp.width, 0, 0, bmp.width, bmp.height) }
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bmp.width, bmp.height, pixels)))
        return MultiFormatReader().decode(image, mapOf(DecodeHintType.TRY_HARDER to true)).text
    }

    @Test
    fun eachTypeBuildsItsPayloadShowsItsResultAndItsImageDecodesBack() {
        // Each case gives a type, the field ids with the text to type and the exact payload the
        // code must carry.
        val cases = listOf(
            Triple(QrType.Address, arrayOf(R.id.name_input to "Ann Lee", R.id.secondary_input to "5551234567",
                R.id.tertiary_input to "ann@example.com", R.id.address_input to "1 Main St", R.id.zip_input to "75001",
                R.id.city_input to "Paris", R.id.country_input to "France", R.id.url_input to "https://ann.example"),
                "BEGIN:VCARD\nVERSION:3.0\nN:;\nFN:Ann Lee\nORG:\nTEL;WORK;VOICE:\nTEL;CELL:5551234567\nTEL;FAX:\n" +
                    "ADR:;;1 Main St;Paris;;75001;France\nEMAIL;WORK;INTERNET:ann@example.com\nURL:https://ann.example\nEND:VCARD"),
            Triple(QrType.Email, arrayOf(R.id.name_input to "ann@example.com", R.id.secondary_input to "Hi",
                R.id.tertiary_input to "See you"), "MATMSG:TO:ann@example.com;SUB:Hi;BODY:See you;"),
            Triple(QrType.Product, arrayOf(R.id.name_input to "4006381333931"), "4006381333931"),
            Triple(QrType.URL, arrayOf(R.id.name_input to "https://example.com"), "https://example.com"),
            Triple(QrType.Text, arrayOf(R.id.name_input to "plain words"), "plain words"),
            Triple(QrType.GEO, arrayOf(R.id.places_auto_complete to "Paris", R.id.secondary_input to "48.85",
                R.id.tertiary_input to "2.35"), "geo:48.85,2.35"),
            Triple(QrType.Contact, arrayOf(R.id.name_input to "Ann", R.id.secondary_input to "5551234"), "tel:5551234\nAnn"),
            Triple(QrType.SMS, arrayOf(R.id.name_input to "5551234", R.id.secondary_input to "Hello"), "smsto:5551234:Hello"),
            Triple(QrType.Calendar, arrayOf(R.id.name_input to "Lunch", R.id.start_time_input to "10-06-2030 12:30",
                R.id.end_time_input to "10-06-2030 13:45"),
                "BEGIN:VEVENT\nSUMMARY:Lunch\nDTSTART;TZID=Europe/Paris:20300610T123000\nDTEND;TZID=Europe/Paris:20300610T134500\nEND:VEVENT"),
            Triple(QrType.WIFI, arrayOf(R.id.name_input to "WPA", R.id.secondary_input to "home", R.id.tertiary_input to "secret"),
                "WIFI:T:WPA;S:home;P:secret;")
        )
        for ((type, fields, payload) in cases) {
            val activity = create(type, *fields)
            val opened = shadowOf(activity).nextStartedActivity
            // The type name is the assertion message, so a failure shows which case broke.
            assertEquals(type.name, ScanResultActivity::class.java.name, opened?.component?.className)
            val item = opened.getSerializableExtra("requestQRModel") as QrHistoryItem
            assertTrue(opened.getBooleanExtra("newQrCode", false))
            // The stored type is the enum's toString(), which the result screen also shows as its
            // title.
            assertEquals(type.name, type.toString(), item.type)
            assertEquals(type.name, payload, item.data)
            // The image must decode back to exactly the same payload that was stored.
            assertEquals(type.name, payload, decode(item.imagePath))
            // Exactly one history row must exist for this content.
            assertEquals(type.name, 1, onIo { store().findByContent(item.content) }.size)

            // The result screen is opened with the very intent create started.
            val result = Robolectric.buildActivity(ScanResultActivity::class.java, opened).setup().get()
            assertEquals(type.toString(), result.findViewById<TextView>(R.id.titleText).text.toString())
            println("$type result: " + ruler.AppStart.visibleTexts(result).joinToString(" | "))
            // For calendars the stored content is the summary plus the formatted start and end,
            // not the VEVENT payload.
            if (type == QrType.Calendar) assertEquals("Lunch\nJun 10, 2030 12:30:00 PM\nJun 10, 2030 01:45:00 PM", item.content)
            if (type == QrType.Contact) assertEquals("Ann", result.findViewById<EditText>(R.id.primary_input).text.toString())
            // An address code fills the separate website, street and city fields on the result
            // screen.
            if (type == QrType.Address) {
                assertEquals("https://ann.example", result.findViewById<EditText>(R.id.website_input).text.toString())
                assertEquals("1 Main St", result.findViewById<EditText>(R.id.address_input).text.toString())
                assertEquals("Paris", result.findViewById<EditText>(R.id.city_input).text.toString())
            }
            // Saved again unchanged in edit mode, the code keeps its payload.
            if (type == QrType.Address || type == QrType.Calendar) assertEquals(type.name, payload, resave(item.content))
        }
    }

    @Test
    fun createRefusesWrongInputAndDuplicates() {
        // An invalid address puts an error on the field and shows no toast.
        var activity = create(QrType.Email, R.id.name_input to "not-an-email", R.id.secondary_input to "s", R.id.tertiary_input to "b")
        assertTrue(activity.findViewById<EditText>(R.id.name_input).error != null)
        // Twelve digits are rejected, while the thirteen-digit value in the first test is
        // accepted.
        activity = create(QrType.Product, R.id.name_input to "400638133393")
        assertEquals("Enter Valid Product No", activity.findViewById<EditText>(R.id.name_input).error.toString())
        // With no fields filled, the empty text gets a field error.
        activity = create(QrType.Text)
        assertTrue(activity.findViewById<EditText>(R.id.name_input).error != null)
        // The first "twice" is stored and opens the result screen.
        assertEquals(ScanResultActivity::class.java.name,
            shadowOf(create(QrType.Text, R.id.name_input to "twice")).nextStartedActivity.component!!.className)
        // Identical text is refused with a toast, and no result screen is started.
        activity = create(QrType.Text, R.id.name_input to "twice")
        assertEquals("This code is already in the history", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    /** Opens the stored code in edit mode and saves it unchanged; gives the payload then stored. */
    private fun resave(content: String): String {
        // single() fails unless exactly one row has this content.
        val row = onIo { store().findByContent(content) }.single()
        // In edit mode the secondary button saves the row again.
        result(row, edit = true).findViewById<View>(R.id.secondaryButton).performClick()
        settle()
        // Raw SQL reads the qrResultText column, which holds the payload and not the shown
        // content.
        return onIo { app.history.QrDatabase.getInstance(ctx).query("SELECT qrResultText FROM QRModel WHERE id = ?", arrayOf(row.id))
            .use { it.moveToFirst(); it.getString(0) } }
    }

    private fun saved(type: QrType, content: String): QrHistoryItem {
        QrTestSupport.save(ctx, content, type.toString(), 1_000)
        return onIo { store().findByContent(content) }.single()
    }

    private fun result(item: QrHistoryItem, edit: Boolean = false): AppCompatActivity {
        // The item goes in as a Serializable extra; isEditEnable switches the screen into edit
        // mode.
        val intent = Intent(ctx, ScanResultActivity::class.java).putExtra("requestQRModel", item).putExtra("isEditEnable", edit)
        return Robolectric.buildActivity(ScanResultActivity::class.java, intent).setup().get()
    }

    @Test
    fun resultCopiesOpensTheLinkAndDeletes() {
        val activity = result(saved(QrType.URL, "https://example.com"))
        assertEquals("https://example.com", activity.findViewById<EditText>(R.id.primary_input).text.toString())
        // The share row copies the text to the clipboard rather than starting an activity.
        activity.findViewById<View>(R.id.share_layout).performClick()
        val clip = ctx.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("https://example.com", clip.getItemAt(0).text.toString())
        // The link row opens the URL with ACTION_VIEW.
        activity.findViewById<View>(R.id.uri_layout).performClick()
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://example.com", view.dataString)

        // Delete first asks for confirmation. Only the positive button removes the row and
        // finishes the screen.
        shadowOf(activity).clickMenuItem(R.id.action_delete)
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertTrue(onIo { store().findByContent("https://example.com") }.isEmpty())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun resultOfAScannedNumberAloneShowsTheNumber() {
        // A contact stored as a bare number puts it in secondary_input and hides result_layout.
        val activity = result(saved(QrType.Contact, "5551234"))
        assertEquals("5551234", activity.findViewById<EditText>(R.id.secondary_input).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.result_layout).visibility)
    }

    @Test
    fun editModeReplacesTheTextCodeInTheHistory() {
        val item = saved(QrType.Text, "old words")
        val activity = result(item, edit = true)
        activity.findViewById<EditText>(R.id.primary_input).setText("new words")
        activity.findViewById<View>(R.id.secondaryButton).performClick()
        settle()
        val row = onIo { store().findByContent("new words") }.single()
        // The same id shows the edit updated the row in place instead of adding one.
        assertEquals(item.id, row.id)
        assertTrue(onIo { store().findByContent("old words") }.isEmpty())
        // The history list must then show only the edited text.
        val history = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        settle()
        assertEquals(listOf("new words"), rowTexts(history.findViewById<RecyclerView>(R.id.recyclerView)))
    }

    /** The device's contacts: every query finds Ann with her number. */
    class Contacts : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores the URI, projection and selection, and answers every query with the same single
         * name-and-number row.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER)).apply { addRow(arrayOf("Ann", "5551234")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    @Test
    fun contactPickerFillsNameAndNumber() {
        // Registered under the contacts authority, so the activity's contact lookup reaches this
        // stub.
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
        // The permission is granted up front so picking doesn't stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        val intent = Intent(ctx, CreateQRActivity::class.java).putExtra("position", QrType.Contact.pos)
        val activity = Robolectric.buildActivity(CreateQRActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.pick_contact_button).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // The returned Phone URI makes the activity query the stub, which fills the name and
        // number fields.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().setData(Uri.withAppendedPath(Phone.CONTENT_URI, "1")))
        assertEquals("Ann", activity.findViewById<EditText>(R.id.name_input).text.toString())
        assertEquals("5551234", activity.findViewById<EditText>(R.id.secondary_input).text.toString())
    }
}
