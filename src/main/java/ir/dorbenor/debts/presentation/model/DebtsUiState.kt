package ir.dorbenor.debts.presentation.model

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.payment.domain.entity.invoice.CreateInvoiceResponse

/**
 * Every default is empty, null, false or zero, forming the starting state. Both maps are keyed by
 * debt type; invoicesMap holds the selected row ids of each type.
 */
data class DebtsUiState(
    val carsInfo: Pair<Car?, DataResult<List<Car>>?> = Pair(null, null),
    val debtsMap: Map<String, DebtState> = emptyMap(),
    val invoicesMap: Map<String, Set<String>> = emptyMap(),
    val totalPriceToPay: Int = 0,
    val isRefreshing: Boolean = false,
    val isConfirmOrUpdateCarInfoSheetVisibleOrUpdating: Pair<CarInfoConfirmationOrUpdatingData?, Boolean> = Pair(null, false),
    val debtTypeOfConfirmOrEditCarInfoSheet: String? = null,
    val isCarSelectionSheetVisible: Boolean = false,
    val debtDetailSheetState: Pair<DebtDetailData?, Boolean> = Pair(null, false),
    val isShownWalletSheet: Boolean = false,
    val isPolicePenaltyWarningDialogVisible: Boolean = false,
    val invoiceResponse: CreateInvoiceResponse? = null,
    val penaltyImageDialogState: PenaltyImageDialogState = PenaltyImageDialogState(),
)
