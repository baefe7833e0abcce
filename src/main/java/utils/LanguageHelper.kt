/*
 * Stores language, unit, first-launch, tutorial and trial-count settings in one private
 * preferences file, each setter using apply. selectLanguage saves the language as both a list row
 * and a code, and applyLanguage later pushes that code into a Resources configuration. The unit
 * row and unit name are saved separately by their own setters. The three counters default to three
 * uses above a limit of zero.
 */
package utils

import android.content.Context
import android.content.res.Resources
import java.util.Locale

/** The user's choices and first-run flags, kept in the app's preferences. */
class LanguageHelper(context: Context?) {

    /**
     * A null context throws NullPointerException here, at construction.
     */
    private val prefs = context!!.getSharedPreferences("language_prefs", Context.MODE_PRIVATE)

    fun isFirstLaunch(): Boolean = prefs.getBoolean(KEY_FIRST_LAUNCH, true)

    fun setFirstLaunch(value: Boolean) {
        prefs.edit().putBoolean(KEY_FIRST_LAUNCH, value).apply()
    }

    fun getLanguage(): String = prefs.getString(KEY_LANGUAGE, "en") ?: "en"

    fun currentLanguage(): String? = getLanguage()

    /** Keeps the language picked at [pos] of [LanguageList]: its row index and its code. */
    fun selectLanguage(pos: Int) {
        // The Editor's putInt runs before codes()[pos] is read, but an out-of-range pos throws
        // before apply, so nothing is saved.
        prefs.edit().putInt(KEY_LANGUAGE_INDEX, pos).putString(KEY_LANGUAGE, LanguageList.codes()[pos]).apply()
    }

    /** The row of the chosen language in [LanguageList] (the first until one is chosen). */
    fun getSelectedIndex(): Int = prefs.getInt(KEY_LANGUAGE_INDEX, 0)

    /** The length unit's row; kept apart from the language's. */
    fun saveSelectedUnitIndex(index: Int) {
        prefs.edit().putInt(KEY_UNIT_INDEX, index).apply()
    }

    fun saveSelectedUnit(unit: String) {
        prefs.edit().putString(KEY_UNIT_NAME, unit).apply()
    }

    /** Puts the chosen language, once one was chosen, into [resources]' configuration. */
    fun applyLanguage(resources: Resources) {
        // Checking contains rather than getLanguage keeps the system locale until a language is
        // picked, since getLanguage returns "en" for an unset key.
        if (!prefs.contains(KEY_LANGUAGE)) return
        val conf = resources.configuration
        // updateConfiguration changes this Resources object in place; text already on screen stays
        // until its views are inflated again.
        conf.setLocale(Locale(getLanguage()))
        @Suppress("DEPRECATION")
        resources.updateConfiguration(conf, resources.displayMetrics)
    }

    fun selectedUnitIndex(): Int = prefs.getInt(KEY_UNIT_INDEX, DEFAULT_UNIT_INDEX)

    fun selectedUnit(): String = prefs.getString(KEY_UNIT_NAME, DEFAULT_UNIT) ?: DEFAULT_UNIT

    /**
     * Free uses of the three AR measuring modes, a trial: a mode is free while its count is above
     * its limit, and shows "Limit Exceed" once the count is down to the limit. Only the measuring
     * side (the Unity player, a stand-in here) lowers a count.
     */
    fun cmCount(): Int = prefs.getInt(KEY_CM_COUNT, TRIAL_LIMIT + FREE_USES)

    /**
     * With a limit of 0, an unset count reads as 3: uses at counts 3, 2 and 1 are free, and at 0
     * the count equals the limit.
     */
    fun cmLimit(): Int = TRIAL_LIMIT

    /**
     * The value is stored as given, with no floor at the limit.
     */
    fun setCmCount(count: Int) {
        prefs.edit().putInt(KEY_CM_COUNT, count).apply()
    }

    fun inchCount(): Int = prefs.getInt(KEY_INCH_COUNT, TRIAL_LIMIT + FREE_USES)

    fun inchLimit(): Int = TRIAL_LIMIT

    fun setInchCount(count: Int) {
        prefs.edit().putInt(KEY_INCH_COUNT, count).apply()
    }

    fun autoDetectCount(): Int = prefs.getInt(KEY_AUTO_COUNT, TRIAL_LIMIT + FREE_USES)

    fun autoDetectLimit(): Int = TRIAL_LIMIT

    fun setAutoDetectCount(count: Int) {
        prefs.edit().putInt(KEY_AUTO_COUNT, count).apply()
    }

    /** Whether the history's tutorial card shows; its X turns it off. */
    fun isTutorialShown(): Boolean = prefs.getBoolean(KEY_TUTORIAL, true)

    fun setTutorialShown(value: Boolean) {
        prefs.edit().putBoolean(KEY_TUTORIAL, value).apply()
    }

    private companion object {
        const val KEY_FIRST_LAUNCH = "first_launch"
        const val KEY_LANGUAGE = "language"
        const val KEY_LANGUAGE_INDEX = "language_index"
        const val KEY_UNIT_INDEX = "unit_index"
        const val KEY_UNIT_NAME = "unit_name"
        const val DEFAULT_UNIT_INDEX = 1
        const val DEFAULT_UNIT = "cm"
        const val KEY_CM_COUNT = "cm_count"
        const val KEY_INCH_COUNT = "inch_count"
        const val KEY_AUTO_COUNT = "auto_detect_count"
        const val KEY_TUTORIAL = "tutorial_shown"
        const val TRIAL_LIMIT = 0
        const val FREE_USES = 3
    }
}
