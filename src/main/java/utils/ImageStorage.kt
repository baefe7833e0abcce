/*
 * Gathers the QR features' side effects: saving generated images as PNG files, sharing and
 * exporting them, drawing barcodes, and launching other apps for links, mail, messages, calls,
 * contacts, maps and calendar entries. Saved images go to a qr_images folder in internal storage
 * and leave the app only as FileProvider content URIs that carry a read grant. Most launches go
 * through start, which adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity. History
 * screens learn of changes through the local ACTION_REFRESH broadcast.
 */
package utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.provider.CalendarContract
import android.provider.ContactsContract
import android.provider.MediaStore
import android.util.Patterns
import android.view.inputmethod.InputMethodManager
import androidx.core.content.FileProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import model.QrHistoryItem
import java.io.File
import java.io.FileOutputStream
import java.util.Date

/** The QR module's files and the actions it hands to other apps. */
object ImageStorage {

    /** The broadcast the history lists reload on. */
    const val ACTION_REFRESH = "ACTION_REFRESH_RECEIVER"

    /**
     * Must equal the authority of a FileProvider declared for this package, or getUriForFile
     * throws IllegalArgumentException; the file must also lie under a path that provider exposes.
     */
    private fun authority(ctx: Context) = ctx.packageName + ".provider"

    /** Saves the code's image as a PNG in the app's files and gives its absolute path. */
    fun saveBitmap(ctx: Context, bitmap: Bitmap): String {
        val dir = File(ctx.filesDir, "qr_images").apply { mkdirs() }
        // The name is the current millis plus nanoTime's remainder by 1000, so two saves within
        // one millisecond get different names unless those remainders match.
        val file = File(dir, "qr_${System.currentTimeMillis()}_${System.nanoTime() % 1000}.png")
        // PNG is lossless, so the quality of 100 has no effect; use closes the stream even when
        // compress throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }

    /** Tells the history lists that rows changed; deleted marks a removed row. */
    fun notifyHistoryChanged(ctx: Context, deleted: Boolean = false) {
        // Local broadcasts reach only receivers registered with this process's
        // LocalBroadcastManager.
        LocalBroadcastManager.getInstance(ctx)
            .sendBroadcast(Intent(ACTION_REFRESH).putExtra("deleted", deleted))
    }

    /** Sends the images of the items to another app. */
    fun shareImages(ctx: Context, items: ArrayList<QrHistoryItem>) {
        val uris = ArrayList<Uri>()
        // Items whose path is null are skipped, so the share can carry fewer images than items.
        items.mapNotNull { it.path }.forEach { uris.add(FileProvider.getUriForFile(ctx, authority(ctx), File(it))) }
        val send = Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/png")
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // NEW_TASK is added unconditionally here, unlike start, which adds it only for
        // non-Activity contexts.
        ctx.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Draws the code (QR_CODE or EAN_13) black on white; null when the data can't be encoded. */
    fun generateBarcode(data: String, format: BarcodeFormat): Bitmap? = try {
        val wide = format != BarcodeFormat.QR_CODE
        // QR codes are requested at 512 by 512, every other format at 600 by 300.
        val matrix = MultiFormatWriter().encode(data, format, if (wide) 600 else 512, if (wide) 300 else 512)
        val pixels = IntArray(matrix.width * matrix.height) {
            // The array is filled row by row: for a 512-wide matrix, index 1030 is x = 6, y = 2.
            if (matrix[it % matrix.width, it / matrix.width]) Color.BLACK else Color.WHITE
        }
        Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    } catch (e: WriterException) {
        null
    } catch (e: IllegalArgumentException) {
        null
    }

    fun isValidEmail(text: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(text).matches()

    fun hideKeyboard(activity: Activity) {
        // With no focused view there is no window token to use, so the keyboard is left as it is.
        val view = activity.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun isNetworkAvailable(ctx: Context): Boolean {
        val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Null capabilities, as with no active network, compare unequal to true and give false.
        return cm.getNetworkCapabilities(cm.activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    /** Copies the code's image into the user's Pictures; gives where it went, or null. */
    fun saveToPictures(ctx: Context, path: String): Uri? {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, File(path).name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/QR")
        }
        // A failed insert returns null before any bytes are copied.
        val uri = ctx.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        ctx.contentResolver.openOutputStream(uri)?.use { out -> File(path).inputStream().use { it.copyTo(out) } }
        return uri
    }

    /** Sends the code's image (a saved path) with its type and text. */
    fun shareQrCode(ctx: Context, uri: Uri, type: String, text: String) {
        // uri.path must be the file path of a saved image: it is wrapped in a File and re-exposed
        // through the FileProvider, and a uri with no path throws NullPointerException.
        val send = Intent(Intent.ACTION_SEND).setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(ctx, authority(ctx), File(uri.path!!)))
            .putExtra(Intent.EXTRA_SUBJECT, type).putExtra(Intent.EXTRA_TEXT, text)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        start(ctx, Intent.createChooser(send, null))
    }

    fun copyToClipboard(ctx: Context, text: String) {
        (ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("QR", text))
    }

    /** Opens a link; text without a scheme is opened as a web address. */
    fun openUrl(ctx: Context, url: String?) {
        val link = url?.trim().orEmpty()
        start(ctx, Intent(Intent.ACTION_VIEW, Uri.parse(if (link.contains("://")) link else "http://$link")))
    }

    /**
     * Uri.encode escapes the search text, so spaces and & in it stay part of the query.
     */
    fun searchWeb(ctx: Context, text: String) =
        start(ctx, Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/search?q=" + Uri.encode(text))))

    fun sendEmail(ctx: Context, to: String?, subject: String?, body: String?) =
        start(ctx, Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to.orEmpty()))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(to.orEmpty()))
            .putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, body))

    fun sendMessage(ctx: Context, number: String?, body: String?) =
        start(ctx, Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number.orEmpty())).putExtra("sms_body", body))

    fun sendSms(ctx: Context, number: String, body: String?) = sendMessage(ctx, number, body)

    /**
     * ACTION_DIAL only fills in the dialer, so no call permission is involved.
     */
    fun callNumber(ctx: Context, number: String?) =
        start(ctx, Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number.orEmpty())))

    /** Offers to add the contact card's address as a new contact. */
    fun addContact(ctx: Context, address: String?) =
        start(ctx, Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI)
            .putExtra(ContactsContract.Intents.Insert.POSTAL, address))

    fun openMap(ctx: Context, lat: String?, lon: String?) =
        start(ctx, Intent(Intent.ACTION_VIEW, Uri.parse("geo:$lat,$lon?q=$lat,$lon")))

    /**
     * begin and end are epoch milliseconds, as toMillis returns.
     */
    fun addCalendarEvent(ctx: Context, title: String?, begin: Long, end: Long) =
        start(ctx, Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.TITLE, title)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, begin)
            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, end))

    fun toMillis(date: Date): Long = date.time

    /** Position of the country in RegionLists.getCountries(); the first when it is not listed. */
    fun getCountryIndex(name: String?): Int = RegionLists.getCountries().indexOfFirst { it.equals(name, true) }.coerceAtLeast(0)

    private fun start(ctx: Context, intent: Intent) {
        if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Starting an activity from a non-Activity context without NEW_TASK throws, hence the
        // flag; an intent no app handles still throws ActivityNotFoundException here.
        ctx.startActivity(intent)
    }
}
