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
 * A table of the features the server turned on or off. The rows only show the values; the button
 * at the bottom opens the bug-report sheet.
 */
@Composable
fun BoxScope.FeatureAvailabilityModificationSheet(
    isVisible: Boolean,
    onDismissed: () -> Unit,
    featureAvailability: FeatureAvailability,
    onReportBugOrProvideSuggestionsClicked: () -> Unit,
) {
    BottomSheetTemplate(isVisible = isVisible, onOutsidePressed = onDismissed) {
        CustomBottomSheetHeader("امکانات فعال", onClosePressed = onDismissed)
        with(featureAvailability) {
            listOf(
                "referralDiscount" to referralDiscount,
                "discountCode" to discountCode,
                "introductionToFriends" to introductionToFriends,
                "freewayAutoPay" to freewayAutoPay,
                "tehranAutoPay" to tehranAutoPay,
                "citySelection" to citySelection,
                "myTehranReservation" to myTehranReservation,
                "nationalCodeInCar" to nationalCodeInCar,
                "manualModification" to manualModification,
                "sendLogsToSentry" to sendLogsToSentry,
            )
        }.forEach { (title, isChecked) ->
            FeatureAvailabilityModificationSheetTableRow(title = title, isChecked = isChecked, onToggled = {})
        }
        CustomOutlinedButton(
            text = "گزارش خطا یا پیشنهاد",
            onClick = onReportBugOrProvideSuggestionsClicked,
            modifier = Modifier.padding(LocalDimensions.current.paddingLarge),
        )
    }
}
