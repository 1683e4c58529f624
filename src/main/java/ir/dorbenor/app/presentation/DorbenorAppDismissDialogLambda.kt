/*
 * Closes the foreground message dialog by clearing the flag that shows it.
 */
package ir.dorbenor.app.presentation

import androidx.compose.runtime.MutableState

class DorbenorAppDismissDialogLambda(
    private val showFcmForegroundMessageDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showFcmForegroundMessageDialog.value = false
    }
}
