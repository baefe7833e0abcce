package utils

import android.content.Context
import android.content.res.Resources
import java.util.Locale

/** The user's choices and first-run flags, kept in the app's preferences. */
class LanguageHelper(context: Context?) {

    private val prefs = context!!.getSharedPreferences("language_prefs", Context.MODE_PRIVATE)

    fun isFirstLaunch(): Boolean = prefs.getBoolean(KEY_FIRST_LAUNCH, true)

    fun setFirstLaunch(value: Boolean) {
        prefs.edit().putBoolean(KEY_FIRST_LAUNCH, value).apply()
    }

    fun getLanguage(): String = prefs.getString(KEY_LANGUAGE, "en") ?: "en"

    fun currentLanguage(): String? = getLanguage()

    /** Keeps the language picked at [pos] of [LanguageList]: its row index and its code. */
    fun selectLanguage(pos: Int) {
        prefs.edit().putInt(KEY_LANGUAGE_INDEX, pos).putString(KEY_LANGUAGE, LanguageList.codes()[pos]).apply()
    }

    /** The row of the chosen language in [LanguageList] (the first until one is chosen). */
    fun getSelectedIndex(): Int = prefs.getInt(KEY_LANGUAGE_INDEX, 0)

    /** The length unit's row; kept apart from the language's. */
    fun saveSelectedIndex(index: Int) {
        prefs.edit().putInt(KEY_UNIT_INDEX, index).apply()
    }

    fun saveSelectedUnit(unit: String) {
        prefs.edit().putString(KEY_UNIT_NAME, unit).apply()
    }

    /** Puts the chosen language, once one was chosen, into [resources]' configuration. */
    fun applyLanguage(resources: Resources) {
        if (!prefs.contains(KEY_LANGUAGE)) return
        val conf = resources.configuration
        conf.setLocale(Locale(getLanguage()))
        @Suppress("DEPRECATION")
        resources.updateConfiguration(conf, resources.displayMetrics)
    }

    private companion object {
        const val KEY_FIRST_LAUNCH = "first_launch"
        const val KEY_LANGUAGE = "language"
        const val KEY_LANGUAGE_INDEX = "language_index"
        const val KEY_UNIT_INDEX = "unit_index"
        const val KEY_UNIT_NAME = "unit_name"
    }
}
