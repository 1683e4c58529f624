/*
 * Picks one of several error or retry composables by an integer type code and passes the same
 * onRetry callback to whichever view it chooses.
 */
package ir.dorbenor.core.presentation.widget.error

import androidx.compose.runtime.Composable
import ir.dorbenor.core.presentation.widget.dialog.VinHintDialog
import ir.dorbenor.policePenalty.presentation.widget.PolicePenaltyWarningDialog
import ir.dorbenor.home.presentation.screen.widget.carbox.error.CarBoxItemError

@Composable
fun ErrorViewRetry(
    type: Int,
    onRetry: () -> Unit
) {
    // Codes 0 to 5 each map to one fixed view. Any other value, including a negative one, falls to
    // ErrorPaymentTypeContent, so type 7 shows that view.
    when(type) {
        0 -> ErrorView(onRetry)
        1 -> EmptyMileage(onRetry)
        2 -> CarPriceDetailError(onRetry)
        3 -> VinHintDialog(onRetry)
        4 -> PolicePenaltyWarningDialog(onRetry)
        5 -> CarBoxItemError(onRetry)
        else -> ErrorPaymentTypeContent(onRetry)
    }
}
