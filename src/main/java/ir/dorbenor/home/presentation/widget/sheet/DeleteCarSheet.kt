/*
 * Builds the delete-car confirmation as a bottom sheet placed in the caller's Box. The caller owns
 * visibility through visible. The sheet only reports the user's choice through its two callbacks
 * and never hides itself.
 */
package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ir.dorbenor.core.presentation.util.LicenseUtil
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetTemplate
import ir.dorbenor.core.presentation.widget.bottom_sheet.CustomBottomSheetHeader
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.core.presentation.widget.button.CustomOutlinedButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions

/**
 * Asks before a car is deleted. Outside taps, the header's close and cancel all call
 * onCancelClicked; only the delete button calls onConfirmClicked.
 */
@Composable
fun BoxScope.DeleteCarSheet(
    visible: Boolean,
    carLicensePlate: String?,
    onCancelClicked: () -> Unit,
    onConfirmClicked: () -> Unit,
) {
    // One large padding value serves as outer padding for the text and the row, and as the gap
    // between the two buttons.
    val padding = LocalDimensions.current.paddingLarge
    BottomSheetTemplate(isVisible = visible, onOutsidePressed = onCancelClicked) {
        CustomBottomSheetHeader("حذف خودرو", onClosePressed = onCancelClicked)
        // A null plate leaves the plate part empty instead of printing null; a non-null plate is
        // formatted by LicenseUtil first.
        RTLText(
            text = "خودروی با پلاک ${carLicensePlate?.let(LicenseUtil::convertLicenseCodeToString).orEmpty()} حذف شود؟",
            modifier = Modifier.fillMaxWidth().padding(padding),
        )
        Row(
            modifier = Modifier.fillMaxWidth().padding(padding),
            horizontalArrangement = Arrangement.spacedBy(padding),
        ) {
            // Equal weights split the row's width evenly between cancel and delete, whatever the
            // lengths of their labels.
            CustomOutlinedButton(text = "انصراف", onClick = onCancelClicked, modifier = Modifier.weight(1f))
            CustomFillButton(
                text = "حذف",
                onClick = onConfirmClicked,
                modifier = Modifier.weight(1f),
                fillColor = LocalColors.current.iRedDark,
            )
        }
    }
}
