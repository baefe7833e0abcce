/*
 * Ties each calculator to a fixed number in pos: 1, 2 or 3.
 */
package utils

/** The calculators, by the position passed as the `actionCalculator` extra. */
enum class CalculatorType(val pos: Int) {
    SCIENTIFIC(1),
    AREA(2),
    LENGTH(3)
}
