package ir.dorbenor.payment.presentation.screen.afterpayment

import androidx.lifecycle.viewModelScope
import ir.dorbenor.payment.presentation.viewModel.AfterPaymentViewModel
import ir.dorbenor.payment.presentation.viewModel.AfterPaymentViewModelFetchPaymentResult1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AfterPaymentScreenEffect(
    private val viewModel: AfterPaymentViewModel,
    private val invoiceNumber: String?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The fetch runs only for a non-null invoiceNumber. It launches in viewModelScope, not the
     * given scope, so its lifetime follows the view model rather than this effect.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        invoiceNumber?.let {
            viewModel.viewModelScope.launch(
                block = AfterPaymentViewModelFetchPaymentResult1(viewModel, it, null)
            )
        }
    }
}
