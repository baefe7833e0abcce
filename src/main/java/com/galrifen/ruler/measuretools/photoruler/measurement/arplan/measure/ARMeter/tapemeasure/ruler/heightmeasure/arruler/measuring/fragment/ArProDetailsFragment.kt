/*
 * Shows the pro offer. Back and continue close the host activity, and the buy button starts a
 * purchase of the pro product whose outcome either lifts the usage limits or shows a message.
 */
package com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.fragment

import android.os.Bundle
import android.view.View
import base.BaseFragment
import billing.PlayBilling
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R
import ui.binding.MeasureOptionsBinding
import utils.Analytics
import utils.LanguageHelper

/** The pro page: what the AR modes offer, buying pro, or going on with the free uses. */
class ArProDetailsFragment : BaseFragment(R.layout.fragment_pro_details) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = MeasureOptionsBinding.bind(view)
        binding.ivBack.setOnClickListener { activity?.finish() }
        binding.tvContinue.setOnClickListener { activity?.finish() }
        binding.actionGetPro.setOnClickListener {
            // The event is logged on every tap, before the purchase result is known.
            Analytics.logEvent(context, "PRO_PAGE_GET_PRO")
            // paid says whether the purchase of PRO_PRODUCT went through. On success the three
            // usage counters are set and the activity closes; otherwise the page stays open.
            PlayBilling.purchase(requireActivity(), PRO_PRODUCT) { paid ->
                if (paid) {
                    // Pro has no limits: -1 is the modes' unlimited count.
                    LanguageHelper(context).run { setCmCount(-1); setInchCount(-1); setAutoDetectCount(-1) }
                    activity?.finish()
                } else {
                    showMessage(getString(R.string.pro_not_purchased))
                }
            }
        }
    }

    companion object {
        const val PRO_PRODUCT = "ar_ruler_pro"
    }
}
