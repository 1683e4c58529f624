/*
 * Keeps the first license section to at most maxLength characters, rechecks the license on each
 * accepted edit, and restores the placeholder once the section is emptied.
 */
package ir.dorbenor.onBoarding.license.presentation.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

// Accepts at most maxLength digits; a blank section shows the placeholder dashes
internal class LicenseFirstSectionChangeHandler(
    private val firstSectionValue: MutableState<String>,
    private val checkLicenseStatus: (String) -> Unit,
    private val licenseValue: State<String>,
    private val maxLength: Int,
    private val placeholder: String,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Dashes are stripped before counting, so with maxLength 2 the input "-1" counts as 1;
        // longer input is dropped and the previous value stays.
        if (value.replace("-", "").length <= maxLength) {
            firstSectionValue.value = value.replace("-", "")
            checkLicenseStatus(licenseValue.value)
            if (value.replace("-", "").isBlank())
                firstSectionValue.value = placeholder
        }
    }
}
