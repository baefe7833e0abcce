/*
 * Key handlers only append text, while backspace, ± and clear rewrite editText1 whole. degrees is
 * read when equal is tapped, and inverse when a function key is pressed, so toggling leaves
 * functions already typed unchanged. unfinished tracks edits since the last result for hasChanges,
 * and the fragment stays registered with CopyResultSwitch from onViewCreated until onDestroy.
 */
package app.screen

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.util.CopyResultSwitch
import base.BaseFragment
import com.galrifen.ruler.measuretools.photoruler.measurement.arplan.measure.ARMeter.tapemeasure.ruler.heightmeasure.arruler.measuring.R
import ui.binding.FragmentScientificBinding
import utils.Analytics

/**
 * The scientific calculator: the keys build the expression in editText1, equal shows its value in
 * editText2 (see ExpressionEvaluator for the rules). `mode` switches degrees and radians, `toggle`
 * turns sin, cos, tan and log into their inverses (asin, acos, atan, ln).
 */
class ScientificCalculatorFragment : BaseFragment(R.layout.fragment_scientific), CopyResultSwitch.Listener {
    private var binding: FragmentScientificBinding? = null
    /**
     * Starts true, so angles are read in degrees until mode is tapped.
     */
    private var degrees = true
    private var inverse = false

    /** True while the expression holds keys typed since the last result. */
    private var unfinished = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = FragmentScientificBinding.bind(view)
        binding = b
        // These keys type their own label.
        for (key in listOf(
            b.num0, b.num1, b.num2, b.num3, b.num4, b.num5, b.num6, b.num7, b.num8, b.num9, b.dot,
            b.plus, b.minus, b.multiply, b.divide, b.openBracket, b.closeBracket, b.pi, b.factorial
        )) key.setOnClickListener { type(key.text.toString()) }
        b.sin.setOnClickListener { type(if (inverse) "asin(" else "sin(") }
        b.cos.setOnClickListener { type(if (inverse) "acos(" else "cos(") }
        b.tan.setOnClickListener { type(if (inverse) "atan(" else "tan(") }
        b.log.setOnClickListener { type(if (inverse) "ln(" else "log(") }
        b.sqrt.setOnClickListener { type("√(") }
        // Square is typed as ^2, so 3 followed by square reads 3^2 = 9.
        b.square.setOnClickListener { type("^2") }
        b.xpowy.setOnClickListener { type("^") }
        b.posneg.setOnClickListener { negateLastNumber() }
        b.backSpace.setOnClickListener {
            // A function goes as a whole: "sin(" is one key.
            val text = expression().dropLast(1)
            // After one character is dropped, a lone √ or the letters of a function name go too:
            // sin( loses ( and then sin, √( becomes empty, while 12 becomes 1.
            b.editText1.setText(if (text.endsWith("√")) text.dropLast(1) else text.trimEnd { it in 'a'..'z' })
            unfinished = true
        }
        b.clear.setOnClickListener {
            b.editText1.setText("")
            b.editText2.setText("")
            unfinished = false
        }
        b.equal.setOnClickListener { calculate() }
        b.mode.setOnClickListener {
            degrees = !degrees
            b.mode.setText(if (degrees) R.string.calc_deg else R.string.calc_rad)
        }
        b.toggle.setOnClickListener {
            inverse = !inverse
            val mark = if (inverse) "⁻¹" else ""
            // Only the labels change; the token that gets typed comes from inverse in the
            // listeners above.
            for ((key, name) in listOf(b.sin to "sin", b.cos to "cos", b.tan to "tan")) key.text = name + mark
            b.log.text = if (inverse) "ln" else "log"
        }
        CopyResultSwitch.instance().register(this)
    }

    /** True when back would lose an expression that has not been calculated. */
    fun hasChanges(): Boolean = unfinished && expression().isNotEmpty()

    private fun expression() = binding?.editText1?.text?.toString().orEmpty()

    private fun type(token: String) {
        // append always adds at the end of the text, wherever the cursor is.
        binding?.editText1?.append(token)
        unfinished = true
    }

    /** ± puts a minus before the number being typed, or takes it away again. */
    private fun negateLastNumber() {
        val text = expression()
        var start = text.length
        // Walks back over the digits and dots of the last number. A minus before that number
        // counts as a sign only at the start or after an operator or (, so in 5-3 the ± key gives
        // 5--3, which evaluates to 8.
        while (start > 0 && (text[start - 1].isDigit() || text[start - 1] == '.')) start--
        val signed = start > 0 && text[start - 1] == '-' && (start == 1 || text[start - 2] in "(+-×÷^")
        // 3×12 becomes 3×-12, and a second press removes that minus again.
        binding?.editText1?.setText(
            if (signed) text.removeRange(start - 1, start) else text.substring(0, start) + "-" + text.substring(start)
        )
        unfinished = true
    }

    private fun calculate() {
        // A rejected expression shows calc_error instead of a number and still ends the unfinished
        // state.
        val result = try {
            ExpressionEvaluator.format(ExpressionEvaluator(expression(), degrees).evaluate())
        } catch (e: IllegalArgumentException) {
            getString(R.string.calc_error)
        }
        binding?.editText2?.setText(result)
        unfinished = false
        Analytics.logEvent(requireContext(), "BTN_CALCULATE_SCIENTIFIC")
    }

    override fun onDestroy() {
        super.onDestroy()
        CopyResultSwitch.instance().unregister()
    }

    override fun copyResult() {
        val result = binding?.editText2?.text?.toString().orEmpty()
        // Copies only when the switch is enabled and both the expression and the result have text,
        // as expression = result under the title string.
        if (CopyResultSwitch.instance().isEnabled && expression().isNotEmpty() && result.isNotEmpty()) {
            copyToClipboard(context, getString(R.string.ai_scientific_calculator) + "\n" + expression() + " = " + result)
            Analytics.logEvent(requireContext(), "BTN_COPY_SCIENTIFIC")
        } else showMessage(getString(R.string.enter_value))
    }
}
