package ir.dorbenor.home.presentation.screen

import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

/**
 * Callback that, given a car, toggles the delete-car sheet's visibility for that car on the view
 * model.
 */
class HomeScreenDeleteCarSheet(private val homeViewModel: HomeViewModel) : (Car) -> Unit {
    override fun invoke(car: Car) {
        homeViewModel.toggleDeleteCarSheetVisibility(car)
    }
}
