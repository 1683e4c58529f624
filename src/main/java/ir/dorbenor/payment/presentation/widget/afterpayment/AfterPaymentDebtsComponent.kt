/*
 * Draws the debt cards shown after a payment: the two public composables differ only in parameter
 * names and hand their list and state map to one private column. That column draws one debt item
 * per debt and looks up each card's state by the debt's type. All press callbacks pass through
 * unchanged, so the caller owns every state change.
 */
package ir.dorbenor.payment.presentation.widget.afterpayment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.domain.entity.car.CarDebt
import ir.dorbenor.debts.presentation.model.DebtState
import ir.dorbenor.debts.presentation.model.IndeterminateCheckboxStatus
import ir.dorbenor.debts.presentation.widget.debt.DebtItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap

/** The debt types the server puts first after a payment, one card a type as on the debts screen. */
@Composable
fun AfterPaymentTopDebtsComponent(
    modifier: Modifier = Modifier,
    onDebtItemPressed: (CarDebt) -> Unit,
    onCheckBoxPressed: (String, IndeterminateCheckboxStatus) -> Unit,
    onConfirmOrUpdateCarInfoPressedCallBack: () -> Unit,
    carTopDebts: ImmutableList<CarDebt>?,
    topDebtsMap: ImmutableMap<String, DebtState>,
    currency: String,
) = AfterPaymentDebts(modifier, onDebtItemPressed, onCheckBoxPressed, onConfirmOrUpdateCarInfoPressedCallBack, carTopDebts, topDebtsMap)

/** The car's other debt types after a payment, in the same cards. */
@Composable
fun AfterPaymentOtherDebtsComponent(
    modifier: Modifier = Modifier,
    onDebtItemPressed: (CarDebt) -> Unit,
    onCheckBoxPressed: (String, IndeterminateCheckboxStatus) -> Unit,
    onConfirmOrUpdateCarInfoPressedCallBack: () -> Unit,
    carOtherDebts: ImmutableList<CarDebt>?,
    otherDebtsMap: ImmutableMap<String, DebtState>,
    currency: String,
) = AfterPaymentDebts(modifier, onDebtItemPressed, onCheckBoxPressed, onConfirmOrUpdateCarInfoPressedCallBack, carOtherDebts, otherDebtsMap)

/**
 * Lays out one card per debt in list order. Each card's state is looked up in debtsMap by
 * debt.type. A debt whose type has no entry gets a fresh DebtState holding only that type, with
 * its other fields at their defaults. For example, a map with only key "A" and a debt of type "B"
 * gives B's card a new default state each recomposition, and nothing is stored back into the map.
 */
@Composable
private fun AfterPaymentDebts(
    modifier: Modifier,
    onDebtItemPressed: (CarDebt) -> Unit,
    onCheckBoxPressed: (String, IndeterminateCheckboxStatus) -> Unit,
    onConfirmOrUpdateCarInfoPressedCallBack: () -> Unit,
    debts: ImmutableList<CarDebt>?,
    debtsMap: ImmutableMap<String, DebtState>,
) {
    // Fills the width and spaces the cards 12dp apart.
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // A null list is treated as empty, so the column draws no cards rather than failing.
        debts.orEmpty().forEach { debt ->
            DebtItem(
                debt = debt,
                state = debtsMap[debt.type] ?: DebtState(type = debt.type),
                onCheckBoxPressed = onCheckBoxPressed,
                onCardPressed = { onDebtItemPressed(debt) },
                onConfirmOrUpdateCarInfoPressedCallBack = onConfirmOrUpdateCarInfoPressedCallBack,
            )
        }
    }
}
