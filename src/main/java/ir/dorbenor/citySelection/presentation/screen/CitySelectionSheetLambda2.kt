package ir.dorbenor.citySelection.presentation.screen

import ir.dorbenor.citySelection.presentation.viewmodel.CitySelectionViewModel

/**
 * A lambda function that sets the visibility of an informational dialog in the city selection screen.
 * This can be used as a callback for components that need to show or hide information dialogs.
 *
 * @param citySelectionViewModel The ViewModel that manages the city selection state
 * @param type 0 hides the dialog, any other value shows it
 */
class CitySelectionSheetLambda2(
    private val citySelectionViewModel: CitySelectionViewModel,
    private val type: Int,
) : () -> Unit {

    /**
     * Hides the information dialog when [type] is 0, otherwise shows it.
     */
    override fun invoke() {
        // Only 0 hides the dialog. Every other value, including negative ones, shows it, so each
        // call sets a fixed state and never toggles.
        when (type) {
            0 -> citySelectionViewModel.setInfoDialogVisibility(false)
            else -> citySelectionViewModel.setInfoDialogVisibility(true)
        }
    }
}
