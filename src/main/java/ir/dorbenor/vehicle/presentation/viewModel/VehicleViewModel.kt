/*
 * Keeps the vehicle list screen state and reloads it from the remote data source when the search
 * text or brand selection changes. Init loads an unfiltered list, then watches the search text:
 * once it has been stable for 1500 ms and differs from the last value, non-blank text runs a
 * filtered search and blank text reloads everything. A successful fetch replaces only the vehicles
 * field, and a failed one changes nothing.
 */
package ir.dorbenor.vehicle.presentation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.vehicle.data.repository.VehicleRepositoryImpl
import ir.dorbenor.vehicle.domain.entity.VehicleBrandEntity
import ir.dorbenor.vehicle.domain.entity.VehicleEntity
import ir.dorbenor.vehicle.domain.repository.VehicleRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class VehicleViewModel(
    val vehicleRepository: VehicleRepository
) : ViewModel() {

    /**
     * Brand and model are pairs whose Boolean flag decides whether their id is sent as a filter;
     * both start unflagged and empty.
     */
    val uiState: MutableStateFlow<VehicleState> = MutableStateFlow(
        VehicleState(
            vehicles = UiState.Loading,
            selectedBrand = false to null,
            selectedModel = false to null
        )
    )

    val searchQueryText = MutableStateFlow("")

    /**
     * Lets a new searchQuery call cancel the pending one, so a slower earlier search can't
     * overwrite newer results.
     */
    private var searchJob: Job? = null

    init {
        fetchVehicles()

        viewModelScope.launch {
            searchQueryText
                .debounce(1500L)
                .distinctUntilChanged()
                .collectLatest { value ->
                    if (value.isNotBlank()) searchQuery(value)
                    else fetchVehicles()
                }
        }
    }

    private fun fetchVehicles() {
        viewModelScope.launch {
            // Requires the injected repository to be VehicleRepositoryImpl; three nulls request no
            // filter at all.
            val result = (vehicleRepository as VehicleRepositoryImpl).vehicleRemoteDataSource
                .fetchVehicles(null, null, null)
            // Errors leave the current state untouched
            if (result is DataResult.Success) updateResponse(result.value)
        }
    }

    private fun updateResponse(vehicles: VehicleEntity) {
        viewModelScope.launch {
            uiState.emit(uiState.value.copy(vehicles = UiState.Success(vehicles)))
        }
    }

    fun resetBrand() {
        // Keeps the brand but clears its flag, so later searches omit its id; a null selection
        // stays null.
        val newValue = uiState.value.selectedBrand?.copy(first = false)
        searchQueryText.value = ""
        viewModelScope.launch {
            uiState.emit(uiState.value.copy(selectedBrand = newValue))
        }
        searchQuery(null)
    }

    fun searchQuery(text: String?) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // For example, true paired with a brand of id 5 sends brandId 5, while false paired
            // with the same brand sends null.
            val brandId = if (uiState.value.selectedBrand?.first == true)
                uiState.value.selectedBrand?.second?.id else null

            val modelId = if (uiState.value.selectedModel?.first == true)
                uiState.value.selectedModel?.second?.id else null

            val result = (vehicleRepository as VehicleRepositoryImpl).vehicleRemoteDataSource
                .fetchVehicles(brandId, modelId, text)
            if (result is DataResult.Success) updateResponse(result.value)
        }
    }

    /**
     * Only stores the selection; results change on the next search.
     */
    fun setVehicleBrand(newValue: Pair<Boolean, VehicleBrandEntity?>) {
        viewModelScope.launch {
            uiState.emit(uiState.value.copy(selectedBrand = newValue))
        }
    }

}
