package ir.dorbenor.fuelTracker.presentation.fuelList.viewModel

import androidx.lifecycle.viewModelScope
import ir.dorbenor.core.data.repository.CarRepositoryImpl
import ir.dorbenor.core.domain.DataResult

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Collects car data from [carRepository]'s cars info flow.
 * When a car is present and its data was loaded successfully, stores it in the [uiState],
 * shows the loading state and fetches the fuels.
 */
fun FuelTrackerViewModel.collectCarsData() {
    viewModelScope.launch {
        (carRepository as CarRepositoryImpl).carsInfoFlow
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(5000),
                initialValue = null
            )
            .filterNotNull()
            .collectLatest { carsData ->
                if (carsData.first == null || carsData.second !is DataResult.Success) {
                    // Emissions with no car or a non-successful result are skipped, so the
                    // previous carsData and fuel list stay in place.
                    return@collectLatest
                }
                uiState.emit(uiState.value.copy(carsData = carsData))
                // Loading is shown before fetchFuels so the list reloads for the new car. A newer
                // car emission cancels this block.
                showLoading()
                fetchFuels()
            }
    }
}
