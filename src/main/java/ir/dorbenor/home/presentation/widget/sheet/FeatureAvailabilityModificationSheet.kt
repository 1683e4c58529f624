/*
 * Shows the feature flags as rows of switches in a bottom sheet and rebuilds a whole
 * FeatureAvailability on each toggle. The flags are read into a boolean array and matched by index
 * to a list of titles. A toggle copies the array, sets one slot and passes the rebuilt object up.
 * The sheet keeps no state, so a change shows only once the caller passes in a new
 * featureAvailability.
 */
package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ir.dorbenor.core.domain.entity.FeatureAvailability
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetTemplate
import ir.dorbenor.core.presentation.widget.bottom_sheet.CustomBottomSheetHeader
import ir.dorbenor.core.presentation.widget.button.CustomOutlinedButton
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.home.presentation.widget.FeatureAvailabilityModificationSheetTableRow

/**
 * A table of the features the server turned on or off. A row's switch hands the features, with
 * that one changed, to onFeatureAvailabilityChanged; the button at the bottom opens the bug-report
 * sheet.
 */
@Composable
fun BoxScope.FeatureAvailabilityModificationSheet(
    isVisible: Boolean,
    onDismissed: () -> Unit,
    featureAvailability: FeatureAvailability,
    onFeatureAvailabilityChanged: (FeatureAvailability) -> Unit,
    onReportBugOrProvideSuggestionsClicked: () -> Unit,
) {
    BottomSheetTemplate(isVisible = isVisible, onOutsidePressed = onDismissed) {
        CustomBottomSheetHeader("امکانات فعال", onClosePressed = onDismissed)
        with(featureAvailability) {
            // The order here must match the titles below and the positions used in the rebuild;
            // both lists hold ten entries.
            val values = booleanArrayOf(referralDiscount, discountCode, introductionToFriends, freewayAutoPay, tehranAutoPay,
                citySelection, myTehranReservation, nationalCodeInCar, manualModification, sendLogsToSentry)
            // For example, toggling the fourth row, freewayAutoPay, sets v[3]. v[9] is passed
            // last, after currency and currencyFormatted, which are carried over unchanged.
            listOf(
                "referralDiscount", "discountCode", "introductionToFriends", "freewayAutoPay", "tehranAutoPay",
                "citySelection", "myTehranReservation", "nationalCodeInCar", "manualModification", "sendLogsToSentry",
            ).forEachIndexed { index, title ->
                FeatureAvailabilityModificationSheetTableRow(title = title, isChecked = values[index], onToggled = { isChecked ->
                    val v = values.copyOf().also { it[index] = isChecked }
                    onFeatureAvailabilityChanged(FeatureAvailability(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8],
                        currency, currencyFormatted, v[9]))
                })
            }
        }
        // The bug-report button sits below the table and only forwards the press; it does not
        // close the sheet.
        CustomOutlinedButton(
            text = "گزارش خطا یا پیشنهاد",
            onClick = onReportBugOrProvideSuggestionsClicked,
            modifier = Modifier.padding(LocalDimensions.current.paddingLarge),
        )
    }
}
