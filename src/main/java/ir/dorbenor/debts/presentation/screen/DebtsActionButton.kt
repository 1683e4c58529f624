/*
 * Shows a full-width fill button on the debts screen that sends a navigate-to-payment intent,
 * carrying the given navigation callback, to the view model when tapped. It reads uiState.value,
 * so Compose redraws it when totalPriceToPay changes, and it is enabled and shows the amount only
 * while that total is positive.
 */
package ir.dorbenor.debts.presentation.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.debts.presentation.model.DebtsUiState
import ir.dorbenor.debts.presentation.viewModel.DebtsIntent
import ir.dorbenor.debts.presentation.viewModel.DebtsViewModel

import java.text.DecimalFormat

@Composable
fun DebtsActionButton(
    uiState: State<DebtsUiState>,
    debtsViewModel: DebtsViewModel,
    onNavigateToScreen: (String) -> Unit
) {
    CustomFillButton(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, top = 32.dp, bottom = 16.dp)
            .fillMaxWidth(),
        onClick = {
            debtsViewModel.handleIntent(
                DebtsIntent.OnNavigateToPaymentScreen(
                    onNavigateToScreen
                )
            )
        },
        enabled = uiState.value.totalPriceToPay > 0,
        icon = { },
        text = if (uiState.value.totalPriceToPay > 0) {
            // The pattern groups digits in threes with the default locale's separator, so in an
            // English locale 1500000 becomes "1,500,000".
            val formatter = DecimalFormat("#,###")
            val formattedValue = formatter.format(uiState.value.totalPriceToPay.toString().toDouble())
            "پرداخت $formattedValue ریال"
        } else {
            // A zero total gives the bare label, and a negative total gives empty text.
            if (uiState.value.totalPriceToPay == 0) {
                "پرداخت"
            } else {
                ""
            }
        }
    )
}
