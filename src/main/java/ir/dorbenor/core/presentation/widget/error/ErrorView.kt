package ir.dorbenor.core.presentation.widget.error

import androidx.compose.runtime.Composable
import widgets.AppComponents.CarPriceDetailError
import widgets.AppComponents.VinHintDialog
import app.components.ButtonComponents.PolicePenaltyWarningDialog
import carassist.CarAssistComponents.CarBoxItemError
import carassist.CarAssistComponents.ErrorPaymentTypeContent
import texts.RtlTextKt.ErrorView
import texts.RtlTextKt.EmptyMileage

@Composable
fun ErrorViewRetry(
    type: Int,
    onRetry: () -> Unit
) {
    // Any type outside 0 to 5, negatives included, shows ErrorPaymentTypeContent. Every branch
    // gets the same onRetry.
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
