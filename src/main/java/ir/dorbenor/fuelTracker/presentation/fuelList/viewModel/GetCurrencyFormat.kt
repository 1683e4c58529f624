/*
 * Reads the currency format from the app repository and copies it into UI state, leaving every
 * other field as it was.
 */
package ir.dorbenor.fuelTracker.presentation.fuelList.viewModel

import ir.dorbenor.core.data.repository.AppRepositoryImpl

internal suspend fun FuelTrackerViewModel.getCurrencyFormat() {
    val currencyFormat = (appRepository as AppRepositoryImpl).getCurrencyFormat()
    uiState.emit(
        uiState.value.copy(
            currencyFormat = currencyFormat
        )
    )
}
