/*
 * Passes edits of kilometer, national code and VIN to the car price use case, loads sheet data on
 * request, and submits the form for the car held in `first` of the repository's current value.
 * Each call starts its own coroutine in viewModelScope, so these coroutines can run in any order
 * relative to each other.
 */
package ir.dorbenor.carService.presentation.carPrice.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.dorbenor.core.domain.repository.CarRepository
import ir.dorbenor.home.domain.usecase.carPrice.CarPriceUseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class EditCarPriceSheetViewModel(
    val carPriceUseCase: CarPriceUseCase,
    private val carRepository: CarRepository
) :
    ViewModel() {

    internal fun onKilometerValueChanged(kilometer: String) {
        // Input over six characters is dropped, so the use case keeps its last accepted value;
        // "1234567" is ignored.
        if (kilometer.length > 6) return
        viewModelScope.launch { carPriceUseCase.updateKilometerValue(kilometer) }
    }

    internal fun onNationalCodeChanged(nationalCode: String) {
        if (nationalCode.length > 10) return
        viewModelScope.launch { carPriceUseCase.updateNationalCode(nationalCode) }
    }

    internal fun onVinNumberChanged(vin: String) {
        if (vin.length > 17) return
        viewModelScope.launch { carPriceUseCase.updateVinNumber(vin) }
    }

    internal fun fetchSheetRequiredData() {
        viewModelScope.launch {
            // The two fetches run one after the other in the same coroutine, not in parallel.
            carPriceUseCase.fetchCarPriceDataIfNull()
            carPriceUseCase.fetchPriceConstantsIfNull()
        }
    }

    // Submits the form for the currently selected car, if there is one with a license
    internal fun onSubmitFormInfoAsync() = viewModelScope.async {
        // Reads the flow's current value once instead of collecting it, so later changes to the
        // cars do not affect this submission.
        val car = carRepository.carsInfoFlow.value.first
        val license = car?.license
        val carID = car?.id
        // If either value is missing, nothing is submitted and the returned Deferred still
        // completes.
        if (license != null && carID != null) {
            carPriceUseCase.onSubmitCarPriceForm(license, carID)
        }
    }

}
