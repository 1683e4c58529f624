/*
 * Renders the car paying info section as a composable lambda that takes a visibility flag. When
 * the flag is true, it reads the current form info from the car price state and shows the expanded
 * form with the VIN, national code and info button callbacks. Otherwise it shows a compact
 * collapsed item. Both branches share the title and the dismiss callback, which takes a Boolean.
 */
package ir.dorbenor.home.presentation.screen.sheet.editCarPrice

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.home.domain.entity.carPrice.state.CarPriceState

internal class CarInfoSectionComponentLambda(
    private val carPriceState: State<CarPriceState>,
    private val carPayingCollapseTitle: String,
    private val onPayingInfoDismissClicked: (Boolean) -> Unit,
    private val onVinNumberChanged: (String) -> Unit,
    private val onNationalCodeChanged: (String) -> Unit,
    private val onVinInformationButtonPressed: () -> Unit,
    private val boxScope: BoxScope
) : @Composable (Boolean) -> Unit {
    @Composable
    override fun invoke(visibility: Boolean) {
        return if (visibility) {
            // Reading the state's value inside invoke subscribes this composition to it, so form
            // edits recompose the expanded view.
            val carPayingInfo = carPriceState.value.editCarPriceSheetData.carPriceSheetFormInfo
            CarPayingInfoComponent(
                carPayingInfo = carPayingInfo,
                carPayingCollapseTitle = carPayingCollapseTitle,
                onPayingInfoDismissClicked = onPayingInfoDismissClicked,
                onVinNumberChanged = onVinNumberChanged,
                onVinInformationButtonPressed = onVinInformationButtonPressed,
                onNationalCodeChanged = onNationalCodeChanged
            )

        } else {
            // Collapsed state: a fixed-size item centered in the enclosing box
            val boolModifier = with(boxScope) {
                // align can only be called within BoxScope, so the captured scope is entered here,
                // and the result is then fixed at 260 by 44 dp.
                Modifier.align(
                    alignment = Alignment.Center
                )
            }.width(260.dp)
                .height(44.dp)
            CarPriceCollapsedItem(carPayingCollapseTitle, boolModifier, onPayingInfoDismissClicked)
        }
    }

}
