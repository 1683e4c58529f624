/*
 * Composes one lazy-list item that holds a debts component. The top-debts component is chosen when
 * it is 0, and the other-debts component for any other value. Both receive the same callbacks,
 * list, map and currency from the fields, so only the constructor argument decides which component
 * draws them.
 */
package ir.dorbenor.payment.presentation.screen.afterpayment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlin.jvm.internal.Lambda
import ir.dorbenor.payment.presentation.widget.afterpayment.AfterPaymentOtherDebtsComponent
import ir.dorbenor.payment.presentation.widget.afterpayment.AfterPaymentTopDebtsComponent

class AfterPaymentDebtsLazyItem(
    private val onDebtItemPressed: Function1<*, Unit>,
    private val onCheckBoxPressed: (String, Boolean) -> Unit,
    private val onConfirmOrUpdateCarInfoPressedCallBack: () -> Unit,
    private val carTopDebts: ImmutableList<*>,
    private val topDebtsMap: ImmutableMap<*, *>,
    private val currency: String,
    private val it: Int,
) : Lambda<Unit>(3),
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        item: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        when (it) {
            0 -> {
                // The body is skipped with skipToGroupEnd only when the changed bits masked by
                // 0b1010001 equal 0b10000 and the composer is skipping. Any other case composes
                // the component; for example, changed 0 masks to 0 and so always composes.
                if (((changed and 0b1010001) != 0b10000) || !composer.skipping) {
                    // The leading null and the trailing 262144 and 1 are fixed arguments, and they
                    // are identical in both branches.
                    AfterPaymentTopDebtsComponent(
                        null,
                        onDebtItemPressed,
                        onCheckBoxPressed,
                        onConfirmOrUpdateCarInfoPressedCallBack,
                        carTopDebts,
                        topDebtsMap,
                        currency,
                        composer,
                        262144,
                        1,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // This uses the same skip rule as the zero branch, so any edit to one rule has to
                // be copied to the other.
                if (((changed and 0b1010001) != 0b10000) || !composer.skipping) {
                    AfterPaymentOtherDebtsComponent(
                        null,
                        onDebtItemPressed,
                        onCheckBoxPressed,
                        onConfirmOrUpdateCarInfoPressedCallBack,
                        carTopDebts,
                        topDebtsMap,
                        currency,
                        composer,
                        262144,
                        1,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
