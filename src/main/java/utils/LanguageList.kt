package utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/** The app's languages and the texts shown in its lists. */
object LanguageList {

    /** A record's `DateTime` ("yyyy-MM-dd HH:mm:ss") as the history shows it; other text stays as it is. */
    fun formatDateTime(dateTime: String): CharSequence = try {
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(dateTime)
        SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(date!!)
    } catch (e: ParseException) {
        dateTime
    }

    /** Shares a saved measurement image, with the app's store page in [language]. */
    fun share(activity: Activity, file: File, language: String) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, fileUri(activity, file))
            .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=${activity.packageName}&hl=$language")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, null))
    }

    /** A content URI other apps may read for a file in the app's AR_Screenshots folder. */
    fun fileUri(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
}
