/*
 * Converts a typed length between two chosen units. Calculate reads the first field, converts the
 * value through millimetres and writes the rounded figure into the second field, while clear
 * empties both fields. The fragment registers with CopyResultSwitch while it lives, and copyResult
 * puts both values with their unit names on the clipboard.
 */
package app.screen

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import app.util.CopyResultSwitch
import base.BaseFragment
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R
import java.math.BigDecimal
import java.math.MathContext
import ui.binding.CalculatorFormBinding
import utils.Analytics
import utils.InterstitialHelper

/**
 * Converts a length from one unit of R.array.length_unit into another, on the same form as the
 * area calculator.
 */
class LengthCalculatorFragment : BaseFragment(R.layout.fragment_area), CopyResultSwitch.Listener {
    private var binding: CalculatorFormBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = CalculatorFormBinding.bind(view)
        setupListeners()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun setupListeners() {
        val spinnerAdapter = ArrayAdapter<Any?>(
            requireContext(), R.layout.spinner, resources.getStringArray(R.array.length_unit)
        )
        // One adapter serves both spinners, so a given position means the same unit in each.
        binding?.spinnerFirst?.adapter = spinnerAdapter
        binding?.spinnerSecond?.adapter = spinnerAdapter

        binding?.clearLayout?.setOnClickListener {
            binding?.inputFirst?.setText("")
            binding?.inputSecond?.setText("")
            showMessage(getString(R.string.successfully_reset))
            hideKeyboard(requireActivity())
            Analytics.logEvent(requireContext(), "BTN_CLEAN_LENGTH")
        }

        binding?.calculateLayout?.setOnClickListener {
            // Empty or unparsable input yields null and stops here with an error on the field.
            val value = binding?.inputFirst?.text.toString().toDoubleOrNull()
            if (value == null) {
                binding?.inputFirst?.error = getString(R.string.enter_value)
                binding?.inputFirst?.requestFocus()
                return@setOnClickListener
            }
            // Spinner positions index MILLIMETRES directly: 5 in ft to m is 5 × 304.8 / 1000 =
            // 1.524.
            val result = convert(
                binding!!.spinnerFirst.selectedItemPosition, binding!!.spinnerSecond.selectedItemPosition, value
            )
            // Twelve significant digits hide binary noise, and toPlainString writes 1 mm in mi as
            // 0.000000621371192237 instead of exponent form.
            binding?.inputSecond?.setText(BigDecimal(result).round(MathContext(12)).stripTrailingZeros().toPlainString())
            hideKeyboard(requireActivity())
            Analytics.logEvent(requireContext(), "BTN_CALCULATE_LENGTH")
            (requireActivity() as? AppCompatActivity)?.let { InterstitialHelper.showAd(it) }
        }

        // Paired with the unregister call in onDestroy.
        CopyResultSwitch.instance().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        CopyResultSwitch.instance().unregister()
    }

    override fun copyResult() {
        val first = binding?.inputFirst?.text
        val second = binding?.inputSecond?.text
        // Copies only when the switch is enabled and both fields hold text; otherwise the user is
        // asked for a value.
        if (CopyResultSwitch.instance().isEnabled && !TextUtils.isEmpty(first) && !TextUtils.isEmpty(second)) {
            val units = resources.getStringArray(R.array.length_unit)
            copyToClipboard(
                context, getString(R.string.ai_length_calculator) +
                    "\n${units[binding!!.spinnerFirst.selectedItemPosition]}: $first" +
                    "\n${units[binding!!.spinnerSecond.selectedItemPosition]}: $second"
            )
            Analytics.logEvent(requireContext(), "BTN_COPY_LENGTH")
        } else showMessage(getString(R.string.enter_value))
    }

    /**
     * MILLIMETRES positions must follow the order of R.array.length_unit; a unit there beyond
     * these nine would index past the array.
     */
    companion object {
        /** Millimetres in one unit of R.array.length_unit (mm cm dm m km in ft yd mi), all exact. */
        private val MILLIMETRES = doubleArrayOf(1.0, 10.0, 100.0, 1000.0, 1e6, 25.4, 304.8, 914.4, 1_609_344.0)

        /** [value] in unit [first] expressed in unit [second]. */
        fun convert(first: Int, second: Int, value: Double): Double =
            value * MILLIMETRES[first] / MILLIMETRES[second]
    }
}
