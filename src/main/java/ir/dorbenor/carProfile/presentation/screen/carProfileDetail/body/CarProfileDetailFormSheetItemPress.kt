/*
 * Binds one sheet item to a press handler, giving a no-argument callback that reports that item
 * when it fires.
 */
package ir.dorbenor.carProfile.presentation.screen.carProfileDetail.body

import ir.dorbenor.carProfile.presentation.model.carProfileDetail.ServiceFormSheetItemUiModel

internal class CarProfileDetailFormSheetItemPress(
    private val onItemPressed: (ServiceFormSheetItemUiModel) -> Unit,
    private val item: ServiceFormSheetItemUiModel,
) : () -> Unit {
    override fun invoke() {
        onItemPressed(item)
    }
}
