/*
 * Stores every argument of one AfterPaymentScreenContent call together with its change and default
 * bit words. When invoked with a Composer, it replays exactly that call, so the composable can be
 * composed again with identical inputs. The int parameter of invoke is ignored, and only the
 * stored flag words reach the call. Nullable and star-typed fields are forwarded as stored, with
 * no checks here.
 */
package ir.dorbenor.payment.presentation.screen.afterpayment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ir.dorbenor.payment.domain.entity.afterpayment.AfterPaymentResult
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlin.jvm.internal.Lambda

class AfterPaymentScreenContentCall(
    private val modifier: Modifier?,
    private val onNavigateToHome: () -> Unit,
    private val onNavigateToScreen: Function1<*, *>,
    private val onNavigateToWebView: Function2<*, *, *>,
    private val bannerId: String?,
    private val carId: String?,
    private val paymentResult: AfterPaymentResult?,
    private val paymentResultFormattedTotalPrice: String?,
    private val paymentResultAction: () -> Unit,
    private val onDebtItemPressed: Function1<*, Unit>,
    private val onCheckBoxPressed: (String, Boolean) -> Unit,
    private val onConfirmOrUpdateCarInfoPressedCallBack: () -> Unit,
    private val carTopDebts: ImmutableList<*>?,
    private val topDebtsMap: ImmutableMap<*, *>?,
    private val carOtherDebts: ImmutableList<*>?,
    private val otherDebtsMap: ImmutableMap<*, *>?,
    private val currency: String?,
    private val payButtonText: String?,
    private val onPayButtonClicked: () -> Unit,
    private val isPayButtonEnabled: Boolean,
    private val changed: Int,
    private val changed1: Int,
    private val default: Int,
) : Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        it: Int
    ) {
        // Every value is passed by position, so the order must match AfterPaymentScreenContent's
        // parameters exactly. The first change word has its lowest bit set by or 1 before
        // updateChangedFlags, changed1 gets no extra bit, and default is passed unchanged.
        AfterPaymentScreenContent(
            modifier,
            onNavigateToHome,
            onNavigateToScreen,
            onNavigateToWebView,
            bannerId,
            carId,
            paymentResult,
            paymentResultFormattedTotalPrice,
            paymentResultAction,
            onDebtItemPressed,
            onCheckBoxPressed,
            onConfirmOrUpdateCarInfoPressedCallBack,
            carTopDebts,
            topDebtsMap,
            carOtherDebts,
            otherDebtsMap,
            currency,
            payButtonText,
            onPayButtonClicked,
            isPayButtonEnabled,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1),
            default,
        )
    }
}
