/*
 * Reads and writes on/off switches and two integers in a private preferences file. Every setter
 * uses apply, so a read right after sees the new value while the disk write finishes in the
 * background. All switches go through isOn and setOn and differ only by key.
 */
package utils

import android.content.Context
import java.util.TimeZone

/** The QR settings, kept in shared preferences. */
class AppPreferences(context: Context) {

    private val prefs = context.getSharedPreferences("qr_settings", Context.MODE_PRIVATE)

    /**
     * A key never written reads as true only for beep, vibrate and save_history; every other
     * switch, including unknown keys, reads false.
     */
    fun isOn(key: String): Boolean = prefs.getBoolean(key, key in ON_BY_DEFAULT)

    fun setOn(key: String, on: Boolean) = prefs.edit().putBoolean(key, on).apply()

    fun isFlashOn() = isOn(FLASH)
    fun isBulkScanOn() = isOn(BULK_SCAN)
    fun isBeepEnabled() = isOn(BEEP)
    fun isVibrateEnabled() = isOn(VIBRATE)
    fun isSaveHistory() = isOn(SAVE_HISTORY)
    fun shouldSkipGalleryPrompt() = isOn(SKIP_GALLERY_PROMPT)
    fun setSkipGalleryPrompt(skip: Boolean) = setOn(SKIP_GALLERY_PROMPT, skip)

    /** With this on, the result screen opens the scanned link. */
    fun isAutoOpenLinkOn() = isOn(AUTO_OPEN_LINK)

    /** With this on, the result screen copies the result. */
    fun isAutoCopyOn() = isOn(AUTO_COPY)

    /** The time zone chosen for calendar codes: its index in RegionLists.getTimeZones(). */
    fun getTimeZoneIndex(): Int = prefs.getInt(TIME_ZONE_INDEX,
        RegionLists.getTimeZones().indexOfFirst { it.endsWith(" " + TimeZone.getDefault().id) }.coerceAtLeast(0))

    /**
     * Until an index is saved, getTimeZoneIndex uses the first list entry ending in a space plus
     * the device zone id, such as one ending in " Europe/Paris"; with no match, indexOfFirst gives
     * -1, which coerceAtLeast turns into 0.
     */
    fun setTimeZoneIndex(index: Int) = prefs.edit().putInt(TIME_ZONE_INDEX, index).apply()

    /** The number chosen on the settings wheel. */
    fun getPickerValue(): Int = prefs.getInt(PICKER_VALUE, 1)

    /**
     * Unsaved, the picker reads as 1.
     */
    fun savePickerValue(value: Int) = prefs.edit().putInt(PICKER_VALUE, value).apply()

    companion object {
        const val FLASH = "flash_on"
        const val BULK_SCAN = "bulk_scan"
        const val BEEP = "beep"
        const val VIBRATE = "vibrate"
        const val SAVE_HISTORY = "save_history"
        const val AUTO_OPEN_LINK = "auto_open_link"
        const val AUTO_COPY = "auto_copy"
        const val SKIP_GALLERY_PROMPT = "skip_gallery_prompt"
        const val PICKER_VALUE = "picker_value"
        const val TIME_ZONE_INDEX = "time_zone_index"
        private val ON_BY_DEFAULT = setOf(BEEP, VIBRATE, SAVE_HISTORY)
    }
}
