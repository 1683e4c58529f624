/*
 * Fills a lazy list in a fixed order: the payment result, the top debts, a banner, the other
 * debts, and finally the shared spacer item. Each of the first four is added only when its source
 * value is non-null, so a null source leaves out that row entirely. The spacer from lambda_1 is
 * always added last. The fields are captured at construction, and each invoke reads them as they
 * were stored.
 */
package ir.dorbenor.payment.presentation.screen.afterpayment

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import ir.dorbenor.core.domain.entity.car.CarDebt
import ir.dorbenor.debts.presentation.model.DebtState
import ir.dorbenor.debts.presentation.model.IndeterminateCheckboxStatus
import ir.dorbenor.home.presentation.screen.widget.banner.Banner
import ir.dorbenor.payment.domain.entity.afterpayment.AfterPaymentResult
import ir.dorbenor.payment.presentation.widget.afterpayment.AfterPaymentDebtsComponentLambda
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlin.jvm.internal.Lambda

class AfterPaymentLazyColumnContent(
    private val paymentResult: AfterPaymentResult?,
    private val carTopDebts: ImmutableList<CarDebt>?,
    private val bannerId: String?,
    private val carOtherDebts: ImmutableList<CarDebt>?,
    private val paymentResultAction: () -> Unit,
    private val paymentResultFormattedTotalPrice: String,
    private val currency: String,
    private val onDebtItemPressed: (CarDebt) -> Unit,
    private val onCheckBoxPressed: (String, IndeterminateCheckboxStatus) -> Unit,
    private val onConfirmOrUpdateCarInfoPressedCallBack: () -> Unit,
    private val topDebtsMap: ImmutableMap<String, DebtState>,
    private val carId: String,
    private val onNavigateToScreen: (String) -> Unit,
    private val onNavigateToWebView: (String, String) -> Unit,
    private val otherDebtsMap: ImmutableMap<String, DebtState>,
) : Lambda<Unit>(1),
    Function1<LazyListScope, Unit> {
    override fun invoke(it: LazyListScope) {
        paymentResult?.let { paymentResult ->
            it.item {
                AfterPaymentResultItem(
                    paymentResult,
                    paymentResultAction,
                    paymentResultFormattedTotalPrice,
                    currency,
                )
            }
        }
        // The debts content object is built outside item, once per invoke call, and the item block
        // only calls it.
        carTopDebts?.let { debts ->
            val content = AfterPaymentDebtsComponentLambda(
                0,
                Modifier,
                onDebtItemPressed,
                onCheckBoxPressed,
                onConfirmOrUpdateCarInfoPressedCallBack,
                debts,
                topDebtsMap,
                currency
            )
            // Passing 0 makes AfterPaymentDebtsComponentLambda render the top-debts component with
            // topDebtsMap.
            it.item { content() }
        }
        // hiltViewModel is called inside the item block, so the view model is resolved while that
        // item composes. carId and both navigation callbacks are passed straight through.
        bannerId?.let { bannerId ->
            it.item {
                Banner(
                    hiltViewModel(),
                    bannerId,
                    carId,
                    onNavigateToScreen,
                    onNavigateToWebView,
                )
            }
        }
        // Selector 1 paired with otherDebtsMap mirrors the top-debts block, and both debt sections
        // share the same callbacks and currency.
        carOtherDebts?.let { debts ->
            val content = AfterPaymentDebtsComponentLambda(
                1,
                Modifier,
                onDebtItemPressed,
                onCheckBoxPressed,
                onConfirmOrUpdateCarInfoPressedCallBack,
                debts,
                otherDebtsMap,
                currency
            )
            it.item { content() }
        }
        // This item is added unconditionally, so even when every source is null the list still
        // holds this one spacer item.
        it.item(content = lambda_1)
    }
}
