/*
 * Turns a trailing button handler plus one form item into a no-argument callback that passes that
 * item on.
 */
package ir.dorbenor.carProfile.presentation.screen.carProfileDetail.body

import ir.dorbenor.carProfile.presentation.model.carProfileDetail.ServiceFormItemUiModel

internal class ServiceFormItemClick(
    private val onTrailingButtonClick: (ServiceFormItemUiModel) -> Unit,
    private val item: ServiceFormItemUiModel,
) : () -> Unit {
    override fun invoke() {
        onTrailingButtonClick(item)
    }
}
