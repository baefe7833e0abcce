/*
 * Converts an area value between two units picked from spinners, and can copy both readings to the
 * clipboard. setupListeners builds one AreaUnitConverter and one adapter shared by both spinners,
 * then wires the reset and calculate buttons. Calculate parses the first field, runs calculateArea
 * and writes the result into the second field. The fragment registers itself with
 * CopyResultSwitch, which calls copyResult, and unregisters in onDestroy.
 */
package app.screen

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter

import androidx.appcompat.app.AppCompatActivity

import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R

import base.BaseFragment

import utils.Analytics
import app.util.CopyResultSwitch
import app.util.AreaUnitConverter
import utils.InterstitialHelper

import ui.binding.MeasureFormBinding

class AreaFragment : BaseFragment(R.layout.fragment_area), CopyResultSwitch.Listener {
    private var binding: MeasureFormBinding? = null
    private var calculator: AreaUnitConverter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding must exist before setupListeners runs, because every listener reads its
        // views through it.
        binding = MeasureFormBinding.bind(view)
        setupListeners()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun setupListeners() {
        calculator = AreaUnitConverter()
        // Both spinners share the R.array.area labels, so a spinner position is also the unit
        // index that calculateArea switches on.
        val spinnerAdapter = ArrayAdapter<Any?>(
            requireContext(), R.layout.spinner, resources.getStringArray(R.array.area)
        )
        binding?.spinnerFirst?.setAdapter(spinnerAdapter)
        binding?.spinnerSecond?.setAdapter(spinnerAdapter)

        binding?.clearLayout?.setOnClickListener {
            binding?.inputFirst?.setText("")
            binding?.inputSecond?.setText("")
            showMessage(context?.resources?.getString(R.string.successfully_reset).toString())
            hideKeyboard(requireActivity())
            Analytics.logEvent(requireContext(), "BTN_CLEAN_AREA")
        }

        binding?.calculateLayout?.setOnClickListener {
            // Input that does not parse as a Double, including an empty field, shows an error on
            // the first field and stops before any conversion.
            if (binding?.inputFirst?.text.toString().toDoubleOrNull() == null) {
                binding?.inputFirst?.setError(context?.resources?.getString(R.string.enter_value))
                binding?.inputFirst?.requestFocus()
                return@setOnClickListener
            }
            val firstUnit = binding?.spinnerFirst?.selectedItemPosition!!
            val unitSecond = binding?.spinnerSecond?.selectedItemPosition!!
            val value = binding?.inputFirst?.text.toString().toDouble()
            val result = calculateArea(firstUnit, unitSecond, value)
            // The result is written with Double's own toString, so very large or very small values
            // can appear in exponent form; for example, 0.0001 shows as 1.0E-4.
            binding?.inputSecond?.setText("" + result)
            hideKeyboard(requireActivity())
            Analytics.logEvent(requireContext(), "BTN_CALCULATE_AREA")
            (requireActivity() as? AppCompatActivity)?.let { InterstitialHelper.showAd(it) }

        }

        // Registering this fragment as the CopyResultSwitch listener is how copyResult gets
        // called; onDestroy undoes the registration.
        CopyResultSwitch.instance().register(this)
    }

    // Converts the value from the first unit to the base unit (index 2), then to the second unit
    private fun calculateArea(first: Int, second: Int, value: Double): Double {
        var baseValue = value
        // When the two positions match, the input comes back unchanged. An unknown first position
        // gives 0.0. A second position of 2 or an unknown one returns the base value as it is. For
        // example, first 0 and second 2 yields fromSquareCentimeters(value).
        if (first != second) {
            when (first) {
                0 -> baseValue = calculator!!.fromSquareCentimeters(value)
                1 -> baseValue = calculator!!.fromSquareFeet(value)
                2 -> baseValue = value
                3 -> baseValue = calculator!!.fromSquareInches(value)
                4 -> baseValue = calculator!!.fromAcres(value)
                5 -> baseValue = calculator!!.fromHectares(value)
                else -> baseValue = 0.0
            }
            when (second) {
                0 -> baseValue = calculator!!.toSquareCentimeters(baseValue)
                1 -> baseValue = calculator!!.toSquareFeet(baseValue)
                3 -> baseValue = calculator!!.toSquareInches(baseValue)
                4 -> baseValue = calculator!!.toAcres(baseValue)
                5 -> baseValue = calculator!!.toHectares(baseValue)
            }
        }
        return baseValue
    }

    override fun onDestroy() {
        super.onDestroy()
        CopyResultSwitch.instance().unregister()
    }

    override fun copyResult() {
        // Copying needs the switch enabled and text in both fields; otherwise the user sees only
        // the enter-value message.
        if (CopyResultSwitch.instance()
                .isEnabled && !TextUtils.isEmpty(binding?.inputFirst?.text) && !TextUtils.isEmpty(
                binding?.inputSecond?.text
            )
        ) {
            // The copied text holds the calculator title, then one line per field with its unit
            // label taken by spinner position. trimIndent removes the leading spaces the lines
            // share.
            val areaResult = """
       ${context?.resources?.getString(R.string.ai_area_calculator)}
       ${resources.getStringArray(R.array.area)[binding?.spinnerFirst?.selectedItemPosition!!]}: ${binding?.inputFirst?.text}
       ${resources.getStringArray(R.array.area)[binding?.spinnerSecond?.selectedItemPosition!!]}: ${binding?.inputSecond?.text}
       
       """.trimIndent()
            copyToClipboard(context, areaResult)
            Analytics.logEvent(requireContext(), "BTN_COPY_AREA")
        } else showMessage(context?.resources?.getString(R.string.enter_value).toString())
    }
}
