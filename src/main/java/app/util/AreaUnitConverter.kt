/*
 * Converts an area between square metres and the other units. Each from method turns a value into
 * square metres and the matching to method turns square metres back, so any pair of units goes
 * through from, then to.
 */
package app.util

/**
 * Converts areas through the square metre, unit 2 of R.array.area. The units, in that array's
 * order: 0 cm², 1 ft², 2 m², 3 in², 4 acre, 5 hectare; each factor is exact (the inch is 2.54 cm,
 * the acre 43,560 ft²).
 */
class AreaUnitConverter {

    fun fromSquareCentimeters(v: Double) = v / 10_000

    fun fromSquareFeet(v: Double) = v * SQUARE_FOOT

    fun fromSquareInches(v: Double) = v * SQUARE_INCH

    fun fromAcres(v: Double) = v * ACRE

    fun fromHectares(v: Double) = v * 10_000

    fun toSquareCentimeters(v: Double) = v * 10_000

    fun toSquareFeet(v: Double) = v / SQUARE_FOOT

    fun toSquareInches(v: Double) = v / SQUARE_INCH

    fun toAcres(v: Double) = v / ACRE

    fun toHectares(v: Double) = v / 10_000

    private companion object {
        /**
         * This is 0.3048 m squared; for example toSquareFeet(1.0) is about 10.764.
         */
        const val SQUARE_FOOT = 0.09290304
        const val SQUARE_INCH = 0.00064516
        const val ACRE = 4046.8564224
    }
}
