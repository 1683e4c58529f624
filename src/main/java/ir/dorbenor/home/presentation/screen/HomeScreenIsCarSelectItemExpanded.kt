/*
 * Predicate paired with HomeScreenExpandCarSelectItem that reports whether a car id is in the UI
 * state's expandedCarSelectItems.
 */
package ir.dorbenor.home.presentation.screen

import ir.dorbenor.home.presentation.viewmodel.HomeViewModel

class HomeScreenIsCarSelectItemExpanded(
    private val homeViewModel: HomeViewModel
) : (Int?) -> Boolean {
    override fun invoke(carId: Int?): Boolean {
        val intValue = carId
        var result = false
        // A null id always gives false.
        if (intValue != null) {
            if (homeViewModel.uiState.value.expandedCarSelectItems.contains(intValue)) {
                result = true
            }
        }
        return result
    }
}
