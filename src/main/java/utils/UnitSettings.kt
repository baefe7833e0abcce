/*
 * Reads the saved unit choice through a LanguageHelper that each new instance creates from the
 * given context.
 */
package utils

import android.content.Context

/**
 * The length unit the user chose in the unit list ([LanguageHelper.saveSelectedUnitIndex] and
 * [LanguageHelper.saveSelectedUnit]): an index into R.array.length_unit and that unit's name.
 */
class UnitSettings(context: Context?) {

    private val helper = LanguageHelper(context)

    fun getUnitIndex(): Int = helper.selectedUnitIndex()

    fun getUnitName(): String = helper.selectedUnit()
}
