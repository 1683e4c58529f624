/*
 * Loads fuel prices from the remote source, then loads one fuel by its id. The price fetch gates
 * the fuel fetch, so on error the body goes only to the shared error handler and nothing more is
 * loaded.
 */
package ir.dorbenor.fuelTracker.presentation.fuelList.viewModel

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.fuelTracker.data.dataSource.remote.FuelRemoteDataSourceImpl
import ir.dorbenor.fuelTracker.data.repository.FuelRepositoryImpl

// fetch fuel prices, then load the fuel with the given id
internal suspend fun FuelTrackerViewModel.fetchFuelData(fuelId: String) {
    val result = ((fuelRepository as FuelRepositoryImpl).fuelRemoteDataSource as FuelRemoteDataSourceImpl).fetchFuelPrices()
    when (result) {
        is DataResult.Error -> {
            handleErrorState(result.errorBody)
        }
        is DataResult.Success -> {
            uiState.emit(
                uiState.value.copy(
                    fuelPricesModel = uiState.value.fuelPricesModel.copy(second = UiState.Success(result.value))
                )
            )
            // Runs after the prices are emitted, so state already holds them when the fuel fetch
            // starts.
            fetchFuel(fuelId = fuelId)
        }
    }
}
