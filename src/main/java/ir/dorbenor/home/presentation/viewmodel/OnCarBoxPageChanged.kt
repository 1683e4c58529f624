package ir.dorbenor.home.presentation.viewmodel

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

internal fun HomeViewModel.onCarBoxPageChanged(carId: Int?) {
    // A null car id is ignored, and no fetch is launched.
    val carXID = carId ?: return
    viewModelScope.launch {
        fetchHomeStructure(carId = carXID)
    }
}
