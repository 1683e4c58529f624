package ir.dorbenor.payment.presentation.screen.afterpayment

import ir.dorbenor.payment.presentation.viewModel.AfterPaymentViewModel
import kotlinx.coroutines.CoroutineScope

class AfterPaymentScreenEffect(
    private val viewModel: AfterPaymentViewModel,
    private val invoiceNumber: String?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The fetch runs only for a non-null invoiceNumber. fetchPaymentResult launches in
     * viewModelScope, not the given scope, so its lifetime follows the view model rather than this effect.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        invoiceNumber?.let {
            viewModel.fetchPaymentResult(it)
        }
    }
}
