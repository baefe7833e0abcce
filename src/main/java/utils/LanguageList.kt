/*
 * Small app-wide helpers. They turn stored "yyyy-MM-dd HH:mm:ss" timestamps into the history's
 * display form, keep three parallel arrays that describe the offered languages index by index,
 * copy text to the clipboard, and share an image file with a chooser titled in a given language.
 * share builds its content URI through fileUri, so the FileProvider authority is written in one
 * place. Nothing is kept between calls, and each date formatter is created per call.
 */
package utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import androidx.core.content.FileProvider
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/** The app's languages and the texts shown in its lists. */
object LanguageList {

    /** A record's `DateTime` ("yyyy-MM-dd HH:mm:ss") as the history shows it; other text stays as it is. */
    fun formatDateTime(dateTime: String): CharSequence = try {
        // Both formats use Locale.ENGLISH, so parsing and month names don't depend on the device
        // language; a time part of 14:07:09 is shown as 02:07 PM.
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(dateTime)
        SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(date!!)
    } catch (e: ParseException) {
        dateTime
    }

    /** The languages offered, each in its own name; [codes] and [flagResIds] follow the same order. */
    fun names(): Array<String> = arrayOf("English", "Español", "Français", "Deutsch", "Português", "हिन्दी")

    /**
     * Index i here, in names and in flagResIds describes one language, so all three arrays must
     * change together.
     */
    fun codes(): Array<String> = arrayOf("en", "es", "fr", "de", "pt", "hi")

    fun flagResIds(): IntArray = intArrayOf(
        R.drawable.flag_en, R.drawable.flag_es, R.drawable.flag_fr,
        R.drawable.flag_de, R.drawable.flag_pt, R.drawable.flag_hi
    )

    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.app_name), text))
    }

    /** Shares the image [file] through the app's FileProvider; the chooser is titled in [language]. */
    fun share(activity: Activity, file: File, language: String) {
        val uri = fileUri(activity, file)
        // The read-grant flag lets the app picked in the chooser open the content URI.
        val intent = Intent(Intent.ACTION_SEND).setType("image/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The title is looked up in a copy of the configuration with the chosen locale, so it
        // comes out in that language and the activity's own resources stay unchanged.
        val conf = Configuration(activity.resources.configuration).apply { setLocale(Locale(language)) }
        val title = activity.createConfigurationContext(conf).getString(R.string.share_measurement)
        activity.startActivity(Intent.createChooser(intent, title))
    }

    /** A content URI other apps may read for a file in the app's AR_Screenshots folder. */
    fun fileUri(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".provider", file)
}
