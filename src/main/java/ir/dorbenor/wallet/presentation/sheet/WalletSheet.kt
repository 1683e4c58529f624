package ir.dorbenor.wallet.presentation.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.presentation.util.thousandSeparatorWithCurrency
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetTemplate
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.payment.domain.entity.invoice.CreateInvoiceResponse
import ir.dorbenor.wallet.data.dataSource.model.PaymentResponseModel
import ir.dorbenor.wallet.presentation.viewModel.WalletViewModel
import kotlinx.coroutines.launch

/** The steps of the +/- buttons, in rials, the unit of the amount charged. */
private const val AMOUNT_STEP = 50_000

/**
 * The wallet sheet: the balance, an amount raised and lowered in steps, and a charge button that
 * asks the payment gateway for the amount and opens the gateway's page. Given an invoice (the
 * debts and invoice flow), the amount is what the balance lacks for it and the charge is the
 * invoice's; when the balance covers it, the sheet pays it from the wallet instead.
 */
@Composable
fun BoxScope.WalletSheet(
    isVisible: Boolean,
    onVisibityChange: (Boolean) -> Unit,
    navController: NavController?,
    onNavigateToWebView: (title: String, url: String) -> Unit,
    invoiceResponse: CreateInvoiceResponse? = null,
    onPaidThroughWallet: () -> Unit = {},
    viewModel: WalletViewModel = hiltViewModel(),
) {
    val state = viewModel.walletUiState.collectAsState().value
    LaunchedEffect(invoiceResponse) { viewModel.setInvoiceResponse(invoiceResponse) }
    LaunchedEffect(state.paymentThroughWallet) {
        if (state.paymentThroughWallet is UiState.Success) {
            onVisibityChange(false)
            onPaidThroughWallet()
        }
    }
    val invoice = state.invoiceResponse
    val walletCoversInvoice = invoice != null && invoice.canUseWallet && invoice.amountToCharge == 0
    val scope = rememberCoroutineScope()
    // The id of the last payment whose gateway page was opened, so that page opens once.
    val openedPaymentId = rememberSaveable { mutableStateOf<Int?>(null) }
    // The ViewModel leaves its Loading in place when it refuses an amount, so the request's own run
    // decides when the button shows.
    val isPaying = remember { mutableStateOf(false) }
    val (charged, charge) = state.paymentThroughBank
    LaunchedEffect(charged, charge) {
        val payment = (charge as? UiState.Success<*>)?.value as? PaymentResponseModel
        if (charged == true && payment != null && payment.id != openedPaymentId.value) {
            openedPaymentId.value = payment.id
            onVisibityChange(false)
            onNavigateToWebView("افزایش اعتبار", payment.paymentUrl)
        }
    }
    BottomSheetTemplate(isVisible = isVisible, onOutsidePressed = { onVisibityChange(false) }) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(LocalDimensions.current.paddingLarge),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.paddingLarge),
        ) {
            RTLText(text = "کیف پول", style = LocalTypography.current.button)
            val balance = (state.profile as? UiState.Success)?.value?.balanceCurrencyFormatted
            RTLText(text = "موجودی: ${balance ?: "..."}", color = LocalColors.current.iTextColorNonSignificant)
            if (!walletCoversInvoice) Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { viewModel.increaseAmount(AMOUNT_STEP) }, content = ComposableSingletonsWalletSheetKt.lambda1)
                RTLText(text = thousandSeparatorWithCurrency(state.currentAmount.toString()), style = LocalTypography.current.button)
                IconButton(onClick = { viewModel.decreaseAmount(AMOUNT_STEP) }, content = ComposableSingletonsWalletSheetKt.lambda2)
            }
            if (isPaying.value) {
                CustomLoading(isLoading = true)
            } else if (walletCoversInvoice) {
                CustomFillButton(
                    text = "پرداخت از کیف پول",
                    onClick = {
                        scope.launch {
                            isPaying.value = true
                            try { viewModel.paymentThroughWallet() } finally { isPaying.value = false }
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                )
            } else {
                CustomFillButton(
                    text = "افزایش اعتبار",
                    onClick = {
                        scope.launch {
                            isPaying.value = true
                            try { viewModel.paymentThroughBank() } finally { isPaying.value = false }
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}
