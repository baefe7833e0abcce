/*
 * Hosts one calculator screen chosen by the "actionCalculator" extra. setupViews maps that number
 * to the scientific, area or length fragment. showFragment puts the fragment in the container,
 * uses its localized title as both tag and toolbar title, and records the number in currentMode.
 * Back presses from the toolbar or the system read currentMode. Only the scientific mode looks the
 * fragment up again by that tag and asks before discarding its changes. The copy menu item turns
 * on the shared CopyResultSwitch.
 */
package com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.activity

import android.content.DialogInterface
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.base.BaseActivity
import androidx.fragment.app.Fragment
import app.screen.AreaFragment
import app.screen.LengthCalculatorFragment
import app.screen.ScientificCalculatorFragment
import app.util.CopyResultSwitch
import utils.CalculatorType
import ui.binding.CalculatorBinding

class CalculatorActivity : BaseActivity() {

    /**
     * Holds the CalculatorType position of the shown fragment. It stays 0 if the extra matched no
     * type, so back then behaves as for whichever type has position 0.
     */
    private var currentMode = 0

    private var binding: CalculatorBinding? = null

    override fun getRootView(): View? {
        return binding?.getRoot()
    }

    override fun initBinding() {
        this.binding = CalculatorBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        setSupportActionBar(binding?.toolbar)
        binding?.toolbar?.navigationIcon = ContextCompat.getDrawable(this,R.drawable.ic_home_back)
        binding?.toolbar?.setNavigationOnClickListener {
            onBackPressed()
        }

        // A missing extra reads as 0. A value matching none of the three types adds no fragment
        // and leaves the container empty.
        val action = intent.getIntExtra("actionCalculator", 0)
        if (action == CalculatorType.SCIENTIFIC.pos) {
            showFragment(ScientificCalculatorFragment(), resources.getString(R.string.ai_scientific_calculator), action)
        } else if (action == CalculatorType.AREA.pos) {
            showFragment(AreaFragment(), resources.getString(R.string.ai_area_calculator), action)
        } else if (action == CalculatorType.LENGTH.pos) {
            showFragment(LengthCalculatorFragment(), resources.getString(R.string.ai_length_calculator), action)
        }
    }

    private fun showFragment(fragment: Fragment, title: String, mode: Int) {
        // The title doubles as the fragment tag, and confirmDiscardOrExit relies on it to find the
        // scientific fragment. If the two strings differ, that lookup fails and back exits without
        // asking.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, fragment, title)
            .commit()
        if (supportActionBar != null) {
            supportActionBar!!.setTitle(title)
        }
        this.currentMode = mode
    }

    override fun onBackPressed() {
        if (this.currentMode == CalculatorType.SCIENTIFIC.pos) {
            confirmDiscardOrExit()
        } else {
            finish()
        }
    }

    private fun confirmDiscardOrExit() {
        // If no fragment is found under that tag, or the fragment has no changes, the activity
        // exits at once; otherwise the user must confirm.
        val fragment = supportFragmentManager.findFragmentByTag(resources.getString(R.string.ai_scientific_calculator)) as ScientificCalculatorFragment?
        if (fragment == null || !fragment.hasChanges()) {
            finish()
            return
        }
        showConfirmDialog(resources.getString(R.string.discard_operation), resources.getString(R.string.yes), resources.getString(
            R.string.no), object : BaseActivity.DialogCallback {
            // Yes closes both the dialog and the activity; No only closes the dialog and keeps the
            // calculator open.
            override fun onPositive(dialog: DialogInterface?) {
                dialog?.dismiss()
                this@CalculatorActivity.finish()
            }

            override fun onNegative(dialog: DialogInterface?) {
                dialog?.dismiss()
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        getMenuInflater().inflate(R.menu.menu_dash, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.copy -> {
                // Hands the copy to the registered calculator; the call below still gets the item.
                CopyResultSwitch.instance().isEnabled = true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
