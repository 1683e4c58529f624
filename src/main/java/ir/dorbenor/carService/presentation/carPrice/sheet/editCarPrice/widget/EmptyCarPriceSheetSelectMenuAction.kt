/*
 * Provides a singleton no-argument function whose invocation does nothing and returns Unit.
 */
package ir.dorbenor.carService.presentation.carPrice.sheet.editCarPrice.widget

object EmptyCarPriceSheetSelectMenuAction : () -> Unit {
    override fun invoke() = Unit
}
