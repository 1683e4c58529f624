/*
 * Renders the car price section as a lazy list item, with an integer variant choosing which view
 * model price handlers receive edits. The list item scope passed to invoke is not used. Instead,
 * the section is drawn as an extension of the captured box scope and reads car info from the
 * shared car price state. Picker requests go to the supplied callback in every variant.
 */
package ir.dorbenor.home.presentation.screen.sheet.editCarPrice

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ir.dorbenor.carService.presentation.carPrice.viewModel.EditCarPriceSheetViewModel
import ir.dorbenor.home.domain.entity.carPrice.state.CarPriceState

internal class EditCarPriceSheetItem3(
    private val boxScope: BoxScope,
    private val carPriceState: State<CarPriceState>,
    private val openCarPriceInfoSection: Boolean,
    private val onOpenPickerSheet: (String) -> Unit,
    private val viewModel: EditCarPriceSheetViewModel,
    private val variant: Int
) : @Composable (LazyItemScope) -> Unit {
    // Each variant wires the section to a different pair of view model callbacks
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // The state value is read on each invocation, so the section recomposes with the current
        // car info.
        val carInfo = carPriceState.value.carPriceData.carInfo
        // Variant 0 wires the plain body and accessories price handlers and 1 wires the faulty
        // ones. Any other value, such as 2 or -1, wires the repair ones.
        when (variant) {
            0 -> boxScope.CarPriceSectionComponent(
                carInfo = carInfo,
                openCarPriceInfoSection = openCarPriceInfoSection,
                carPriceState = carPriceState,
                onOpenPickerSheet = onOpenPickerSheet,
                onDriverBodyPrice = viewModel::onDriverBodyPrice,
                onAccessoriesPriceValueChange = viewModel::onAccessoriesPriceValueChange,
            )

            1 -> boxScope.CarPriceSectionComponent(
                carInfo = carInfo,
                openCarPriceInfoSection = openCarPriceInfoSection,
                carPriceState = carPriceState,
                onOpenPickerSheet = onOpenPickerSheet,
                onDriverBodyPrice = viewModel::onDriverFaultyBodyPrice,
                onAccessoriesPriceValueChange = viewModel::onAccessoriesFaultyPriceValueChange,
            )

            else -> boxScope.CarPriceSectionComponent(
                carInfo = carInfo,
                openCarPriceInfoSection = openCarPriceInfoSection,
                carPriceState = carPriceState,
                onOpenPickerSheet = onOpenPickerSheet,
                onDriverBodyPrice = viewModel::onDriverRepairPrice,
                onAccessoriesPriceValueChange = viewModel::onAccessoriesRepairPriceValueChange,
            )
        }
    }

}
