/*
 * Builds the scrollable invoice screen with the pay button inside a box, from the invoice info and
 * the required-data state held in InvoiceUiState. Prices and the wallet balance are first turned
 * into formatted text, with null values falling back to empty text or to a hidden section. The
 * list then shows the license row, the wallet toggle, the discount row, the payment breakdown and
 * an optional warning, in that order. User actions go back out through the callbacks; the suspend
 * ones are run by the caller's widgets or, for the pay button, in a scope remembered here.
 */
package ir.dorbenor.payment.presentation.screen.invoice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.util.thousandSeparatorWithCurrency
import ir.dorbenor.core.presentation.util.thousandSeparator

import ir.dorbenor.core.presentation.widget.CustomButtonRow
import ir.dorbenor.core.presentation.widget.WarningBox
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.payment.presentation.model.InvoiceUiState
import ir.dorbenor.payment.presentation.widget.DiscountRow
import ir.dorbenor.payment.presentation.widget.MinimalLicenseRow
import ir.dorbenor.payment.presentation.widget.PaymentDetailsRows
import ir.dorbenor.payment.presentation.widget.UseWalletRow
import kotlinx.coroutines.launch

@Composable
fun BoxScope.InvoiceMainContent(
    state: InvoiceUiState,
    license: String?,
    sourceType: String?,
    onSwitchToggle: (Boolean) -> Unit,
    onOpenDiscountSheet: suspend () -> Unit,
    onRemoveDiscountFromInvoice: suspend () -> Unit,
    onChoosePaymentType: suspend () -> Unit,
) {
    // The scope is tied to this composition, so a payment-type choice still running is cancelled
    // when the screen leaves composition.
    val scope = rememberCoroutineScope()
    val reqData = state.invoiceRequiredDataState
    val isUseWallet = reqData.isWalletBeingUsed
    val checkedDiscountCode = reqData.checkedDiscountCode
    val userBalance = reqData.userBalance
    val payablePrice = reqData.amountToPay

    // While invoiceInfo holds no value, all four of these are null and the text built from them
    // below is empty.
    val totalPrice = state.invoiceInfo.value?.totalPrice
    val finalPrice = state.invoiceInfo.value?.finalPrice
    val discount = state.invoiceInfo.value?.discount
    val comment = state.invoiceInfo.value?.warningText

    // The wallet can cover at most the final price
    val walletUsablePrice = finalPrice?.let { fp ->
        userBalance?.let { ub -> if (ub > fp) fp else ub }
    } ?: ""

    val balanceDigits = userBalance?.toString()
    val walletBalance = balanceDigits
        ?.let { thousandSeparatorWithCurrency(it) } ?: ""

    val totalPriceDigits = totalPrice?.toString()
    val totalPriceTmn= totalPriceDigits?.let { thousandSeparator(it) } ?: ""
    // A zero or negative discount gives null text, not a formatted "0".
    val discountDigits = discount?.takeIf { it>0 }?.toString()
    val totalDiscountTmn=discountDigits?.let { thousandSeparator(it) }

    val finalPriceValue = payablePrice

    // At zero or below, the label reads "pay from wallet". Otherwise it reads "pay" followed by
    // the separated amount with its currency in parentheses.
    val payBtnText = if (payablePrice <= 0)
        "پرداخت از کیف پول"
    else {
        val rawPrice: String = payablePrice.toString()
        "پرداخت " +
                (if (rawPrice.isNotEmpty())
                    "("+ thousandSeparatorWithCurrency(rawPrice)+")"
                else "")
    }

    val licenseNumber: String? = license
    // Only these two source types get a label ("inquiry" and "debt"); any other value, or null,
    // leaves the service type out.
    val paymentSource = when (sourceType) {
        "PAYMENT_POLICE_PENALTY_INQUIRY" -> "استعلام"
        "DEBT" -> "بدهی"
        else -> null
    }

    // Comparing with true makes a missing invoiceInfo hide the discount section rather than fail.
    val isDiscountSectionVisible = state.invoiceInfo.value?.hasDiscount == true

    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        item {
            Column(
                modifier = Modifier.padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.padding(16.dp))
                if (licenseNumber != null) {
                    MinimalLicenseRow(licenseNumber)
                }



                Divider(
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = 20.dp),
                    color = LocalColors.current.iGreyLightest
                )

                // The wallet, discount, price and warning sections are forced to right-to-left
                // whatever the device locale is. The license row and the first divider above stay
                // outside this block.
                CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                    // The wallet toggle and its divider appear only once a balance is known.
                    if (userBalance != null) {
                        UseWalletRow(
                            isUseWallet = isUseWallet,
                            walletBalance = walletBalance,
                            onToggle = onSwitchToggle
                        )
                        Divider(
                            Modifier
                                .fillMaxWidth()
                                .padding(vertical = 20.dp),
                            color = LocalColors.current.iGreyLightest
                        )
                    }

                    if (isDiscountSectionVisible) {
                        DiscountRow(
                            checkedDiscountCode, onOpenDiscountSheet,
                            onRemoveDiscountFromInvoice
                        )
                        Divider(
                            Modifier
                                .fillMaxWidth()
                                .padding(vertical = 20.dp),
                            color = LocalColors.current.iGreyLightest
                        )
                    }

                    PaymentDetailsRows(
                        isWalletUsed = isUseWallet,
                        totalPriceText = totalPriceTmn,
                        balanceUsedAmountText = thousandSeparator(walletUsablePrice.toString()),
                        amountToPayText = thousandSeparator(finalPriceValue.toString()),
                        discountAmountText = totalDiscountTmn,
                        serviceTypeText = paymentSource,
                    )

                    // A null warning text drops both the warning box and the spacing above it.
                    comment?.let {
                        Spacer(modifier = Modifier.requiredSize(24.dp))
                        WarningBox(
                            comment,
                        )
                    }
                    // This leaves room at the end of the list, because the button row is drawn
                    // after the list in the same box and can cover its lower part.
                    Spacer(modifier = Modifier.requiredSize(200.dp))
                }

            }
        }
    }

    // The click handler launches in the remembered scope because onChoosePaymentType is a suspend
    // function.
    CustomButtonRow(
        primaryText = payBtnText,
        onPrimaryClick = { scope.launch { onChoosePaymentType() } },
    )
}
