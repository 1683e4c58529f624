/*
 * Sheet state whose selection starts null, whose list starts as UiState.Empty and whose confirm
 * button starts disabled.
 */
package ir.dorbenor.carService.domain.entities.carPrice.state

import ir.dorbenor.core.domain.UiState

data class ReminderSheetData(
    val selectedItem: CarPriceItemModel? = null,
    val list: UiState = UiState.Empty,
    val isConfirmButtonEnabled: Boolean = false,
)
