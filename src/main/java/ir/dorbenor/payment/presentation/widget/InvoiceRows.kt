package ir.dorbenor.payment.presentation.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ir.dorbenor.core.presentation.widget.CustomSwitch
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.button.CustomTextButton
import kotlinx.coroutines.launch

/** The invoice's wallet row: the balance and a switch that makes the wallet pay part of it. */
@Composable
fun UseWalletRow(isUseWallet: Boolean, walletBalance: String, onToggle: (Boolean) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        RTLText(text = "استفاده از کیف پول ($walletBalance)")
        CustomSwitch(initValue = isUseWallet, onCheckedChange = onToggle)
    }
}

/**
 * The invoice's discount row: the applied code with a button that removes it, or a button that
 * opens the discount-code sheet.
 */
@Composable
fun DiscountRow(
    checkedDiscountCode: String?,
    onOpenDiscountSheet: suspend () -> Unit,
    onRemoveDiscountFromInvoice: suspend () -> Unit,
) {
    val scope = rememberCoroutineScope()
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        RTLText(text = checkedDiscountCode?.let { "کد تخفیف: $it" } ?: "کد تخفیف")
        if (checkedDiscountCode == null) {
            CustomTextButton(text = "افزودن", onClick = { scope.launch { onOpenDiscountSheet() } })
        } else {
            CustomTextButton(text = "حذف", onClick = { scope.launch { onRemoveDiscountFromInvoice() } })
        }
    }
}
