/*
 * Composable that shows the store-rating dialog with no icon and with both cancel and confirm
 * actions. Dismiss calls onDismissRateStoreDialog directly, while confirm wraps
 * onShowRateDialogAfterFirstPayment in a suspend adapter. The dialog body is a shared composable
 * lambda, not text.
 */
package ir.dorbenor.home.presentation.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ir.dorbenor.core.presentation.widget.CustomDialog

class HomeScreenRateStoreDialog(
    private val onDismissRateStoreDialog: () -> Unit,
    private val onShowRateDialogAfterFirstPayment: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        CustomDialog(
            // Recreated only when the callback changes
            onConfirm = remember(onShowRateDialogAfterFirstPayment) {
                HomeScreenShowRateDialogAfterFirstPayment (
                    onShowRateDialogAfterFirstPayment = onShowRateDialogAfterFirstPayment
                )
            },
            onDismiss = onDismissRateStoreDialog,
            isLoading = false,
            showCancelAction = true,
            confirmText = "ثبت امتیاز",
            showConfirmAction = true,
            showIcon = false,
            content = `ComposableSingletons$HomeScreenKt`.lambda_1
        )
    }
}
