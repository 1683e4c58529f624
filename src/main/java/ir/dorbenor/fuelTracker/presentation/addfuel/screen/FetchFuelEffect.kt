/*
 * Starts loading screen data: the stored entry when an id is given, otherwise just fuel prices for
 * a new entry.
 */
package ir.dorbenor.fuelTracker.presentation.addfuel.screen

import androidx.lifecycle.viewModelScope
import ir.dorbenor.fuelTracker.presentation.fuelList.viewModel.FuelTrackerViewModel
import kotlinx.coroutines.launch

class FetchFuelEffect(
    private val fuelId: String?,
    private val viewModel: FuelTrackerViewModel,
) {
    /**
     * Returns immediately; loading runs in viewModelScope.
     */
    operator fun invoke() {
        if (fuelId != null)
            viewModel.viewModelScope.launch { viewModel.fetchFuelData(fuelId) }
        else
            viewModel.viewModelScope.launch { viewModel.fetchFuelPrices() }
    }
}
