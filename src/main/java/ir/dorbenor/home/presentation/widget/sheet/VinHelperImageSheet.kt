/*
 * Shows a bottom sheet with a picture and a line of text on where to find the VIN. It holds no
 * state: the caller owns visibility, and both an outside tap and the header's close call
 * dismissSheet.
 */
package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetTemplate
import ir.dorbenor.core.presentation.widget.bottom_sheet.CustomBottomSheetHeader
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.mycarapp.R

/**
 * Shows where the VIN stands on the car's documents while a plate is added or edited.
 */
@Composable
fun BoxScope.VinHelperImageSheet(
    visible: Boolean,
    dismissSheet: () -> Unit,
) {
    // Shared by the image and the text as padding on all sides.
    val padding = LocalDimensions.current.paddingLarge
    BottomSheetTemplate(isVisible = visible, onOutsidePressed = dismissSheet) {
        CustomBottomSheetHeader("شماره VIN", onClosePressed = dismissSheet)
        // The picture has no content description, so screen readers skip it and rely on the text
        // below.
        Image(
            painter = painterResource(R.drawable.ic_vin_code),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().padding(padding),
        )
        RTLText(
            text = "شماره VIN را از کارت خودرو یا سند آن وارد کنید.",
            modifier = Modifier.fillMaxWidth().padding(padding),
        )
    }
}
