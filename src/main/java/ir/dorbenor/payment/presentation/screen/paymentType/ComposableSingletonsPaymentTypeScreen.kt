/*
 * Provides a composable lambda for a lazy list header that draws a full-width row holding a themed
 * title, then a fixed 16dp gap, with colors and typography read from composition locals when it
 * composes.
 */
package ir.dorbenor.payment.presentation.screen.paymentType

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography

import ir.dorbenor.core.presentation.widget.RTLText

// Header item of the payment type list: right-aligned title followed by a spacer.
val `lambda-1`: @Composable (LazyItemScope.() -> Unit) = {
    Row(
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top,
        modifier = Modifier.fillMaxWidth()
    ) {
        // Arrangement.End pushes the text to the row's end edge, which is the right side under
        // left-to-right layout direction; Alignment.Top only matters if the row grows taller than
        // the text.
        RTLText(
            text = "روش پرداخت خود را انتخاب کنید:",
            style = LocalTypography.current.title,
            color = LocalColors.current.iTextColor
        )
    }
    Spacer(modifier = Modifier.requiredSize(16.dp))
}
