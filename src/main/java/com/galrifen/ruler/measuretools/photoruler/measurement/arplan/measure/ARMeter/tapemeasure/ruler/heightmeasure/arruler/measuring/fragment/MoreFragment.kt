/*
 * Shows the selected language's name and sends the language, tutorial and pro rows to
 * MainActivity's screens.
 */
package com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.activity.MainActivity
import ui.binding.FragmentMoreBinding
import utils.LanguageHelper
import utils.LanguageList

/** The More page: the app's other screens and links. */
class MoreFragment : Fragment(R.layout.fragment_more) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentMoreBinding.bind(view)
        val main = requireActivity() as MainActivity
        // The saved index picks the name out of LanguageList.names(), so it must lie within that
        // list. The text is read only when the view is created, so a change shows once the view is
        // rebuilt.
        binding.tvLanguageSet.text = LanguageList.names()[LanguageHelper(context).getSelectedIndex()]
        binding.actionLanguage.setOnClickListener { main.openLanguage() }
        binding.actionTutorial.setOnClickListener { main.openTutorial(main) }
        binding.actionPro.setOnClickListener { main.openProPage() }
    }
}
