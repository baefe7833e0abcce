/*
 * Reordering the constants changes pos; renaming them changes the stored names.
 */
package utils

/** The ten kinds of code; the name is what is stored, pos is what the create screen is opened with. */
enum class QrType {
    Address, Email, Product, URL, Text, GEO, Contact, SMS, Calendar, WIFI;

    val pos: Int get() = ordinal
}
