package ir.dorbenor.home.domain.entity.carPrice.state

import ir.dorbenor.core.domain.UiState

/**
 * Represents the state for the reminder bottom sheet.
 *
 * Holds the list of available items, the currently selected item, and the enabled state
 * of the confirmation button.
 *
 * @property selectedItem The item that the user has currently selected from the list.
 * @property list The list of items to be displayed for selection, encapsulated in a [UiState] wrapper.
 * @property isConfirmButtonEnabled Flag to control the enabled state of the confirmation button.
 */
data class ReminderSheetData(
    val selectedItem: CarPriceItemModel? = null,
    val list: UiState<*> = UiState.Empty,
    val isConfirmButtonEnabled: Boolean = false,
)
