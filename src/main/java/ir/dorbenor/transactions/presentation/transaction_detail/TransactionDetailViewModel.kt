/*
 * Loads one transaction's detail page by page and publishes it through one state flow. Each fetch
 * marks the detail as loading, asks the repository for the current page, maps the outcome to a UI
 * state, and then advances the page counter.
 */
package ir.dorbenor.transactions.presentation.transaction_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.dorbenor.core.domain.entity.ApiErrorBody
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.DataResultMapper
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.transactions.domain.entity.TransactionDetailResponse
import ir.dorbenor.transactions.domain.repository.TransactionsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class TransactionDetailViewModel(
    val transactionsRepository: TransactionsRepository,
    val dataResultMapper: DataResultMapper,
) : ViewModel() {

    /**
     * Holds both the detail state and the page number that the next fetch reads.
     */
    val uiState = MutableStateFlow(TransactionDetailUiState())

    suspend fun fetchTransactionDetail(transactionId: Int) {
        viewModelScope.launch {
            uiState.emit(uiState.value.copy(detail = UiState.Loading))
        }
        // The page is read before the increment below, so the first call uses the page set by
        // TransactionDetailUiState's default.
        val result = transactionsRepository
            .fetchTransactionDetail(
                transactionId,
                uiState.value.page,
            )

        // Map the repository result to a UI state; a missing result is shown as empty.
        val detail: UiState<TransactionDetailResponse> = when (result) {
            is DataResult.Success -> UiState.Success(result.value)
            is DataResult.Error -> UiState.Error(result.errorBody as ApiErrorBody)
            null -> UiState.Empty
        }
        viewModelScope.launch {
            uiState
                .emit(
                    uiState.value.copy(detail = detail),
                )
        }

        // The page advances on every call, whether the fetch succeeded, failed or returned null.
        viewModelScope.launch {
            uiState.emit(
                uiState.value.copy(
                    page = uiState.value.page.inc(),
                ),
            )
        }
    }
}
