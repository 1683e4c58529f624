/*
 * AfterPaymentScreen collects the AfterPaymentViewModel state and turns it into plain values,
 * callbacks and the pay-button label. It hands these to AfterPaymentScreenContent, which shows a
 * loader until the result arrives, then the list with the pay button pinned below.
 * AfterPaymentDebtDetailSheet overlays that content in the same Box and writes expand and check
 * changes straight into the view model's _uiState. The debts of one type live in either
 * topDebtsMap or otherDebtsMap, keyed by type. Every lookup here tries the top map first, and
 * every sheet update is applied to both maps.
 */
package ir.dorbenor.payment.presentation.screen.afterpayment

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import ir.dorbenor.core.domain.entity.car.CarDebt
import ir.dorbenor.core.presentation.util.ConfigStatusBar
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.presentation.widget.LicenseComponent
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.SimpleTopBar
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.core.presentation.widget.button.DorbenorButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.debts.presentation.model.DebtDetailData
import ir.dorbenor.debts.presentation.model.DebtState
import ir.dorbenor.debts.presentation.model.IndeterminateCheckboxStatus
import ir.dorbenor.payment.domain.entity.afterpayment.AfterPaymentResult
import ir.dorbenor.debts.presentation.widget.debtDetail.DebtDetailSheet
import ir.dorbenor.payment.presentation.viewModel.AfterPaymentUiState
import ir.dorbenor.payment.presentation.viewModel.AfterPaymentViewModel
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.flow.update
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf
import java.text.DecimalFormat

/**
 * The result of a payment as the server reports it (GET app/v2/after-payment/{invoiceId}): its
 * status, the car, the amount and the action the server offers, then the car's debts by type:
 * checking a type selects its payable items, a card opens its items in the detail sheet, and the
 * pay button opens the invoice of the selected.
 */
@Composable
fun AfterPaymentScreen(
    invoiceId: String?,
    onNavigateToHome: () -> Unit,
    onNavigateToScreen: (String) -> Unit,
    onNavigateToWebView: (String, String) -> Unit = { _, _ -> },
    model: AfterPaymentViewModel = hiltViewModel(),
) {
    // Every new state from the view model recomposes the screen, and the callbacks below look
    // debts up in it when pressed.
    val uiState by model.uiState.collectAsState()
    // Keyed on invoiceId, so the block runs once on entry and again only when invoiceId changes. A
    // recomposition with the same id does not restart it, and a new id cancels the running block
    // first.
    LaunchedEffect(invoiceId, block = AfterPaymentScreenEffect(model, invoiceId))
    // Null until the server's answer is stored. While it is null the content shows only a loader,
    // and every use below goes through a safe call.
    val result = uiState.afterPaymentResult

    ConfigStatusBar(true)
    // A Box lets the detail sheet, composed after the content, draw over it.
    Box(modifier = Modifier.fillMaxSize()) {
        // paymentResultAction follows the same rule as the result card's label: with a targetTitle
        // it opens routeTarget, and without one it goes Home. A pressed debt card takes its type's
        // items from the top map, then the other map, or else an empty list. It opens the sheet
        // with the view model's count, price and select-all status for those items. The pay label
        // adds the total only when it is positive: 1250000 becomes 1,250,000 under a locale with
        // comma grouping. At zero the button is also disabled.
        AfterPaymentScreenContent(
            onNavigateToHome = onNavigateToHome,
            onNavigateToScreen = onNavigateToScreen,
            onNavigateToWebView = onNavigateToWebView,
            bannerId = uiState.bannerId,
            carId = result?.car?.id?.toString(),
            paymentResult = result,
            paymentResultFormattedTotalPrice = result?.totalPrice,
            paymentResultAction = {
                if (result?.targetTitle != null) onNavigateToScreen(result.routeTarget) else onNavigateToHome()
            },
            onDebtItemPressed = { debt ->
                val detailList = (uiState.topDebtsMap[debt.type] ?: uiState.otherDebtsMap[debt.type])?.detailList.orEmpty()
                val (count, price) = model.getCountAndPriceOfSelectedDebtDetailsItems(detailList)
                model.toggleDebtDetailVisibility(
                    DebtDetailData(debt.title, detailList, debt.type, model.evaluateIndeterminateCheckboxStatus(detailList), count, price)
                )
            },
            onCheckBoxPressed = { type, status -> model.updateCostOrInvoiceSelectionList(type, status) },
            onConfirmOrUpdateCarInfoPressedCallBack = AfterPaymentScreenNoOp,
            carTopDebts = uiState.carTopDebts,
            topDebtsMap = uiState.topDebtsMap,
            carOtherDebts = uiState.carOtherDebts,
            otherDebtsMap = uiState.otherDebtsMap,
            currency = model.getCurrencyFormatted(),
            payButtonText = if (uiState.totalPriceToPay > 0) "پرداخت ${DecimalFormat("#,###").format(uiState.totalPriceToPay)} ریال" else "پرداخت",
            onPayButtonClicked = { model.onPayButtonClicked(onNavigateToScreen) },
            isPayButtonEnabled = uiState.totalPriceToPay > 0,
        )
        // Composed last so it sits above the content, reading the same uiState as the content.
        AfterPaymentDebtDetailSheet(uiState, model)
    }
}

/** One debt type's items: each can be checked or expanded, and select-all checks every payable one. */
@Composable
private fun BoxScope.AfterPaymentDebtDetailSheet(uiState: AfterPaymentUiState, model: AfterPaymentViewModel) {
    // Null before any debt card has been opened; the title then falls back to a fixed text, the
    // count to 0 and the price to 0.
    val data = uiState.debtDetailSheetState
    // The outside press and the sheet's button share one handler from
    // AfterPaymentScreenToggleDebtDetail. Select-all is dropped when the type is null; otherwise
    // it goes through the same view-model method as a type's checkbox, flagged with isSelectAll.
    DebtDetailSheet(
        isVisible = uiState.isDebtDetailSheetVisible,
        title = data?.title ?: "جزییات بدهی",
        state = data?.type?.let { uiState.topDebtsMap[it] ?: uiState.otherDebtsMap[it] },
        debtType = data?.type,
        penaltyImageDialogState = uiState.penaltyImageDialogState,
        selectedItemsCount = (data?.selectedItemsCount ?: 0).toString(),
        selectedItemsPrice = data?.selectedItemsPrice ?: 0,
        onOutsidePressed = AfterPaymentScreenToggleDebtDetail(0, model),
        onExpandMoreDetail = { type, id ->
            model._uiState.update {
                // The expanded flag is changed in both maps because the item's type may sit in
                // either, and a null type becomes an empty string. update applies the copy
                // atomically on the state flow, retrying if another write landed in between.
                it.copy(
                    topDebtsMap = AfterPaymentViewModel.updateDebtDetailsIsExpanded(type.orEmpty(), id, it.topDebtsMap).toImmutableMap(),
                    otherDebtsMap = AfterPaymentViewModel.updateDebtDetailsIsExpanded(type.orEmpty(), id, it.otherDebtsMap).toImmutableMap()
                )
            }
        },
        onCheckBoxPressed = { type, id, isChecked ->
            val current = model._uiState.value
            val topDebtsMap = model.updateDebtsMapWith(id, type.orEmpty(), current.topDebtsMap, isChecked)
            val otherDebtsMap = model.updateDebtsMapWith(id, type.orEmpty(), current.otherDebtsMap, isChecked)
            val detailList = topDebtsMap[type]?.detailList ?: otherDebtsMap[type]?.detailList.orEmpty()
            val ids = detailList.filter { it.isChecked && (it.isPayable ?: true) }.map { it.id }.toSet()
            model._uiState.update {
                // Only checked items that are payable reach the invoice, and a null isPayable
                // counts as payable. For example, A (checked, payable), B (checked, isPayable
                // false) and C (unchecked) give ids {A}. Both maps, that type's invoice entries
                // and the sheet data rebuilt from the new list are written in one update, so the
                // list and the sheet agree.
                it.copy(
                    topDebtsMap = topDebtsMap.toImmutableMap(),
                    otherDebtsMap = otherDebtsMap.toImmutableMap(),
                    invoicesMap = model.updateInvoicesMapWith(ids, detailList, type.orEmpty()).toImmutableMap(),
                    debtDetailSheetState = model.updateDebtDetailSheetDataWith(null, detailList)
                )
            }
        },
        onButtonPressed = AfterPaymentScreenToggleDebtDetail(0, model),
        isAllItemsSelected = data?.selectAllCheckboxStatus,
        onSelectAllPressed = { type, status -> type?.let { model.updateCostOrInvoiceSelectionList(it, status, isSelectAll = true) } },
        currency = model.getCurrencyFormatted(),
        formatPrice = { model.appRepository.formatPriceBasedOnCurrentCurrency(it) },
    )
}

/** The screen's scaffold: the result and the debts in one list, the pay button pinned below. */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun AfterPaymentScreenContent(
    modifier: Modifier = Modifier,
    onNavigateToHome: () -> Unit,
    onNavigateToScreen: (String) -> Unit,
    onNavigateToWebView: (String, String) -> Unit,
    bannerId: String?,
    carId: String?,
    paymentResult: AfterPaymentResult?,
    paymentResultFormattedTotalPrice: String?,
    paymentResultAction: () -> Unit,
    onDebtItemPressed: (CarDebt) -> Unit,
    onCheckBoxPressed: (String, IndeterminateCheckboxStatus) -> Unit,
    onConfirmOrUpdateCarInfoPressedCallBack: () -> Unit,
    carTopDebts: ImmutableList<CarDebt>?,
    topDebtsMap: ImmutableMap<String, DebtState>?,
    carOtherDebts: ImmutableList<CarDebt>?,
    otherDebtsMap: ImmutableMap<String, DebtState>?,
    currency: String?,
    payButtonText: String?,
    onPayButtonClicked: () -> Unit,
    isPayButtonEnabled: Boolean,
) {
    // The back arrow in the top bar goes Home rather than to the previous screen. The Scaffold's
    // inner padding is not applied to the content, hence the lint suppression.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        backgroundColor = LocalColors.current.iBackgroundColorLight,
        topBar = { SimpleTopBar(title = "نتیجه پرداخت", showBackButton = true, onBackClick = onNavigateToHome) }
    ) {
        // While no result exists only the loader shows; return@Scaffold ends the content lambda,
        // so the list and pay button are not composed.
        if (paymentResult == null) {
            CustomLoading(isLoading = true)
            return@Scaffold
        }
        // The pay button is aligned to the bottom of this Box and drawn over the list.
        Box(modifier = Modifier.fillMaxSize()) {
            // Nulls are replaced before the list builder sees them. Price, currency and car id
            // become empty strings, and missing debt maps become empty persistent maps.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                content = AfterPaymentLazyColumnContent(
                    paymentResult, carTopDebts, bannerId, carOtherDebts, paymentResultAction,
                    paymentResultFormattedTotalPrice.orEmpty(), currency.orEmpty(), onDebtItemPressed, onCheckBoxPressed,
                    onConfirmOrUpdateCarInfoPressedCallBack, topDebtsMap ?: persistentMapOf(), carId.orEmpty(),
                    onNavigateToScreen, onNavigateToWebView, otherDebtsMap ?: persistentMapOf(),
                )
            )
            // A null label shows as empty text; enabled comes from the caller, which allows it
            // only for a positive total.
            CustomFillButton(
                text = payButtonText.orEmpty(),
                onClick = onPayButtonClicked,
                enabled = isPayButtonEnabled,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(16.dp)
                    .fillMaxWidth(),
            )
        }
    }
}

/** The payment's status, description, car plate and amount, and the action the server offers. */
@Composable
internal fun AfterPaymentResultItem(
    paymentResult: AfterPaymentResult,
    paymentResultAction: () -> Unit,
    paymentResultFormattedTotalPrice: String,
    currency: String,
) {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        RTLText(text = paymentResult.status, style = LocalTypography.current.title)
        // The description row is left out when the server sends none.
        paymentResult.description?.let { RTLText(text = it) }
        LicenseComponent(license = paymentResult.car.license)
        // The server's amount already carries its currency.
        RTLText(text = "مبلغ: $paymentResultFormattedTotalPrice")
        // Without a targetTitle the label falls back to a return-home text, matching the action
        // passed in, which then goes Home.
        DorbenorButton(
            text = paymentResult.targetTitle ?: "بازگشت به خانه",
            modifier = Modifier.fillMaxWidth(),
            onClick = paymentResultAction
        )
    }
}
