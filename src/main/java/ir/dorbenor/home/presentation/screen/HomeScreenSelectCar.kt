/*
 * Callback that makes a car the current one. When the car's id differs from the first car in
 * carsInfo, it launches a view-model coroutine that stores that id.
 */
package ir.dorbenor.home.presentation.screen

import androidx.lifecycle.viewModelScope
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel
import ir.dorbenor.home.presentation.viewmodel.HomeViewModelStoreCurrentCarId1
import kotlinx.coroutines.launch

class HomeScreenSelectCar(private val homeViewModel: HomeViewModel) : (Car) -> Unit {
    override fun invoke(car: Car) {
        // The !! throws NullPointerException for a car that has no id.
        val intValue = car.id!!
        // Selecting the car that is already current launches nothing.
        if (homeViewModel.uiState.value.carsInfo.first?.id != intValue) {
            homeViewModel.viewModelScope.launch(block = HomeViewModelStoreCurrentCarId1(homeViewModel, intValue))
        }
    }
}
