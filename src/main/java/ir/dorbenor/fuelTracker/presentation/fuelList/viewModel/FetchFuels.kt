/*
 * Loads fuel records for the selected car's license from the remote source and rewrites each
 * submission timestamp through the calendar repository. The list is stored in UI state as Success,
 * Empty or Error. The car comes from the first slot of the cars info pair, so a car must be chosen
 * before this is called; with none it returns without touching state.
 */
package ir.dorbenor.fuelTracker.presentation.fuelList.viewModel

import ir.dorbenor.core.data.repository.CalendarRepositoryImpl
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelModel
import ir.dorbenor.fuelTracker.data.dataSource.remote.FuelRemoteDataSourceImpl
import ir.dorbenor.fuelTracker.data.repository.FuelRepositoryImpl
import ir.dorbenor.ticketing.domain.entity.ResponseEntity

import kotlinx.coroutines.flow.update

// fetch fuels from remote data source
internal suspend fun FuelTrackerViewModel.fetchFuels() {
    val currentState = uiState.value
    
    // Check if a car is selected
    val brandModel = currentState.carsInfo.first as Car? ?: return
    
    val vehicleNumber = brandModel.license
    
    val result = ((fuelRepository as FuelRepositoryImpl).fuelRemoteDataSource as FuelRemoteDataSourceImpl).fetchFuels(
        vehicleNumber
    )
    when (result) {
        is DataResult.Error -> {
            handleErrorState(result.errorBody)
            // Unlike the price fetches, the error is also written into the fuel list state,
            // replacing whatever list it held before.
            uiState.emit(
                uiState.value.copy(
                    fuelModels = UiState.Error(result.errorBody)
                )
            )
        }
        is DataResult.Success -> {
            val allFuelModels = (result.value.data as List<FuelModel>).map { fuelModel ->
                fuelModel.copy(
                    submittedAt = if (fuelModel.submittedAt != null) {
                        // The parsed date's epoch milliseconds are what the calendar conversion
                        // takes; a null timestamp stays null.
                        val timeInLong = dateFormatterUseCase.parseToDate(fuelModel.submittedAt).time
                        (calendarRepository as CalendarRepositoryImpl).convertGregorianToShortPersianTime(timeInLong)
                    } else {
                        null
                    }
                )
            }
            
            // An empty response becomes Empty rather than Success wrapping an empty list.
            val newState = if (allFuelModels.isEmpty()) {
                uiState.value.copy(
                    fuelModels = UiState.Empty
                )
            } else {
                uiState.value.copy(
                    fuelModels = UiState.Success(ResponseEntity(allFuelModels))
                )
            }
            uiState.update { newState }
        }
    }
}
