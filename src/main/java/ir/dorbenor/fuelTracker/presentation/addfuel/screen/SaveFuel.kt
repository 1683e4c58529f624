/*
 * Hides the keyboard, then saves the form: an existing entry is updated when an id is present,
 * otherwise a new entry is added.
 */
package ir.dorbenor.fuelTracker.presentation.addfuel.screen

import androidx.compose.ui.platform.SoftwareKeyboardController
import ir.dorbenor.fuelTracker.presentation.fuelList.viewModel.FuelTrackerViewModel

class SaveFuel(
    private val keyboard: SoftwareKeyboardController?,
    private val fuelId: String?,
    private val viewModel: FuelTrackerViewModel ,
) {
    suspend operator fun invoke() {
        keyboard?.hide()
        if (fuelId != null)
            viewModel.updateFuel()
        else
            viewModel.addFuel()
    }
}
