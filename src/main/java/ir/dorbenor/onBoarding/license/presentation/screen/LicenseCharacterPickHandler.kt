/*
 * Turns a tap in one row of the license character sheet into a character: the row selects one of
 * five LicenseUtil maps, the tapped index selects a value from it, that value is stored in
 * licenseCharacterCode, and the sheet is dismissed.
 */
package ir.dorbenor.onBoarding.license.presentation.screen

import androidx.compose.runtime.MutableState
import ir.dorbenor.core.presentation.util.LicenseUtil

// Picks a character from one row (0..4) of the license character sheet
internal class LicenseCharacterPickHandler(
    private val dismissCharacterSheet: () -> Unit,
    private val licenseCharacterCode: MutableState<String>,
    private val row: Int,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // Any row outside 0 through 3, including negative values, uses the fifth row's map.
        val rowValues = when (row) {
            0 -> LicenseUtil.licenseCharacterFirstRowMap.values
            1 -> LicenseUtil.licenseCharacterSecondRowMap.values
            2 -> LicenseUtil.licenseCharacterThirdRowMap.values
            3 -> LicenseUtil.licenseCharacterFourthRowMap.values
            else -> LicenseUtil.licenseCharacterFifthRowMap.values
        }
        licenseCharacterCode.value = rowValues.elementAt(index) as String
        dismissCharacterSheet()
    }
}
