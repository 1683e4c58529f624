package ir.dorbenor.home.presentation.screen

import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

/**
 * Callback that opens the add/update car sheet with the given car, so the sheet edits that car.
 */
class HomeScreenEditCarSheet(private val homeViewModel: HomeViewModel) : (Car) -> Unit {
    override fun invoke(car: Car) {
        homeViewModel.setAddUpdateCarSheetVisibilityTo(true, car)
    }
}
