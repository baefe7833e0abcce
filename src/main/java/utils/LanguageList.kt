package utils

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
}
