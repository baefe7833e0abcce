/*
 * Backs a list of switches, one for each AppPreferences key in rows paired with its label
 * resource, shown in list order. Each getView loads the stored value into the switch and writes
 * every toggle back through setOn, so the preference store, not the view, holds the state.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.appcompat.widget.SwitchCompat
import app.R
import utils.AppPreferences

/** The QR settings: one switch per preference the scanner and the result screen read. */
class SettingAdapter(private val context: Context) : BaseAdapter() {

    private val preferences = AppPreferences(context)
    private val rows = listOf(
        AppPreferences.FLASH to R.string.qr_setting_flash,
        AppPreferences.BULK_SCAN to R.string.qr_setting_bulk,
        AppPreferences.BEEP to R.string.qr_setting_beep,
        AppPreferences.VIBRATE to R.string.qr_setting_vibrate,
        AppPreferences.SAVE_HISTORY to R.string.qr_setting_save_history,
        AppPreferences.AUTO_OPEN_LINK to R.string.qr_setting_auto_open,
        AppPreferences.AUTO_COPY to R.string.qr_setting_auto_copy,
        AppPreferences.SKIP_GALLERY_PROMPT to R.string.qr_setting_skip_prompt
    )

    override fun getCount() = rows.size

    override fun getItem(position: Int) = rows[position].first

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled view is reused as is, so the root of qr_setting_row must be a SwitchCompat or
        // the cast throws.
        val row = (convertView ?: LayoutInflater.from(context).inflate(R.layout.qr_setting_row, parent, false)) as SwitchCompat
        val (key, label) = rows[position]
        // Detaching the old listener first keeps the isChecked assignment below from writing the
        // stored value of a recycled row under the key it had before.
        row.setOnCheckedChangeListener(null)
        row.setText(label)
        row.isChecked = preferences.isOn(key)
        row.setOnCheckedChangeListener { _, on -> preferences.setOn(key, on) }
        return row
    }
}
