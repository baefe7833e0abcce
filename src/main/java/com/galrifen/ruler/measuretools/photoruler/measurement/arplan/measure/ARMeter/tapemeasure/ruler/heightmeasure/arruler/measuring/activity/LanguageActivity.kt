/*
 * Lists the language names from LanguageList. When a row is tapped, it logs and toasts the choice,
 * switches the app locale to the matching code and restarts from SplashActivity in a fresh task.
 * Names and codes are read by the same position, so both lists must keep the same order and
 * length.
 */
package com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.activity

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.base.BaseActivity
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.model.Index
import app.adapters.CheckableListAdapter
import app.listener.RowClickListener
import utils.Analytics
import utils.ItemSpacingDecoration
import utils.LanguageHelper
import utils.LanguageList
import ui.binding.LanguageBinding
import java.util.Locale

class LanguageActivity : BaseActivity(), RowClickListener {

    private var languageHelper: LanguageHelper? = null

    private var binding: LanguageBinding? = null

    override fun getRootView(): View? {
        return binding?.getRoot()
    }

    override fun initBinding() {
        this.binding = LanguageBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        setSupportActionBar(binding?.toolbar)
        binding?.toolbar?.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_home_back)
        binding?.toolbar?.setNavigationOnClickListener { view -> navigateBack(this, view) }
        languageHelper = LanguageHelper(this)
        binding?.recyclerView?.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding?.recyclerView?.addItemDecoration(ItemSpacingDecoration(this))
        binding?.recyclerView?.adapter =
            CheckableListAdapter(this, LanguageList.names(), this)
    }

    private fun navigateBack(activity: LanguageActivity, view: View) {
        activity.finish()
    }

    private fun applyLanguage(code: String) {
        val resources = this.resources
        val metrics = resources.displayMetrics
        val conf = resources.configuration
        // Only a language different from the current one changes the configuration and restarts.
        // Picking the current language leaves the screen open.
        if (conf.locale.language != code) {
            conf.locale = Locale(code)
            resources.updateConfiguration(conf, metrics)

            val intent = Intent(this, SplashActivity::class.java)
            // Clearing the task drops every activity built under the old locale, so the app is
            // rebuilt from the splash screen with the new resources.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            finish()
            startActivity(intent)
        }
    }

    override fun onItemClick(view: View?, pos: Int, imgpath: String, index: Index?) {
        // pos indexes both names and codes directly, so a position past either list throws.
        Analytics.logEvent(this, "AR_Language_" + LanguageList.names()[pos])
        showToast("You have selected " + LanguageList.names()[pos])
        applyLanguage(LanguageList.codes()[pos])
        // This still runs after a restart has been started, because finish only schedules closing.
        // The helper receives the row position, not the language code.
        languageHelper?.selectLanguage(pos)
    }
}
