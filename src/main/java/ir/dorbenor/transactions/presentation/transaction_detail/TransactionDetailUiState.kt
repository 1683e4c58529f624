/*
 * Immutable screen state holding the detail's load status, which starts Empty, and a page number
 * that defaults to one.
 */
package ir.dorbenor.transactions.presentation.transaction_detail

import ir.dorbenor.core.domain.UiState
import ir.dorbenor.transactions.domain.entity.TransactionDetailResponse

data class TransactionDetailUiState(
    val detail: UiState<TransactionDetailResponse> = UiState.Empty,
    val page: Int = 1
)
