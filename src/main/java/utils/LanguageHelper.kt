package utils

import android.content.Context

/** The user's choices and first-run flags, kept in the app's preferences. */
class LanguageHelper(context: Context?) {

    private val prefs = context!!.getSharedPreferences("language_prefs", Context.MODE_PRIVATE)

    fun isFirstLaunch(): Boolean = prefs.getBoolean(KEY_FIRST_LAUNCH, true)

    fun setFirstLaunch(value: Boolean) {
        prefs.edit().putBoolean(KEY_FIRST_LAUNCH, value).apply()
    }

    fun getLanguage(): String = prefs.getString(KEY_LANGUAGE, "en") ?: "en"

    fun currentLanguage(): String? = getLanguage()

    private companion object {
        const val KEY_FIRST_LAUNCH = "first_launch"
        const val KEY_LANGUAGE = "language"
    }
}
