/*
 * Mirrors each car price emission into the sheet header's car image, name and build year through
 * updateUiState, for as long as the view model scope lives.
 */
package ir.dorbenor.fuelTracker.presentation.fuelList.viewModel

import androidx.lifecycle.viewModelScope
import ir.dorbenor.fuelTracker.presentation.model.CarInfoForSheetHeaderModel

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Collects car price information from [carPriceUseCase] and updates the [uiState].
 */
fun FuelTrackerViewModel.collectCarPriceInfo() {
    viewModelScope.launch {
        // Null price inquiry info or car info leaves the matching header field null rather than
        // stopping collection.
        carPriceUseCase.carPriceFlow.collectLatest { data ->
            updateUiState(
                carInfoForSheetHeader = CarInfoForSheetHeaderModel(
                    carImage = data.carPriceData.priceInquiryInfo?.car?.image,
                    carName = data.carPriceData.carInfo.value?.model,
                    carBuildYear = data.carPriceData.carInfo.value?.buildYear
                ),
            )
        }
    }
}
