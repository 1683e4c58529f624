/*
 * Fetches fuel prices remotely and stores them as the success value in the second slot of the
 * price pair in UI state. It then preselects the first price for both the current selection and
 * the add-fuel form. Errors go only to the shared error handler.
 */
package ir.dorbenor.fuelTracker.presentation.fuelList.viewModel

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelPriceModel
import ir.dorbenor.fuelTracker.data.dataSource.remote.FuelRemoteDataSourceImpl
import ir.dorbenor.fuelTracker.data.repository.FuelRepositoryImpl

internal suspend fun FuelTrackerViewModel.fetchFuelPrices() {
    val result = ((fuelRepository as FuelRepositoryImpl).fuelRemoteDataSource as FuelRemoteDataSourceImpl).fetchFuelPrices()
    when (result) {
        is DataResult.Error -> {
            handleErrorState(result.errorBody)
        }
        is DataResult.Success -> {
            uiState.emit(
                uiState.value.copy(
                    fuelPricesModel = uiState.value.fuelPricesModel.copy(second = UiState.Success(result.value)),
                )
            )
            (result.value.data as List<FuelPriceModel>).firstOrNull()?.let {
                // An empty price list skips this block, so the previous selection stays untouched.
                setSelectedFuelPrice(it)
                updateAddFuelState(
                    selectedFuelPriceModel = it
                )
            }
        }
    }
}
