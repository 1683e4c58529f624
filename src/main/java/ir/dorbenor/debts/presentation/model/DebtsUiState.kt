package ir.dorbenor.debts.presentation.model

import ir.dorbenor.payment.domain.entity.invoice.CreateInvoiceResponse

/**
 * Every default is empty, null, false or zero, forming the starting state. Both maps are keyed by
 * Car, so lookups rely on Car's equals and hashCode.
 */
data class DebtsUiState(
    val carsInfo: Pair<Boolean?, List<Car>?> = Pair(null, null),
    val debtsMap: Map<Car, List<Debt>?> = emptyMap(),
    val invoicesMap: Map<Car, Invoice?> = emptyMap(),
    val totalPriceToPay: Int = 0,
    val isRefreshing: Boolean = false,
    val isConfirmOrUpdateCarInfoSheetVisibleOrUpdating: Pair<Boolean?, Boolean> = Pair(null, false),
    val debtTypeOfConfirmOrEditCarInfoSheet: String? = null,
    val isCarSelectionSheetVisible: Boolean = false,
    val debtDetailSheetState: Pair<Debt?, Boolean> = Pair(null, false),
    val isShownWalletSheet: Boolean = false,
    val isPolicePenaltyWarningDialogVisible: Boolean = false,
    val invoiceResponse: CreateInvoiceResponse? = null,
    val penaltyImageDialogState: PenaltyImageDialogState = PenaltyImageDialogState(),
)
