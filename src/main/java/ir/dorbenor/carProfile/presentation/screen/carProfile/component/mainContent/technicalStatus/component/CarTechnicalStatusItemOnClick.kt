/*
 * Binds one technical status item to a click callback as a no-argument function, and each call
 * passes that stored item to the callback.
 */
package ir.dorbenor.carProfile.presentation.screen.carProfile.component.mainContent.technicalStatus.component

import ir.dorbenor.carProfile.presentation.model.carProfile.TechnicalStatusItemUiModel

// Lambda for onClick
internal class CarTechnicalStatusItemOnClick(
    private val onClick: (TechnicalStatusItemUiModel) -> Unit,
    private val item: TechnicalStatusItemUiModel
) : () -> Unit {
    override fun invoke() {
        onClick(item)
    }
}
