/*
 * Callback that marks a car's select item as expanded. It adds the car id to
 * expandedCarSelectItems in a copied UI state and hands that copy to a view-model coroutine to
 * apply.
 */
package ir.dorbenor.home.presentation.screen

import androidx.lifecycle.viewModelScope
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel
import ir.dorbenor.home.presentation.viewmodel.HomeViewModelOnExpandCarSelectItem1
import kotlinx.coroutines.launch

class HomeScreenExpandCarSelectItem(private val homeViewModel: HomeViewModel) : (Int?) -> Unit {
    override fun invoke(carId: Int?) {
        val intValue = carId
        if (intValue != null) {
            // A null id or an id already in the list does nothing, so each id is stored at most
            // once. For example, with [3], id 3 is skipped and id 5 gives [3, 5].
            if (!homeViewModel.uiState.value.expandedCarSelectItems.contains(intValue)) {
                val state = homeViewModel.uiState.value.expandedCarSelectItems.toMutableList()
                state.add(intValue)
                val state1 = homeViewModel.uiState.value.copy(expandedCarSelectItems = state)
                homeViewModel.viewModelScope.launch(block = HomeViewModelOnExpandCarSelectItem1(homeViewModel, state1))
            }
        }
    }
}
