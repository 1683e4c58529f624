/*
 * PaymentTypeScreen collects PaymentTypeViewModel's state and registers the view model as an
 * observer of this screen's lifecycle for as long as the screen is composed. The payment types
 * listed come from the view model. A press on an enabled one records the selection there, and
 * disabled ones ignore presses. The pay button appears only once paymentRequiredData is a Success.
 * On click it branches on the selected type and the direct-debit state, then calls one suspend
 * view-model method in the screen's coroutine scope.
 */
package ir.dorbenor.payment.presentation.screen.paymentType

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.presentation.util.ConfigStatusBar
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.SimpleTopBar
import ir.dorbenor.core.presentation.widget.WarningBox
import ir.dorbenor.core.presentation.widget.button.DorbenorButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.payment.presentation.model.PaymentType
import ir.dorbenor.payment.presentation.viewModel.PaymentTypeViewModel
import kotlinx.coroutines.launch

/**
 * The choice of how an invoice is paid: direct debit (activated through an auto-login link opened
 * in the browser when it is not active yet), the bank gateway (its page opens in the browser) or,
 * when its balance covers the amount, the wallet. The view model reads invoiceId, sourceType,
 * gateway and callback from the route; a successful direct-debit or wallet payment returns to Home.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun PaymentTypeScreen(
    onBack: () -> Unit,
    onNavigateToScreen: (String) -> Unit,
    onNavigateToScreenWithPopUp: (String, String) -> Unit,
    onNavigateToWebView: (packageName: String, link: String) -> Unit,
    onLaunchBrowser: (link: String) -> Unit,
    success: String?,
    invoiceId: String?,
    amount: String?,
    sourceType: String?,
    gateway: String?,
    callback: String?,
    model: PaymentTypeViewModel = hiltViewModel(),
) {
    val uiState by model.uiState.collectAsState()
    // Scope for the suspend view-model calls started by the pay button; they are cancelled if the
    // screen leaves composition.
    val scope = rememberCoroutineScope()
    // The profile (and so the direct-debit state) is fetched again when the user comes back from
    // the browser.
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on the lifecycle: the view model is added as an observer on entry and removed on
    // dispose, and a new lifecycle owner gets it registered again. Without the removal, the
    // lifecycle would keep calling the view model after the screen has left.
    DisposableEffect(lifecycle) {
        lifecycle.addObserver(model)
        onDispose { lifecycle.removeObserver(model) }
    }
    // Null unless paymentRequiredData is a Success; without an invoice id the click handler
    // returns early and does nothing.
    val required = uiState.paymentRequiredData.value

    ConfigStatusBar(true)
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        backgroundColor = LocalColors.current.iBackgroundColorLight,
        topBar = { SimpleTopBar(title = "روش پرداخت", showBackButton = true, onBackClick = onBack) }
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Only the exact string true shows the success line; null or any other value shows
            // nothing.
            if (success == "true") RTLText(text = "پرداخت با موفقیت انجام شد.", color = LocalColors.current.iGreenDark)
            uiState.paymentTypeList.forEach { item ->
                PaymentTypeItem(item = item, onItemPressed = { if (it.isEnabled) model.setSelectedItemInPaymentTypeList(it.type) })
            }
            // A shown box with a null message renders empty text.
            if (uiState.warningBoxStatus.show) WarningBox(text = uiState.warningBoxStatus.message.orEmpty())
            // Any state other than Success or Error shows the loader in place of the button.
            when (uiState.paymentRequiredData) {
                is UiState.Success -> DorbenorButton(
                    text = uiState.paymentButtonText,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        val id = required?.invoiceId ?: return@DorbenorButton
                        val selected = uiState.paymentTypeList.first { it.isSelected }.type
                        scope.launch {
                            // The selected type is read with first, so at least one item must be
                            // selected when the button is pressed. Direct debit that is not yet
                            // active goes to activation, and the wallet pays on its own path.
                            // Everything else, meaning the gateway or active direct debit, goes
                            // through onPayUsingIpg.
                            if (selected == PaymentType.DirectDebit && !uiState.directDebitStatus.isActivated) {
                                // The activation link is opened through onLaunchBrowser, and no
                                // payment is made on this press.
                                model.onActivateDirectDebit(id, onLaunchBrowser)
                            } else if (selected == PaymentType.Wallet) {
                                // Paid from the balance at once; the result shows on Home, as after direct debit.
                                model.onPayUsingWallet(id, "", id, "wallet") { _, _ ->
                                    onNavigateToScreenWithPopUp("Home", "PaymentType/{success}/{invoiceId}/{amount}/{sourceType}/{gateway}/{callback}")
                                }
                            } else {
                                // The invoice id serves as both entityId and invoiceId, with an
                                // empty card token. entityClass is DIRECT_DEBIT for active direct
                                // debit and IPG otherwise, and the method is the payment data's
                                // gateway or empty. A finished direct-debit payment pops this
                                // screen and opens Home, while the gateway path hands its link to
                                // the browser.
                                model.onPayUsingIpg(
                                    entityId = id,
                                    cardToken = "",
                                    invoiceId = id,
                                    entityClass = if (selected == PaymentType.DirectDebit) "DIRECT_DEBIT" else "IPG",
                                    paymentMethod = required.gateway.orEmpty(),
                                    onPayUsingDirectDebitProcessFinished = { _, _ -> onNavigateToScreenWithPopUp("Home", "PaymentType/{success}/{invoiceId}/{amount}/{sourceType}/{gateway}/{callback}") },
                                    onPayUsingIpgProcessFinished = onLaunchBrowser
                                )
                            }
                        }
                    }
                )

                is UiState.Error -> RTLText(text = "دریافت اطلاعات پرداخت ناموفق بود", color = LocalColors.current.iErrorColor)
                else -> CustomLoading(isLoading = true)
            }
        }
    }
}
