/*
 * Calls the confirm callback, then the dismiss callback, strictly in order.
 */
package ir.dorbenor.carinformation.presentation.sheet

suspend fun searchableSingleItemConfirmAndDismiss(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    onConfirm()
    onDismiss()
}
