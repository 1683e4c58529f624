/*
 * Renders the shared core text-input placeholder and takes no parameters or layout of its own.
 */
package ir.dorbenor.payment.presentation.widget

import androidx.compose.runtime.Composable
import ir.dorbenor.core.presentation.widget.TextInputPlaceHolder

@Composable
fun DiscountBottomSheetPlaceholder() {
    TextInputPlaceHolder()
}
