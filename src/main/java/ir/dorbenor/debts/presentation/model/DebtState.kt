/*
 * Holds a debt type with its DebtResponse wrapped in UiState, the item list, checkbox status,
 * price to pay and error flags.
 */
package ir.dorbenor.debts.presentation.model

import ir.dorbenor.core.domain.UiState
import ir.dorbenor.debts.domain.entity.debtResponse.DebtResponse

/**
 * The defaults give an empty, unchecked state, and confirmNeeded stays null until it is set.
 */
data class DebtState(
    val type: String,
    val info: UiState<DebtResponse> = UiState.Empty,
    val detailList: List<DebtDetailItemModel> = emptyList(),
    val checkboxStatus: IndeterminateCheckboxStatus = IndeterminateCheckboxStatus.Unchecked,
    val priceToPay: Int = 0,
    val hasError: Boolean = false,
    val confirmNeeded: Boolean? = null
)
