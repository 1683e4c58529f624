/*
 * Holds the state of the transaction detail screen: the loading, success or error state of the
 * fetched details, and the page number to request next.
 */
package ir.dorbenor.transactions.presentation.transactionDetail

import ir.dorbenor.core.domain.UiState
import ir.dorbenor.transactions.domain.entity.TransactionDetailResponse

data class TransactionDetailUiState(
    val detail: UiState<TransactionDetailResponse>,
    val page: Int,
)
