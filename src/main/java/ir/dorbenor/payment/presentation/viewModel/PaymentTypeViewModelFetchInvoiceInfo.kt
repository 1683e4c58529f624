package ir.dorbenor.payment.presentation.viewModel

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState

import kotlinx.coroutines.withContext

/**
 * Fetches invoice information from the remote data source and updates the UI state
 * with the payment data.
 *
 * Flow:
 * 1. Fetch invoice information from remote data source
 * 2. Handle success response:
 *    - Update UI state with payment data
 * 3. Handle error response:
 *    - Show error to the user
 *    - Update UI state to show error
 *
 */
internal suspend fun PaymentTypeViewModel.fetchInvoiceInfo(invoiceId: Int) {
    // Only the remote call runs on ioDispatcher; the branches below run back on the caller's
    // context.
    when (val dataResult = withContext(ioDispatcher) {
        fetchInvoiceInfoResponse(invoiceId)
    }) {
        is DataResult.Success -> {
            val invoiceData = dataResult.value
            val price =  invoiceData.data.price
            val paymentRequiredData = createPaymentRequiredData(
                invoiceId = invoiceId,
                amountToPay = price,
            )
            updateUiStateAfterPreparingPaymentRequiredData(paymentRequiredData = paymentRequiredData)
        }
        is DataResult.Error -> {
            // An error is reported twice: as an alert and as an Error state carrying the same
            // errorBody.
            showErrorAlert(dataResult.errorBody)
            val errorState = UiState.Error(dataResult.errorBody)
            updatePaymentRequiredData(errorState)
        }
    }
}
