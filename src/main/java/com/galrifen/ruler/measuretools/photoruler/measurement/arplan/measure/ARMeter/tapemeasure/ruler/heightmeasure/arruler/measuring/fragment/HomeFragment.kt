/*
 * Wires the home screen's buttons to MainActivity, which opens each tool: AR measuring, the area
 * and scientific calculators, the QR scanner, the scanner behind the PDF button, the tutorial and
 * the pro page. A side drawer leads to the measurement history and the language screen.
 */
package com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.activity.MainActivity
import ui.binding.HomeDrawerBinding
import utils.CalculatorType

/** The dashboard's start screen: the tools, and a drawer with history and language. */
class HomeFragment : Fragment(R.layout.fragment_home) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = HomeDrawerBinding.bind(view)
        // The cast makes MainActivity the only possible host; any other activity throws here.
        val main = requireActivity() as MainActivity
        binding.actionMeasure.setOnClickListener { main.requestArPermission(true) }
        // Each calculator opens at the position its CalculatorType gives, with the flag set true
        // here and false for the scientific one.
        binding.actionArea.setOnClickListener { main.openCalculator(main, CalculatorType.AREA.pos, true) }
        binding.actionScientific.setOnClickListener {
            main.openScientificCalculator(main, CalculatorType.SCIENTIFIC.pos, false)
        }
        binding.actionQr.setOnClickListener { main.openQrScanner() }
        binding.actionPdf.setOnClickListener { main.requestScannerPermission(true) }
        binding.actionTutorial.setOnClickListener { main.openTutorial(main) }
        binding.btnPro.setOnClickListener { main.openProPage() }
        binding.btnProSideNav.setOnClickListener { main.openProPage() }
        binding.icSideNav.setOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.START) }
        binding.navMeasurementHistory.setOnClickListener {
            // The drawer is closed before navigating, so it is shut when the user comes back.
            binding.drawerLayout.closeDrawers()
            main.openDashboard()
        }
        binding.navChangeLanguage.setOnClickListener {
            binding.drawerLayout.closeDrawers()
            main.openLanguage()
        }
    }
}
