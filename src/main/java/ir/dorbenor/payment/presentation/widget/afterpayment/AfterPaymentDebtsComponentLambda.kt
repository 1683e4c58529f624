/*
 * Packs the inputs of an after-payment debts section into one object whose invoke draws it. A
 * caller can hold the section as a value and render it later. The classId switch decides which of
 * two components appears. Both branches get the same seven arguments in the same order, so the
 * other-debts view also receives carTopDebts and topDebtsMap.
 */
package ir.dorbenor.payment.presentation.widget.afterpayment

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ir.dorbenor.core.domain.entity.car.CarDebt
import ir.dorbenor.debts.presentation.model.DebtState
import ir.dorbenor.debts.presentation.model.IndeterminateCheckboxStatus
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap

/**
 * Every field is a public val set once in the constructor, so each render of an instance uses the
 * same callbacks and data.
 */
class AfterPaymentDebtsComponentLambda(
    val classId: Int,
    val modifier: Modifier,
    val onDebtItemPressed: (CarDebt) -> Unit,
    val onCheckBoxPressed: (String, IndeterminateCheckboxStatus) -> Unit,
    val onConfirmOrUpdateCarInfoPressedCallBack: () -> Unit,
    val carTopDebts: ImmutableList<CarDebt>?,
    val topDebtsMap: ImmutableMap<String, DebtState>,
    val currency: String
) {
    // classId 0 shows the top debts component, any other value the other debts component
    @Composable
    operator fun invoke() {
        when (classId) {
            0 -> {
                // Arguments go by position, so this list must follow the callee's parameter order.
                AfterPaymentTopDebtsComponent(
                    modifier,
                    onDebtItemPressed,
                    onCheckBoxPressed,
                    onConfirmOrUpdateCarInfoPressedCallBack,
                    carTopDebts,
                    topDebtsMap,
                    currency
                )
            }

            else -> {
                // Same positional list as the top branch; changing a field here without changing
                // it above makes the two branches differ.
                AfterPaymentOtherDebtsComponent(
                    modifier,
                    onDebtItemPressed,
                    onCheckBoxPressed,
                    onConfirmOrUpdateCarInfoPressedCallBack,
                    carTopDebts,
                    topDebtsMap,
                    currency
                )
            }
        }
    }
}
