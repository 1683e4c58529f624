package ir.dorbenor.clearance.presenetation.viewModel

import ir.dorbenor.core.domain.UiState

/**
 * An immutable snapshot, so every change has to replace it through copy.
 */
data class ClearanceUiState(
    val carsInfo: Pair<Any?, Any?>,
    val currentNationalCode: String,
    val currentVinNumber: String,
    val isShownChoseCarsBottomSheet: Boolean,
    val paginationCount: Int,
    val clearance: UiState<Any?>,
    val requestClearance: UiState<Any?>,
    val isShownClearancePayment: Boolean,
)
