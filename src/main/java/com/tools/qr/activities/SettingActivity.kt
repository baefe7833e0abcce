/*
 * Combines a list of options from SettingAdapter with a number wheel whose value is stored in
 * AppPreferences. setupViews opens the wheel at the stored value. The wheel's current value is
 * written back on every resume, and also when the done action is chosen, after which the screen
 * closes.
 */
package com.tools.qr.activities

import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import app.adapter.SettingAdapter
import utils.AppPreferences
import app.ids.ViewIds as AppIds
import app.res.DrawableRes
import app.ids.AppMenu as MenuRes
import com.tools.qr.base.BaseActivity
import viewbinding.NumberPickerListBinding

class SettingActivity : BaseActivity() {
    private var binding: NumberPickerListBinding? = null
    private var settingStore:AppPreferences? = null


    // Reads the value selected on the number wheel and stores it
    private fun saveWheelValue() {
        binding?.numberWheel?.onWheelScrollStateChanged(binding?.numberWheel?.getWheelView(),0)
        // The value is the wheel's formatted text for the current position. toInt below requires
        // plain integer text; anything else throws NumberFormatException.
        val value = binding?.numberWheel?.getWheelView()?.formatItem(binding?.numberWheel?.getWheelView()?.currentPosition)
        binding?.numberWheel?.getWheelView()?.setSoundEffectsEnabled(true)
        binding?.numberWheel?.getWheelView()?.setHapticFeedbackEnabled(true)
        binding?.numberWheel?.performHapticFeedback(268435456)
        Log.d("SettingActivity", "setNumberWheelLayout: ${binding?.numberWheel?.getWheelView()?.currentPosition} ${binding?.numberWheel?.getWheelView()?.formatItem(binding?.numberWheel?.getWheelView()?.currentPosition)} $value")
        // When settingStore is null, the argument is not evaluated and nothing is saved.
        settingStore?.savePickerValue(value!!.toInt())
    }

    override fun inflateBinding() {
        binding = NumberPickerListBinding.inflate(layoutInflater)
    }

    override fun getRootView(): View? = binding?.root

    override fun setupViews() {
        // Setup Toolbar
        setSupportActionBar(binding?.toolbar)


        binding?.toolbar?.setNavigationIcon(ContextCompat.getDrawable(this, DrawableRes.navigationIcon))
        binding?.toolbar?.setNavigationOnClickListener { onBackPressed() }

        settingStore = AppPreferences(this)
        binding?.listView?.adapter = SettingAdapter(this)
        // The stored value is used as the wheel's default item position. The !! requires
        // settingStore to have been created on the line above.
        binding?.numberWheel?.setDefaultItemPosition(settingStore?.getPickerValue()!!.toInt())

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(MenuRes.settingMenu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == AppIds.actionDone) {
            saveWheelValue()
            // Saving before finish makes the done action keep the wheel's current value.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Each resume writes the wheel's current value back to preferences, even if the user has
        // not changed it.
        saveWheelValue()
    }

}
