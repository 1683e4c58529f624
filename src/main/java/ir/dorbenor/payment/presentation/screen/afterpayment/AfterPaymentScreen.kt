package ir.dorbenor.payment.presentation.screen.afterpayment

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.car.CarDebt
import ir.dorbenor.core.presentation.util.ConfigStatusBar
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.presentation.widget.LicenseComponent
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.SimpleTopBar
import ir.dorbenor.core.presentation.widget.button.DorbenorButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.debts.presentation.model.DebtState
import ir.dorbenor.payment.presentation.viewModel.AfterPaymentViewModel

/**
 * The result of a payment as the server reports it (GET app/v2/after-payment/{invoiceId}): its
 * status, the car, the amount, the action the server offers, and the car's other debts by type
 * with their totals.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun AfterPaymentScreen(
    invoiceId: String?,
    onNavigateToHome: () -> Unit,
    onNavigateToScreen: (String) -> Unit,
    model: AfterPaymentViewModel = hiltViewModel(),
) {
    val uiState by model.uiState.collectAsState()
    LaunchedEffect(invoiceId) { invoiceId?.let { model.fetchPaymentResult(it) } }
    val result = uiState.afterPaymentResult

    ConfigStatusBar(true)
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        backgroundColor = LocalColors.current.iBackgroundColorLight,
        topBar = { SimpleTopBar(title = "نتیجه پرداخت", showBackButton = true, onBackClick = onNavigateToHome) }
    ) {
        if (result == null) {
            CustomLoading(isLoading = true)
            return@Scaffold
        }
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            item {
                RTLText(text = result.status, style = LocalTypography.current.title)
                result.description?.let { RTLText(text = it) }
                LicenseComponent(license = result.car.license)
                RTLText(text = "مبلغ: ${result.totalPrice}")
            }
            items(uiState.carTopDebts.orEmpty() + uiState.carOtherDebts.orEmpty()) { debt ->
                AfterPaymentDebtRow(debt, uiState.topDebtsMap[debt.type] ?: uiState.otherDebtsMap[debt.type])
            }
            item {
                DorbenorButton(
                    text = result.targetTitle ?: "بازگشت به خانه",
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { if (result.targetTitle != null) onNavigateToScreen(result.routeTarget) else onNavigateToHome() }
                )
            }
        }
    }
}

/** One debt type of the car: its title and its total once loaded. */
@Composable
private fun AfterPaymentDebtRow(debt: CarDebt, state: DebtState?) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        RTLText(text = debt.title)
        when (val info = state?.info) {
            is UiState.Success -> RTLText(text = "${info.value.totalPriceFormatted} ریال", color = LocalColors.current.iGreenDark)
            is UiState.Error -> RTLText(text = "-", color = LocalColors.current.iErrorColor)
            else -> CustomLoading(isLoading = true)
        }
    }
}
