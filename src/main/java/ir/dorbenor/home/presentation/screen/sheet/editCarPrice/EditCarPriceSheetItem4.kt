/*
 * Renders the car info section as a lazy list item, drawn as an extension of the captured box
 * scope with the given open flag and the shared car price state. VIN and national code edits go
 * straight to the view model's handlers, while the VIN information button calls the supplied
 * callback. The list item scope given to invoke is not used, and an integer variant selects a
 * branch.
 */
package ir.dorbenor.home.presentation.screen.sheet.editCarPrice

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ir.dorbenor.carService.presentation.carPrice.viewModel.EditCarPriceSheetViewModel
import ir.dorbenor.home.domain.entity.carPrice.state.CarPriceState

internal class EditCarPriceSheetItem4(
    private val boxScope: BoxScope,
    private val openCarInfoSection: Boolean,
    private val carPriceState: State<CarPriceState>,
    private val viewModel: EditCarPriceSheetViewModel,
    private val onVinInformationButtonPressed: () -> Unit,
    private val variant: Int
) : @Composable (LazyItemScope) -> Unit {
    // Each variant wires the section to its own view model callbacks
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // The variant is matched as 0, 1 or any other value, and the handlers are method
        // references, so edits reach this view model instance directly.
        when (variant) {
            0 -> boxScope.CarInfoSectionComponent(
                openCarInfoSection = openCarInfoSection,
                carPriceState = carPriceState,
                onVinNumberChanged = viewModel::onVinNumberChanged,
                onNationalCodeChanged = viewModel::onNationalCodeChanged,
                onVinInformationButtonPressed = onVinInformationButtonPressed,
            )

            1 -> boxScope.CarInfoSectionComponent(
                openCarInfoSection = openCarInfoSection,
                carPriceState = carPriceState,
                onVinNumberChanged = viewModel::onVinNumberChanged,
                onNationalCodeChanged = viewModel::onNationalCodeChanged,
                onVinInformationButtonPressed = onVinInformationButtonPressed,
            )

            else -> boxScope.CarInfoSectionComponent(
                openCarInfoSection = openCarInfoSection,
                carPriceState = carPriceState,
                onVinNumberChanged = viewModel::onVinNumberChanged,
                onNationalCodeChanged = viewModel::onNationalCodeChanged,
                onVinInformationButtonPressed = onVinInformationButtonPressed,
            )
        }
    }

}
