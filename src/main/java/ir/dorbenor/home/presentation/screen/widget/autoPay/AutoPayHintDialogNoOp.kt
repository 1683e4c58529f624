/*
 * Shared callback that does nothing, for parameters taking () -> Unit.
 */
package ir.dorbenor.home.presentation.screen.widget.autoPay

internal object AutoPayHintDialogNoOp : () -> Unit {
    override fun invoke() = Unit
}
