/*
 * InvoiceScreen reads InvoiceViewModel's uiState flow, and it also reads invoiceRequiredData and
 * amountToPay straight from the view model. Two local flags open the wallet and discount sheets.
 * Only a Success invoice shows InvoiceMainContent, fed a copy of the state with the wallet balance
 * and the amount to pay filled in. The discount sheet stores each keystroke in the view model and
 * applies the code through the suspend onApplyDiscountToInvoice. Removing a discount clears the
 * checked code and fetches the invoice again without one, and the pay path depends on the wallet
 * flag in invoiceRequiredDataState.
 */
package ir.dorbenor.payment.presentation.screen.invoice

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.presentation.util.ConfigStatusBar
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.presentation.widget.InputPLaceHolder
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.SimpleTopBar
import ir.dorbenor.core.presentation.widget.TextInput
import ir.dorbenor.core.presentation.widget.bottomSheet.BottomSheetTemplate
import ir.dorbenor.core.presentation.widget.button.DorbenorButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.payment.presentation.viewModel.InvoiceViewModel
import ir.dorbenor.wallet.presentation.sheet.WalletSheet
import kotlinx.coroutines.launch

/**
 * The invoice of the selected debts or of a police-fine inquiry: the invoice rows, the wallet
 * switch, the discount code (checked by the server in a sheet), then payment — through the bank
 * gateway opened in the browser, or with the wallet switched on through the wallet sheet, which pays
 * from the balance when it covers the whole amount and otherwise charges what it lacks.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun InvoiceScreen(
    onBack: () -> Unit,
    onNavigateToScreen: (String) -> Unit,
    onLaunchBrowser: (String) -> Unit,
    onNavigateToScreenWithPopUp: (String, String) -> Unit,
    sourceType: String?,
    model: InvoiceViewModel = hiltViewModel(),
) {
    val uiState by model.uiState.collectAsState()
    // Bound to this composition, so an apply request still running when the screen leaves is
    // cancelled.
    val scope = rememberCoroutineScope()
    // Plain remember: both flags survive recomposition but reset to closed if the screen is
    // recreated.
    var isDiscountSheetVisible by remember { mutableStateOf(false) }
    var isWalletSheetVisible by remember { mutableStateOf(false) }
    // Supplies the car license shown on the invoice and the police-inquiry gateway; either may be
    // null.
    val requiredData = model.invoiceRequiredData
    // May be null even under Success, so every read below goes through a safe call.
    val invoice = uiState.invoiceInfo.value

    ConfigStatusBar(true)
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            backgroundColor = LocalColors.current.iBackgroundColorLight,
            topBar = { SimpleTopBar(title = "صورتحساب", showBackButton = true, onBackClick = onBack) }
        ) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
                // The balance is passed on only when the invoice allows the wallet, so a balance
                // of 50000 with canUseWallet false passes null. The switch keeps the current
                // checked code and changes only the wallet flag. The invoice id comes from
                // data.invoiceId first, then the top-level invoiceId, and the gateway is empty
                // when there is no police inquiry.
                when (uiState.invoiceInfo) {
                    is UiState.Success -> InvoiceMainContent(
                        state = uiState.copy(
                            invoiceRequiredDataState = uiState.invoiceRequiredDataState.copy(
                                userBalance = invoice?.balance?.takeIf { invoice.canUseWallet },
                                amountToPay = model.amountToPay
                            )
                        ),
                        license = requiredData?.license,
                        sourceType = sourceType,
                        onSwitchToggle = { model.updateInvoiceRequiredData(uiState.invoiceRequiredDataState.checkedDiscountCode, it) },
                        onOpenDiscountSheet = { isDiscountSheetVisible = true },
                        onRemoveDiscountFromInvoice = {
                            model.updateInvoiceRequiredData(checkedDiscountCode = null)
                            model.fetchInvoice(null)
                        },
                        onChoosePaymentType = {
                            val invoiceId = invoice?.data?.invoiceId?.toString() ?: invoice?.invoiceId.toString()
                            val gateway = requiredData?.policePenaltyInquiry?.getaway ?: ""
                            if (uiState.invoiceRequiredDataState.isWalletBeingUsed) {
                                // The wallet sheet pays the invoice from the balance, or charges what the balance lacks.
                                isWalletSheetVisible = true
                            } else {
                                // Without the wallet the whole amountToPay goes to the bank
                                // gateway. onLaunchBrowser receives the gateway page, and the
                                // trailing callback does nothing.
                                model.createIpgPaymentRequest(model.amountToPay, invoiceId, 0, gateway, onLaunchBrowser) { _, _ -> }
                            }
                        },
                    )

                    is UiState.Error -> RTLText(
                        text = "دریافت صورتحساب ناموفق بود",
                        modifier = Modifier.align(Alignment.Center),
                        color = LocalColors.current.iErrorColor
                    )

                    else -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        // Any state other than Success or Error shows the loader.
                        CustomLoading(isLoading = true)
                    }
                }
            }
        }

        // Placed in the outer Box, outside the Scaffold, so it also covers the top bar. Web-view
        // requests open only the link in the browser and drop the first argument. The pop-up
        // target is this screen's own route pattern.
        WalletSheet(
            isVisible = isWalletSheetVisible,
            onVisibityChange = { isWalletSheetVisible = it },
            navController = null,
            onNavigateToWebView = { _, url -> onLaunchBrowser(url) },
            invoiceResponse = invoice,
            // After a wallet payment the result shows on Home; the invoice leaves the stack.
            onPaidThroughWallet = { onNavigateToScreenWithPopUp("Home", "Invoice/{sourceType}/{invoiceRequiredData}") },
        )

        // Pressing outside only hides the sheet; the typed code stays in the view model's input
        // state.
        BottomSheetTemplate(
            isVisible = isDiscountSheetVisible,
            onOutsidePressed = { isDiscountSheetVisible = false }
        ) {
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // Every keystroke stores the text together with its non-empty flag.
                TextInput(
                    value = uiState.inputState.discountCode,
                    onValueChange = { model.updateDiscountInputState(isNotEmpty = it.isNotEmpty(), discountCode = it) },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { InputPLaceHolder("کد تخفیف") },
                    singleLine = true
                )
                // Shown only while the view model holds a refusal for the code.
                uiState.inputState.discountCodeError?.let { RTLText(text = it, color = LocalColors.current.iErrorColor) }
                // Enabled only when there is some text. The suspend apply call runs in the
                // screen's scope, and a false result leaves the sheet open so the refusal shows
                // under the field.
                DorbenorButton(
                    text = "اعمال کد تخفیف",
                    modifier = Modifier.fillMaxWidth(),
                    enabled = uiState.inputState.discountCode.isNotEmpty(),
                    onClick = { scope.launch { if (model.onApplyDiscountToInvoice()) isDiscountSheetVisible = false } }
                )
            }
        }
    }
}
