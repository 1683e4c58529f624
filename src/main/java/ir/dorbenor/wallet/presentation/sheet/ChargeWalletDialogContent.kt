package ir.dorbenor.wallet.presentation.sheet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.RTLText

/** The text of the charge-wallet prompt; the dialog around it holds the buttons. */
@Composable
fun ChargeWalletDialogContent() {
    RTLText(
        text = "موجودی کیف پول شما برای پرداخت خودکار کافی نیست. کیف پول خود را شارژ کنید.",
        modifier = Modifier.fillMaxWidth().padding(16.dp),
    )
}
