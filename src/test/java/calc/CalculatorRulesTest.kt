/*
 * Plain JVM tests of the area converter, of the length table behind
 * LengthCalculatorFragment.convert, and of ExpressionEvaluator. Conversions are checked through
 * pairs of units that must agree, and expressions through the evaluator's formatted text.
 */
package calc

import app.screen.ExpressionEvaluator
import app.screen.LengthCalculatorFragment
import app.util.AreaUnitConverter
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test

/** The conversion tables and the scientific calculator's expression rules. */
class CalculatorRulesTest {

    /**
     * Compares formatted text, so the format's rounding is part of what is checked.
     */
    private fun eval(text: String, degrees: Boolean = true) =
        ExpressionEvaluator.format(ExpressionEvaluator(text, degrees).evaluate())

    @Test
    fun areaUnitsAgreeWithEachOther() {
        val c = AreaUnitConverter()
        // 1 ft² = 144 in², 1 acre = 43,560 ft², 1 ha = 10,000 m² = 10^8 cm².
        assertEquals(144.0, c.toSquareInches(c.fromSquareFeet(1.0)), 1e-9)
        assertEquals(43560.0, c.toSquareFeet(c.fromAcres(1.0)), 1e-8)
        assertEquals(1e8, c.toSquareCentimeters(c.fromHectares(1.0)), 1e-6)
        // 1 ft² = 144 × 6.4516 cm² = 929.0304 cm².
        assertEquals(929.0304, c.toSquareCentimeters(c.fromSquareFeet(1.0)), 1e-9)
    }

    @Test
    fun lengthUnitsAgreeWithEachOther() {
        val convert = LengthCalculatorFragment.Companion::convert
        // mm cm dm m km in ft yd mi
        assertEquals(120.0, convert(1, 0, 12.0), 0.0)
        assertEquals(12.0, convert(6, 5, 1.0), 1e-12)
        assertEquals(3.0, convert(7, 6, 1.0), 1e-12)
        assertEquals(5280.0, convert(8, 6, 1.0), 1e-9)
        assertEquals(2.54, convert(5, 1, 1.0), 1e-12)
        assertEquals(0.1, convert(2, 3, 1.0), 1e-12)
    }

    @Test
    fun precedenceBracketsAndSigns() {
        assertEquals("2.5", eval("10÷4"))
        assertEquals("1", eval("8-5-2"))
        // Power is right-associative (2^9 = 512) and binds tighter than unary minus; subtraction
        // is left-associative.
        assertEquals("512", eval("2^3^2"))
        assertEquals("-4", eval("-2^2"))
        assertEquals("0.5", eval("2^-1"))
        assertEquals("10", eval("2(3+2)"))
        // Results show at most 15 significant digits.
        assertEquals("6.28318530717959", eval("2π"))
        assertEquals("20", eval("(2+3)×(4"))
        assertEquals("5", eval("2--3"))
    }

    @Test
    fun functionsInDegreesAndRadians() {
        // cos 90° comes out as exactly "0" rather than a tiny remainder.
        assertEquals("0", eval("cos(90)"))
        assertEquals("1", eval("tan(45)"))
        assertEquals("30", eval("asin(0.5)"))
        assertEquals("-0.988031624092862", eval("sin(30)", degrees = false))
        assertEquals("0", eval("sin(π)", degrees = false))
        assertEquals("1.5707963267949", eval("asin(1)", degrees = false))
        assertEquals("3", eval("log(1000)"))
        assertEquals("1", eval("ln(2.718281828459045)"))
        assertEquals("9", eval("3^2"))
        assertEquals("1", eval("0!"))
        // 170! is the largest factorial a double holds; 171! overflows and is an error.
        assertEquals("7.25741561530799E+306", eval("170!"))
    }

    @Test
    fun unreadableOrUndefinedIsAnError() {
        for (text in listOf("", "2+", "2×)", "1÷0", "√(-1)", "tan(90)", "2.5!", "171!", "(-3)!", "foo(2)", "1.2.3", "log(0)")) {
            try {
                // Any other exception type, or a returned value, fails the test.
                ExpressionEvaluator(text, true).evaluate()
                fail("\"$text\" gave a value")
            } catch (expected: IllegalArgumentException) {
            }
        }
    }
}
