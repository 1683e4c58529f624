package ir.dorbenor.payment.presentation.widget

import androidx.compose.runtime.Composable
import composables.TextInputPlaceHolder

/**
 * Renders only the shared text-input placeholder; it takes no parameters and holds no state.
 */
@Composable
fun DiscountBottomSheetPlaceholder() {
    TextInputPlaceHolder()
}
