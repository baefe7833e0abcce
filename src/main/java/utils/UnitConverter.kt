/*
 * Multiplies or divides by fixed factors, so 2 m gives 78.7402 in. Miles use the exact 1609.344 m,
 * while the other factors are rounded Float values.
 */
package utils

/** Converts a length in metres to the other length units. */
class UnitConverter {
    fun toMillimeters(meters: Float): Float = meters * 1000f
    fun toCentimeters(meters: Float): Float = meters * 100f
    fun toDecimeters(meters: Float): Float = meters * 10f
    fun toKilometers(meters: Float): Float = meters / 1000f
    fun toInches(meters: Float): Float = meters * 39.3701f
    fun toFeet(meters: Float): Float = meters * 3.28084f
    fun toYards(meters: Float): Float = meters * 1.09361f
    fun toMiles(meters: Float): Float = meters / 1609.344f
}
