package ir.dorbenor.home.presentation.widget.sheet

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import ir.dorbenor.core.presentation.widget.CustomDialog
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.home.presentation.widget.AutoPaySwitch

/**
 * Offers to turn on freeway and Tehran auto-pay for the car. Each switch reports its new value;
 * the confirm button runs onConfirmTurnOnPressed and dismissing calls onCancelPressed.
 */
@Composable
fun TurnOnAutoPayDialog(
    isFreewayChecked: Boolean,
    isTehranChecked: Boolean,
    onFreewaySwitchChange: (Boolean) -> Unit,
    onTehranSwitchChange: (Boolean) -> Unit,
    onConfirmTurnOnPressed: suspend () -> Unit,
    onCancelPressed: () -> Unit,
) {
    CustomDialog(
        title = "پرداخت خودکار",
        onDismiss = onCancelPressed,
        onConfirm = onConfirmTurnOnPressed,
        showConfirmButton = true,
        dismissButtonText = "انصراف",
        confirmButtonText = "فعال‌سازی",
        customContent = {
            Column {
                RTLText(text = "پرداخت خودکار عوارض را برای این خودرو فعال کنید.")
                AutoPaySwitch("عوارض آزادراهی", isFreewayChecked, onFreewaySwitchChange, null)
                AutoPaySwitch("طرح ترافیک تهران", isTehranChecked, onTehranSwitchChange, null)
            }
        },
    )
}
