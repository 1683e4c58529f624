package ir.dorbenor.citySelection.presentation.screen

import ir.dorbenor.citySelection.presentation.viewmodel.CitySelectionViewModel

/**
 * A suspending lambda that handles dialog dismissal logic for the city selection screen.
 *
 * This class acts as a bridge between UI events and the ViewModel state management
 * for hiding informational dialogs.
 *
 * @param citySelectionViewModel The ViewModel that controls the city selection state
 */
class CitySelectionSheetLambda3(private val citySelectionViewModel: CitySelectionViewModel) :
    suspend () -> Unit {

    /**
     * Hides the information dialog by setting its visibility state to false.
     */
    override suspend fun invoke() {
        // The same call is made from the non-suspending lambda, so this body never suspends, and
        // repeated calls keep the dialog hidden.
        citySelectionViewModel.setInfoDialogVisibility(false)
    }
}
