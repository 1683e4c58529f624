package ir.dorbenor.home.presentation.viewmodel

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun HomeViewModel.onCarBoxPageChanged(carId: Int?) {
    // A null car id is ignored, and no fetch is launched.
    val carXID = carId ?: return
    // The page's car becomes the current car that the screen, the switches and the sheets read.
    _mutableState.update {
        it.copy(homeContentData = it.homeContentData.copy(currentCar = it.homeContentData.homeContentItems[carXID]?.carData))
    }
    viewModelScope.launch {
        fetchHomeStructure(currentCarId = carXID)
    }
}
