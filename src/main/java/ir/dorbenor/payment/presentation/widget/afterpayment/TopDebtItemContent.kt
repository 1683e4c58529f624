/*
 * Renders the content column of one debt card from DebtState: a header row with an optional
 * selection checkbox, the debt title and a status indicator chosen by the UiState held in
 * state.info, then a total-price row and a stack of animated sections for body, warnings and
 * errors. The visibility of each section comes from the same inputs: the UiState variant, the
 * debt's total price, state.hasError and the checkbox status. No user action is handled here. Card
 * press, checkbox change and confirm/update of car info all leave through the callback parameters.
 */
package ir.dorbenor.payment.presentation.widget.afterpayment

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.presentation.widget.button.ItollButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.AppTheme
import ir.dorbenor.core.presentation.widget.SimpleCheckBox
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.car.CarDebt
import ir.dorbenor.core.presentation.widget.button.DorbenorButtonType
import ir.dorbenor.debts.presentation.model.DebtState
import ir.dorbenor.debts.presentation.model.IndeterminateCheckboxStatus
import ir.dorbenor.mycarapp.R

/**
 * Holds no state of its own, so every part is rebuilt from state, debt and the callbacks.
 * titlePadding serves as the title's end padding and is also passed to DebtItemBody. currency is
 * shown beside the total and also passed down.
 */
@Composable
internal fun TopDebtItemContent(
    contentColumnPadding: Dp,
    state: DebtState,
    debt: CarDebt,
    titlePadding: Dp,
    onCardPressed: () -> Unit,
    onCheckBoxPressed: (checkboxState: IndeterminateCheckboxStatus, isFirstItem: Boolean) -> Unit,
    currency: String,
    onConfirmOrUpdateCarInfoPressedCallBack:()->Unit
) {
    // Copied into a local val so the `is UiState.Success` and `is UiState.Error` checks below can
    // smart-cast it and read value or error directly.
    val debtResponse = state.info

    Column(
        modifier = Modifier
            .padding(
                start = AppTheme.dimensions.paddingSmall,
                end = contentColumnPadding
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Header row: a checkbox when there is something to pay, a title that takes the leftover
        // width, then a status indicator.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            //show the check box for debts with price > 0
            val value = debtResponse.value
            // The checkbox appears whenever the state carries a value with a positive total,
            // whatever the variant. A total of 0 hides it, so the title starts the row.
            if (value != null && value.totalPrice > 0) {
                val selectCheckBox = state.checkboxStatus
                // The checkbox is enabled only when all of these hold: Success, a positive total,
                // payable, and no error. A Success with payable false still draws the checkbox,
                // but disabled.
                val isReadyToPay =
                    (debtResponse is UiState.Success && debtResponse.value.totalPrice > 0) && debtResponse.value.payable && !state.hasError

                // onCheck forwards the new status together with state.isFirstDebt to the caller.
                SimpleCheckBox(
                    Modifier.padding(all = 12.dp),
                    isFinal = true,
                    isEnabled = isReadyToPay,
                    status = selectCheckBox,
                    onCheck = {
                        onCheckBoxPressed.invoke(it, state.isFirstDebt)
                    },
                    textStyle = AppTheme.typography.contentSemiBold.copy(
                        color = AppTheme.colors.IBlue
                    )
                )
            }

            // weight(1f) gives the title all the width not used by the checkbox and status. The
            // title wraps to two lines before it is ellipsized.
            RTLText(
                text = debt.title,
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        end = titlePadding,
                    ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.typography.contentSmall.copy(
                    color = AppTheme.colors.IBlue,
                    fontWeight = FontWeight(600)
                )
            )

            // While hasError is set, no status indicator is drawn at all, whatever the UiState
            // variant.
            if (!state.hasError) {
                // Any UiState variant other than Loading, Success and Error leaves this slot
                // empty.
                when (debtResponse) {
                    is UiState.Loading -> CustomLoading(
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .requiredSize(size = 20.dp)
                    )

                    is UiState.Success -> {
                        // A zero or negative total shows a fixed no-debts button that gets no
                        // onClick. width comes before fillMaxWidth, so the 120dp size wins.
                        if (debtResponse.value.totalPrice <= 0) {
                            ItollButton(
                                text = stringResource(R.string.after_payment_without_debts_title),
                                modifier = Modifier
                                    .padding(vertical = 12.dp)
                                    .width(width = 120.dp)
                                    .fillMaxWidth(),
                                height = 38.dp,
                                type = DorbenorButtonType.SECONDARY,
                                textColor = AppTheme.colors.IGreenRest,
                                borderColor = Color.Transparent,
                                iconColor = AppTheme.colors.IGreenRest
                            )
                        } else {
                            // A positive total shows a 76dp primary details button, the only place
                            // where onCardPressed is wired.
                            ItollButton(
                                text = stringResource(R.string.details),
                                modifier = Modifier
                                    .padding(vertical = 12.dp)
                                    .width(width = 76.dp)
                                    .fillMaxWidth(),
                                height = 38.dp,
                                elevation = 2.dp,
                                type = DorbenorButtonType.PRIMARY,
                                onClick = { onCardPressed() }
                            )
                        }

                    }

                    is UiState.Error -> Icon(
                        imageVector = Icons.Filled.Error,
                        contentDescription = "error",
                        modifier = Modifier
                            .requiredSize(size = 12.dp),
                        tint = AppTheme.colors.IErrorColor
                    )

                    else -> {

                    }
                }
            }
        }
        // Debt Total Price Box
        val selectCheckBox = state.checkboxStatus
        // The total box needs Success and no error. The price text is picked first, and the row is
        // drawn only for a positive total.
        if (!state.hasError && debtResponse is UiState.Success) {
            // This is a when expression with no else, so the compiler requires it to cover every
            // checkbox status. AllChecked and Unchecked both show the formatted total. Checked
            // shows state.priceToPay converted with toString().
            val totalPrice = when(selectCheckBox){
                IndeterminateCheckboxStatus.AllChecked -> debtResponse.value.totalPriceCurrencyFormatted
                IndeterminateCheckboxStatus.Unchecked -> debtResponse.value.totalPriceCurrencyFormatted
                IndeterminateCheckboxStatus.Checked ->state.priceToPay.toString()
            }
            // For example, a totalPrice of 0 keeps the Success state but hides this row. The
            // no-debts button in the header already covers that case.
            if(debtResponse.value.totalPrice > 0){
                Row(
                    modifier = Modifier
                        .padding(top = 16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RTLText(
                        text = stringResource(R.string.after_payment_debts_total_price_title),
                        style = AppTheme.typography.contentSmall.copy(
                            fontWeight = FontWeight(500)
                        ),
                        modifier = Modifier
                            .padding(horizontal = 12.dp)
                            .weight(1f)
                    )
                    // The amount stays on a single line and is ellipsized if too long. The
                    // currency label follows it with 4dp horizontal padding.
                    RTLText(
                        text = totalPrice,
                        style = AppTheme.typography.content.copy(
                            fontWeight = FontWeight(700)
                        ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    RTLText(
                        text = currency,
                        style = AppTheme.typography.contentVerySmall.copy(
                            fontWeight = FontWeight(600)
                        ),
                        modifier = Modifier
                            .padding(horizontal = 4.dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }

        // Debt message
        AnimatedVisibility(
            visible = debtResponse is UiState.Success && debtResponse.value.totalPrice > 0 && !state.hasError
                    && selectCheckBox == IndeterminateCheckboxStatus.Unchecked,
            enter = expandVertically(spring(dampingRatio = 0.75f, stiffness = 400f), expandFrom = Alignment.Top),
            exit = shrinkVertically(spring(dampingRatio = 1f, stiffness = 400f), shrinkTowards = Alignment.Top)
        ) {
            // The body shows only while the checkbox is Unchecked, so any checked status collapses
            // it. The enter spring's damping of 0.75 gives a slight overshoot, while the exit's
            // damping of 1 closes without bounce.
            DebtItemBody(
                titlePadding = titlePadding,
                state = state,
                currency = currency,
                )
        }

        // The warning appears for any Success with a non-empty maskedVin or maskedNationalCode,
        // even when hasError is set or the total is 0.
        AnimatedVisibility(
            visible = debtResponse is UiState.Success && (debtResponse.value.maskedVin
                .isNullOrEmpty() == false || debtResponse.value.maskedNationalCode.isNullOrEmpty() == false),
            enter = expandVertically(spring(dampingRatio = 0.75f, stiffness = 400f), expandFrom = Alignment.Top),
            exit = shrinkVertically(spring(dampingRatio = 1f, stiffness = 400f), shrinkTowards = Alignment.Top)
        ) {
            // The same confirm/update callback this item receives is passed on, so both warning
            // sections reach one handler.
            DebtItemWarning(
                state = state,
                onConfirmOrUpdateCarInfoPressedCallBack=onConfirmOrUpdateCarInfoPressedCallBack
            )
        }

        // An Error with a non-empty errorCode shows the same warning composable. This section
        // needs Error and the previous one needs Success, so at most one warning is visible.
        AnimatedVisibility(
            visible = (debtResponse is UiState.Error) && debtResponse.error.errorCode.isNullOrEmpty() == false,
            enter = expandVertically(spring(dampingRatio = 0.75f, stiffness = 400f), expandFrom = Alignment.Top),
            exit = shrinkVertically(spring(dampingRatio = 1f, stiffness = 400f), shrinkTowards = Alignment.Top)
        ) {
            DebtItemWarning(
                state = state,
                onConfirmOrUpdateCarInfoPressedCallBack=onConfirmOrUpdateCarInfoPressedCallBack
            )
        }

        // An Error with no errorCode but with a message gets DebtItemError instead. An Error with
        // neither shows nothing here, and errorCode takes priority over errorMessage.
        AnimatedVisibility(
            visible = (debtResponse is UiState.Error) && debtResponse.error.errorCode.isNullOrEmpty()
                    && debtResponse.error.errorMessage.isNullOrEmpty() == false,
            enter = expandVertically(spring(dampingRatio = 0.75f, stiffness = 400f), expandFrom = Alignment.Top),
            exit = shrinkVertically(spring(dampingRatio = 1f, stiffness = 400f), shrinkTowards = Alignment.Top)
        ) {
            DebtItemError(
                state = state,
            )
        }

        // Debt message
        AnimatedVisibility(
            visible = debtResponse is UiState.Success && debtResponse.value.hint != null && debtResponse.value.totalPrice > 0 && !state.hasError,
            enter = expandVertically(spring(dampingRatio = 0.75f, stiffness = 400f), expandFrom = Alignment.Top),
            exit = shrinkVertically(spring(dampingRatio = 1f, stiffness = 400f), shrinkTowards = Alignment.Top)
        ) {
            // This also shows DebtItemError, but for a Success with a non-null hint, a positive
            // total and no error. It cannot overlap the Error-based section above.
            DebtItemError(
                state = state,
            )
        }
    }
}
