/*
 * Holds one immutable snapshot of after-payment screen state: the payment result, the total to
 * pay, two car debt lists each paired with a string-keyed DebtState map, string sets per invoice
 * key, and the visibility or content of a debt detail sheet and two dialogs.
 */
package ir.dorbenor.payment.presentation.viewModel

import ir.dorbenor.core.domain.entity.car.CarDebt
import ir.dorbenor.debts.presentation.model.DebtDetailData
import ir.dorbenor.debts.presentation.model.DebtState
import ir.dorbenor.debts.presentation.model.PenaltyImageDialogState
import ir.dorbenor.payment.domain.entity.afterpayment.AfterPaymentResult

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentMapOf

/**
 * Every field has a default, so AfterPaymentUiState() gives a starting state with no result, a
 * zero total, null debt lists, empty maps and every sheet and dialog hidden; updates come from
 * copy() with changed fields.
 */
data class AfterPaymentUiState(
    val afterPaymentResult: AfterPaymentResult? = null,
    val totalPriceToPay: Int = 0,
    val carTopDebts: ImmutableList<CarDebt>? = null,
    val topDebtsMap: ImmutableMap<String, DebtState> = persistentMapOf(),
    val carOtherDebts: ImmutableList<CarDebt>? = null,
    val otherDebtsMap: ImmutableMap<String, DebtState> = persistentMapOf(),
    val invoicesMap: ImmutableMap<String, ImmutableSet<String>> = persistentMapOf(),
    val bannerId: String? = null,
    val debtDetailSheetState: DebtDetailData? = null,
    val isDebtDetailSheetVisible: Boolean = false,
    val isPolicePenaltyWarningDialogVisible: Boolean = false,
    val penaltyImageDialogState: PenaltyImageDialogState = PenaltyImageDialogState(),
)
