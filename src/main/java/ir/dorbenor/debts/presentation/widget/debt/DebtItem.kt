/*
 * Draws one debt as a flat, rounded, full-width card and puts all of its content in
 * DebtItemContent, which gets the debt, its state and the three callbacks unchanged. Content
 * inside the card is laid out right-to-left. The card pads the sides by paddingLarge, and the same
 * value is passed down as the content's horizontal padding, so the outer and inner spacing stay
 * equal.
 */
package ir.dorbenor.debts.presentation.widget.debt

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.domain.entity.car.CarDebt
import ir.dorbenor.core.presentation.widget.CHECKBOX_DEFAULT_SIZE
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.debts.presentation.model.DebtState
import ir.dorbenor.debts.presentation.model.IndeterminateCheckboxStatus

@Composable
fun DebtItem(
    debt: CarDebt,
    state: DebtState,
    onCheckBoxPressed: (debtId: String, visibility: IndeterminateCheckboxStatus) -> Unit,
    onCardPressed: () -> Unit,
    onConfirmOrUpdateCarInfoPressedCallBack: () -> Unit,
    isCardEnable: Boolean = true,
) {
    // The outline comes only from the border modifier: the Card's own border is null and its
    // elevation is 0, so there is no shadow. Both the modifier and the Card use the same 8.dp
    // corner shape, so the drawn line follows the clipped corners.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalDimensions.current.paddingLarge)
            .border(
                width = 1.dp,
                color = LocalColors.current.iGreyLightest,
                shape = RoundedCornerShape(8.dp),
            ),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = LocalColors.current.iWhite,
        border = null,
        elevation = 0.dp,
    ) {
        // This is read before the RTL provider and handed down explicitly, so the content gets the
        // same paddingLarge that spaces the card from the screen edges.
        val horizontalPadding = LocalDimensions.current.paddingLarge
        // Card content is always laid out right-to-left
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            // The checkbox size is fixed to CHECKBOX_DEFAULT_SIZE here instead of being a
            // parameter. isCardEnable defaults to true, so callers that leave it out get an
            // enabled card.
            DebtItemContent(
                horizontalPadding = horizontalPadding,
                isCardEnable = isCardEnable,
                onCardPressed = onCardPressed,
                state = state,
                debt = debt,
                onCheckBoxPressed = onCheckBoxPressed,
                checkboxSize = CHECKBOX_DEFAULT_SIZE,
                onConfirmOrUpdateCarInfoPressedCallBack = onConfirmOrUpdateCarInfoPressedCallBack,
            )
        }
    }
}
