/*
 * Loads one fuel record by id and prepares edit mode: its fields prefill the add-fuel form in the
 * UI state, then the record goes to setFuelToEdit, while errors go to handleErrorState.
 */
package ir.dorbenor.fuelTracker.presentation.fuelList.viewModel

import androidx.lifecycle.viewModelScope
import ir.dorbenor.core.domain.DataResult

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun FuelTrackerViewModel.fetchFuel(fuelId: String) {
    viewModelScope.launch {
        // fuelId must be a decimal integer string, or toInt throws NumberFormatException inside
        // the coroutine.
        val fuelIdInt = fuelId.toInt()
        when (val result = fuelRepository.fetchFuel(fuelIdInt)) {
            is DataResult.Error -> handleErrorState(result.errorBody)
            is DataResult.Success -> {
                val responseEntity = result.value

                // A missing total price becomes 0, and a missing formatted price or mileage
                // becomes empty text.
                uiState.update {
                    it.copy(
                        addFuelData = it.addFuelData.copy(
                            fuelPrice = responseEntity.data.fuelTotalPrice ?: 0,
                            fuelPricePersian = responseEntity.data.fuelTotalPriceFormatted ?: "",
                            liter = responseEntity.data.fuelLiter.toString(),
                            mileage = responseEntity.data.mileage?.toString() ?: ""
                        ),
                        fuelModelForEdit = responseEntity.data
                    )
                }

                setFuelToEdit(responseEntity.data)
            }
            else -> {}
        }
    }
}
