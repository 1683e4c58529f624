package ir.dorbenor.payment.presentation.screen.afterpayment

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.`TextFieldCursorKt$cursor$1`
import androidx.compose.runtime.internal.ComposableLambdaImpl
import ir.dorbenor.payment.domain.entity.afterpayment.AfterPaymentResult
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlin.jvm.internal.Lambda

/**
 * The list order is fixed: payment result, top debts, banner, other debts, then the bottom spacer.
 */
class AfterPaymentLazyColumnContent(
    private val paymentResult: AfterPaymentResult?,
    private val carTopDebts: ImmutableList<*>?,
    private val bannerId: String?,
    private val carOtherDebts: ImmutableList<*>?,
    private val paymentResultAction: () -> Unit,
    private val paymentResultFormattedTotalPrice: String,
    private val currency: String,
    private val onDebtItemPressed: Function1<*, Unit>,
    private val onCheckBoxPressed: (String, Boolean) -> Unit,
    private val onConfirmOrUpdateCarInfoPressedCallBack: () -> Unit,
    private val topDebtsMap: ImmutableMap<*, *>,
    private val carId: String,
    private val onNavigateToScreen: Function1<*, *>,
    private val onNavigateToWebView: Function2<*, *, *>,
    private val otherDebtsMap: ImmutableMap<*, *>,
) : Lambda<Unit>(1),
    Function1<LazyListScope, Unit> {
    override fun invoke(it: LazyListScope) {
        // Each section is added only when its source is non-null. A null value omits that item,
        // but an empty non-null list still adds one.
        paymentResult?.let { paymentResult ->
            val content = `TextFieldCursorKt$cursor$1`(
                paymentResult,
                paymentResultAction,
                paymentResultFormattedTotalPrice,
                currency,
                15,
            )
            // Each item call here uses a different integer key for its composable lambda.
            it.item(content = ComposableLambdaImpl(1458162940, content, true))
        }
        carTopDebts?.let { debts ->
            val content = AfterPaymentDebtsLazyItem(
                onDebtItemPressed,
                onCheckBoxPressed,
                onConfirmOrUpdateCarInfoPressedCallBack,
                debts,
                topDebtsMap,
                currency,
                0
            )
            // Passing 0 makes AfterPaymentDebtsLazyItem render the top-debts component with
            // topDebtsMap.
            it.item(content = ComposableLambdaImpl(245428984, content, true))
        }
        bannerId?.let { bannerId ->
            val content = `TextFieldCursorKt$cursor$1`(
                bannerId,
                carId,
                onNavigateToScreen,
                onNavigateToWebView,
                16,
            )
            it.item(content = ComposableLambdaImpl(-814705538, content, true))
        }
        carOtherDebts?.let { debts ->
            val content = AfterPaymentDebtsLazyItem(
                onDebtItemPressed,
                onCheckBoxPressed,
                onConfirmOrUpdateCarInfoPressedCallBack,
                debts,
                otherDebtsMap,
                currency,
                1
            )
            // Passing 1 selects the other-debts component, paired with otherDebtsMap instead of
            // topDebtsMap.
            it.item(content = ComposableLambdaImpl(-194132230, content, true))
        }
        // This item is always appended last, even when every section above is null, so the list
        // always ends with the 120 dp spacer.
        it.item(content = lambda_1)
    }
}
