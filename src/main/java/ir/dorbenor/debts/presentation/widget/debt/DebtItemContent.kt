/*
 * Lays out a debt type's header row and, beneath it, the type's total, all driven by DebtState.
 * Whether state.info is a UiState.Success gates the card press, the checkbox and the total. So
 * nothing can be selected or opened before the type has loaded.
 */
package ir.dorbenor.debts.presentation.widget.debt

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.car.CarDebt
import ir.dorbenor.core.presentation.util.noRippleClickable
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.SimpleCheckBox
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.debts.presentation.model.DebtState
import ir.dorbenor.debts.presentation.model.IndeterminateCheckboxStatus

/**
 * A debt card's content: the type's checkbox (checking selects all its payable items), its title,
 * a loading mark while the type loads, the confirm/complete-car-info action when the server asks
 * for it, and the type's total once loaded.
 */
@Composable
internal fun DebtItemContent(
    horizontalPadding: Dp,
    isCardEnable: Boolean,
    onCardPressed: () -> Unit,
    state: DebtState,
    debt: CarDebt,
    onCheckBoxPressed: (debtId: String, visibility: IndeterminateCheckboxStatus) -> Unit,
    checkboxSize: Dp,
    onConfirmOrUpdateCarInfoPressedCallBack: () -> Unit,
) {
    val isLoaded = state.info is UiState.Success
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .noRippleClickable { if (isCardEnable && isLoaded) onCardPressed() }
                .padding(horizontal = horizontalPadding, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Reports the debt's type as its id, together with the checkbox's new status, so the
            // parent can apply the choice at type level.
            SimpleCheckBox(
                Modifier.size(checkboxSize),
                isEnabled = isLoaded,
                status = state.checkboxStatus,
                onCheck = { onCheckBoxPressed(debt.type, it) }
            )
            RTLText(text = debt.title, modifier = Modifier.weight(1f), style = LocalTypography.current.content)
            // The first matching case wins: a loading type shows only the spinner even if it also
            // needs confirmation, and confirmNeeded outranks hasError. Both of those cases open
            // the same car info callback and differ only in the argument given to DebtItemLambda1.
            when {
                state.info is UiState.Loading -> CustomLoading(isLoading = true)
                // confirmNeeded is nullable; null counts as not needed.
                state.confirmNeeded == true -> Row(Modifier.noRippleClickable(onConfirmOrUpdateCarInfoPressedCallBack)) {
                    DebtItemLambda1(0)()
                }
                state.hasError -> Row(Modifier.noRippleClickable(onConfirmOrUpdateCarInfoPressedCallBack)) {
                    DebtItemLambda1(5)()
                }
            }
        }
        // The total fades in only after a successful load and hides again if the state leaves
        // Success.
        AnimatedVisibility(visible = isLoaded) {
            DebtItemTotalPrice(titlePadding = horizontalPadding, state = state)
        }
    }
}
