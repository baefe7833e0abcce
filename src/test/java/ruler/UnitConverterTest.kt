/*
 * Checks UnitConverter's conversions from metres against known factors, each within a tolerance
 * below the last digit given, because Float arithmetic rounds; for example, 1.234 m must give 1234
 * mm within 0.001.
 */
package ruler

import org.junit.Assert.assertEquals
import org.junit.Test
import utils.UnitConverter

/** The AR tape's lengths, measured in metres, in each unit the unit list offers. */
class UnitConverterTest {

    @Test
    fun metresConvertToEachLengthUnit() {
        val c = UnitConverter()
        assertEquals(1234f, c.toMillimeters(1.234f), 1e-3f)
        assertEquals(123.4f, c.toCentimeters(1.234f), 1e-4f)
        assertEquals(12.34f, c.toDecimeters(1.234f), 1e-5f)
        assertEquals(1.5f, c.toKilometers(1500f), 1e-6f)
        assertEquals(39.3701f, c.toInches(1f), 1e-4f)
        assertEquals(3.28084f, c.toFeet(1f), 1e-5f)
        assertEquals(1.09361f, c.toYards(1f), 1e-5f)
        assertEquals(1f, c.toMiles(1609.344f), 1e-6f)
    }
}
