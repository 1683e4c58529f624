/*
 * Runs the confirm callback first, then the dismiss callback.
 */
package ir.dorbenor.carinformation.presentation.sheet

suspend fun multiSelectionConfirmAndDismiss(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    onConfirm()
    onDismiss()
}
