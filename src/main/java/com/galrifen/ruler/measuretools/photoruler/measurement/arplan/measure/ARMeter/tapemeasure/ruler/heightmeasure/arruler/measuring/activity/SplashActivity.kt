/*
 * Starts the app: applies the saved language, shows the splash layout, and forwards to
 * TransLaunchFullAdsActivity marked as the launch case, then finishes itself.
 */
package com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.engine.TransLaunchFullAdsActivity
import utils.LanguageHelper

/**
 * The launcher: shows the app's name and hands on to the launch ad router, which opens the
 * dashboard. Click extras from a notification are passed on unchanged.
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied before setContentView so the layout's strings come in the chosen language.
        LanguageHelper(this).applyLanguage(resources)
        setContentView(R.layout.activity_splash)
        val next = Intent(this, TransLaunchFullAdsActivity::class.java)
        intent.extras?.let { next.putExtras(it) }
        // Put after the copied extras, so this value wins over any incoming full_ads_type;
        // finishing keeps back from returning here.
        startActivity(next.putExtra("full_ads_type", "Launch"))
        finish()
    }
}
