package ir.dorbenor.home.presentation.screen

import androidx.lifecycle.viewModelScope
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel
import kotlinx.coroutines.launch

/**
 * Collapses one car-select item by removing its index from the UI state's expanded list. The new
 * state is pushed from a coroutine in viewModelScope, and a null or non-expanded index does
 * nothing.
 */
internal class HomeScreenCollapseCarSelectItem(
    private val homeViewModel: HomeViewModel
) : (index: Int?) -> Unit {
    override fun invoke(index: Int?) {
        // Only collapse items that are currently expanded
        if (index != null && homeViewModel.uiState.value.expandedCarSelectItems.contains(index)) {
            val updated = homeViewModel.uiState.value.expandedCarSelectItems.toMutableList()
            // Kotlin's remove takes an element, so this removes the entry equal to index, not the
            // entry at that position.
            updated.remove(index)
            val newState =
                homeViewModel.uiState.value.copy(expandedCarSelectItems = updated)
            homeViewModel.viewModelScope.launch {
                homeViewModel.updateUiState(newState)
            }
        }
    }
}
