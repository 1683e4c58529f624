/*
 * Pairs a type label string with a UI state of any payload type.
 */
package ir.dorbenor.carService.presentation.homeScreen.util

import ir.dorbenor.core.domain.UiState

data class CarHomeDebtState(
    val type: String,
    val info: UiState<*>,
)
