/*
 * Wraps a service type item and its click handler into a no-argument function that calls the
 * handler with that item.
 */
package ir.dorbenor.carProfile.presentation.screen.carProfileDetail.header

import ir.dorbenor.carProfile.presentation.model.carProfileDetail.ServiceTypeItemUiModel

internal class ServiceTypeItemClick(
    private val onClick: (ServiceTypeItemUiModel) -> Unit,
    private val item: ServiceTypeItemUiModel,
) : () -> Unit {
    override fun invoke() = onClick(item)
}
