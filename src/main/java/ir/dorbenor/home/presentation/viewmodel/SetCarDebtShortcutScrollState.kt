/*
 * Records in the home sheet state whether the car-debts shortcut scroll was logged.
 */
package ir.dorbenor.home.presentation.viewmodel

import kotlinx.coroutines.flow.update

internal suspend fun HomeViewModel.setCarDebtShortcutScrollState(value: Boolean) {
    val sheetsState = _mutableState.value.homeSheetsState.copy(
        isCarDebtsShortCutScrollLogged = value
    )
    // Every other state field carries over unchanged.
    val newState = _mutableState.value.copy(homeSheetsState = sheetsState)
    _mutableState.update { newState }
}
