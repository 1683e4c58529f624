/*
 * Drives the screen shown after a payment. It loads the payment result for an invoice, splits the
 * car's debts into a top group and an other group, then fetches each debt's details and lets the
 * user pick rows to pay. All state lives in one MutableStateFlow of AfterPaymentUiState, and each
 * change copies it. uiState is derived from it and recomputes each debt's price to pay from the
 * invoices map, then sums those prices. fetchPaymentResult must run first, because it seeds the
 * debt maps and an empty id set for each debt type, and later updates only rewrite keys that
 * already exist. Selection calls keep three things in step (the detail lists with their checkbox
 * status, the invoices map of selected row ids, and the detail sheet data), and onPayButtonClicked
 * turns the invoices map into a JSON route argument.
 */
package ir.dorbenor.payment.presentation.viewModel

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.ApiErrorBody
import ir.dorbenor.core.domain.entity.car.CarDebt
import ir.dorbenor.core.domain.repository.AppRepository
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.core.presentation.model.payment.DebtInvoiceRequiredData
import ir.dorbenor.core.presentation.model.payment.Invoice
import ir.dorbenor.core.presentation.model.payment.InvoiceRequiredData
import ir.dorbenor.core.presentation.util.MoshiConvertor
import ir.dorbenor.debts.data.dataSource.remote.DebtError
import ir.dorbenor.debts.domain.entity.debtResponse.DebtResponse
import ir.dorbenor.debts.domain.entity.debtResponse.DebtTableColumn
import ir.dorbenor.debts.domain.entity.debtResponse.DebtTableRow
import ir.dorbenor.debts.domain.repository.DebtsRepository
import ir.dorbenor.debts.presentation.model.DebtDetailData
import ir.dorbenor.debts.presentation.model.DebtDetailItemAlertType
import ir.dorbenor.debts.presentation.model.DebtDetailItemModel
import ir.dorbenor.debts.presentation.model.DebtItemAlertModel
import ir.dorbenor.debts.presentation.model.DebtState
import ir.dorbenor.debts.presentation.model.IndeterminateCheckboxStatus
import ir.dorbenor.debts.presentation.model.PenaltyImageDialogState
import ir.dorbenor.payment.domain.entity.afterpayment.AfterPaymentResult
import ir.dorbenor.payment.domain.repository.AfterPaymentRepository
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.reflect.full.memberProperties

/**
 * Hilt builds this ViewModel. savedStateHandle is read here only for the "secret" entry, which
 * fetchDebts forwards with the police penalty debt.
 */
@HiltViewModel
class AfterPaymentViewModel @Inject constructor(
    private val debtsRepository: DebtsRepository,
    internal val appRepository: AppRepository,
    private val afterPaymentRepository: AfterPaymentRepository,
    private val savedStateHandle: SavedStateHandle,
    private val showAlertUseCase: ShowAlertUseCase,
    private val moshiConvertor: MoshiConvertor
) : ViewModel() {

    /**
     * Holds the raw state that the methods here write. Its priceToPay and totalPriceToPay fields
     * are not kept current, so the UI should observe uiState, which recomputes them on each
     * emission.
     */
    internal val _uiState = MutableStateFlow(AfterPaymentUiState())
    /**
     * stateIn keeps this mapping running for five seconds after the last collector leaves. Until
     * the first mapped value arrives, it starts from a default AfterPaymentUiState.
     */
    val uiState = _uiState.map { state ->
            // Each debt carries its own price to pay; the total covers the top and the other debts.
            val topDebtsMap = state.topDebtsMap.mapValues { (_, it) -> it.copy(priceToPay = calculateDebtPriceToPay(it, state.invoicesMap)) }
            // Example: a debt of type A with Checked status has invoicesMap[A] = {r1, r2}, with
            // rows priced 100 and 250, so it gets 350. A second debt with Unchecked status adds 0,
            // so totalPriceToPay is 350.
            val otherDebtsMap = state.otherDebtsMap.mapValues { (_, it) -> it.copy(priceToPay = calculateDebtPriceToPay(it, state.invoicesMap)) }
            state.copy(
                topDebtsMap = topDebtsMap.toImmutableMap(),
                otherDebtsMap = otherDebtsMap.toImmutableMap(),
                totalPriceToPay = (topDebtsMap.values + otherDebtsMap.values).sumOf { it.priceToPay },
            )
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), AfterPaymentUiState())

    /**
     * Loads a penalty image and opens the dialog with it. When either argument is null, nothing is
     * requested and the dialog stays as it is.
     */
    private suspend fun fetchPenaltyImage(trackingNumber: String?, invoiceId: String?) {
        if (trackingNumber == null || invoiceId == null) return
        when (val result = debtsRepository.fetchPenaltyImage(trackingNumber, invoiceId)) {
            is DataResult.Success -> {
                // The image arrives as Base64 text. It is decoded to bytes here, and BitmapFactory
                // then turns those bytes into the Bitmap shown in the dialog.
                val imageBytes = Base64.decode(result.value.data.image, Base64.DEFAULT)
                val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                // The dialog's dismiss callback leads back into setPenaltyImageDialogVisibilityTo,
                // which keeps the image and changes only the visibility flag.
                val newUiState = _uiState.value.copy(
                    penaltyImageDialogState = PenaltyImageDialogState(
                        isVisible = true,
                        image = bitmap,
                        onDismissDialog = { isVisible -> setPenaltyImageDialogVisibilityTo(isVisible) }
                    )
                )
                updatePenaltyImageDialogState(newUiState)
            }

            is DataResult.Error -> {
                // On failure the shared alert use case shows the API error, and the dialog state
                // is not touched.
                showAlertUseCase.apiErrorAlert(result.errorBody)
            }
        }
    }

    /**
     * The new state is built from the current value before the coroutine starts, so it copies
     * whatever the dialog state holds at call time.
     */
    private fun setPenaltyImageDialogVisibilityTo(isVisible: Boolean) {
        val newUiState = _uiState.value.copy(
            penaltyImageDialogState = _uiState.value.penaltyImageDialogState.copy(isVisible = isVisible)
        )
        viewModelScope.launch {
            _uiState.emit(newUiState)
        }
    }

    /**
     * Emits a state that is already fully built, so the caller must copy it from the current value
     * first, as fetchPenaltyImage does.
     */
    private fun updatePenaltyImageDialogState(newUiState: AfterPaymentUiState) {
        viewModelScope.launch {
            _uiState.emit(newUiState)
        }
    }

    private fun setPolicePenaltyWarningDialogVisibility(newUiState: AfterPaymentUiState) {
        viewModelScope.launch {
            _uiState.emit(newUiState)
        }
    }

    /**
     * Entry point of the screen. It fetches the after-payment result for the invoice, seeds the
     * state from it, and then starts the per-debt requests. A failed request only shows an alert.
     */
    fun fetchPaymentResult(invoiceId: String) {
        viewModelScope.launch {
            when (val result = afterPaymentRepository.fetchAfterPaymentResult(invoiceId)) {
                is DataResult.Success -> {
                    val afterPaymentResult = result.value
                    val paymentResult = afterPaymentResult.paymentResult

                    val topDebts = mutableMapOf<String, DebtState>()
                    val topFetchedDebts = mutableListOf<CarDebt>()
                    val otherDebts = mutableMapOf<String, DebtState>()
                    val otherFetchedDebts = mutableListOf<CarDebt>()
                    val invoices = mutableMapOf<String, ImmutableSet<String>>()

                    // A debt whose type is listed in topDebtItems goes to the top group. Any other
                    // type goes to the other group, and when topDebtItems is null every type does.
                    // A repeated type overwrites its map entry but is added to the list a second
                    // time.
                    paymentResult.car.debts?.forEach { carDebt ->
                        if (afterPaymentResult.topDebtItems?.contains(carDebt.type) == true) {
                            topDebts[carDebt.type] = DebtState(type = carDebt.type)
                            topFetchedDebts.add(carDebt)
                        } else {
                            otherDebts[carDebt.type] = DebtState(type = carDebt.type)
                            otherFetchedDebts.add(carDebt)
                        }

                        // Each type starts with an empty id set. Later invoice updates map over
                        // existing keys only, so a type missing from this map could never be
                        // selected for payment.
                        invoices[carDebt.type] = persistentSetOf()
                    }

                    // The seeded state is emitted before fetchDebts runs, because each debt
                    // response updates entries that must already exist in these maps.
                    _uiState.emit(
                        _uiState.value.copy(
                            afterPaymentResult = result.value.paymentResult,
                            carTopDebts = topFetchedDebts.toImmutableList(),
                            topDebtsMap = topDebts.toImmutableMap(),
                            otherDebtsMap = otherDebts.toImmutableMap(),
                            carOtherDebts = otherFetchedDebts.toImmutableList(),
                            invoicesMap = invoices.toImmutableMap(),
                            bannerId = afterPaymentResult.banner.key
                        )
                    )

                    // fetchDebts launches its own coroutines, so this call returns at once without
                    // waiting for the debt details.
                    fetchDebts(paymentResult)
                }

                is DataResult.Error -> {
                    showAlertUseCase.apiErrorAlert(result.errorBody)
                }
            }
        }
    }

    /**
     * Starts one child coroutine per debt, so all debt requests run at the same time. Each one
     * collects its own flow and changes only the entries of its own type.
     */
    private fun fetchDebts(paymentResult: AfterPaymentResult?) {
        viewModelScope.launch {
            paymentResult?.car?.debts?.forEach { carDebt ->
                launch {
                    // The saved "secret" is sent only with the POLICE_PENALTY debt, and only when
                    // it is non-empty. Every other request passes null. ncc is the car id from the
                    // payment result.
                    debtsRepository.fetchDebt(
                        debtType = carDebt.type,
                        secret = if (
                            !savedStateHandle.get<String>("secret").isNullOrEmpty() &&
                            carDebt.type == "POLICE_PENALTY"
                        ) {
                            savedStateHandle.get<String>("secret")
                        } else null,
                        ncc = paymentResult.car.id
                    ).collectLatest { dataResult ->
                        val newState = when (dataResult) {
                            is DataResult.Success -> {
                                // The success value is cast to DebtResponse here, and
                                // updateDebtsMapWith makes the same cast.
                                val response = dataResult.value as DebtResponse
                                // Items are preselected only when the debt can actually be paid
                                val selectedByDefault =
                                    response.selectedByDefault && response.payable && response.totalPrice > 0
                                // State is read again for each emission, because the other debt
                                // coroutines may have changed other types since the last one.
                                val currentState = _uiState.value

                                // Both maps are passed through. Only the map holding carDebt.type
                                // has a key to change; the other comes back with the same entries.
                                val updatedDebtsMap = updateDebtsMapWith(
                                    currentState.topDebtsMap, dataResult, carDebt.type, selectedByDefault
                                )
                                val updatedOtherDebtsMap = updateDebtsMapWith(
                                    currentState.otherDebtsMap, dataResult, carDebt.type, selectedByDefault
                                )

                                // Rows are preselected for payment only when the response needs no
                                // confirmation and selectedByDefault holds. A null confirmNeeded
                                // counts as needing one. Example: rows r1 (payable), r2
                                // (is_payable false) and r3 (no id) give {r1}. In any other case
                                // the type keeps its current ids.
                                val updatedInvoicesMap = currentState.invoicesMap.map { (type, ids) ->
                                    val calculatedIds =
                                        if (type == carDebt.type && response.confirmNeeded == false && selectedByDefault) {
                                            var calculatedIds = persistentSetOf<String>()
                                            response.table.rows?.forEach { row ->
                                                if (!row.id.isNullOrEmpty() && row.is_payable != false) {
                                                    calculatedIds = calculatedIds.add(row.id)
                                                }
                                            }
                                            calculatedIds
                                        } else ids
                                    type to calculatedIds
                                }.toMap().toImmutableMap()

                                currentState.copy(
                                    topDebtsMap = updatedDebtsMap.toImmutableMap(),
                                    otherDebtsMap = updatedOtherDebtsMap.toImmutableMap(),
                                    invoicesMap = updatedInvoicesMap
                                )
                            }

                            is DataResult.Error -> {
                                // A failed police penalty request also raises the warning dialog
                                // flag. This emit happens before the error state below is built.
                                if (carDebt.type == "POLICE_PENALTY") {
                                    val newUiState =
                                        _uiState.value.copy(isPolicePenaltyWarningDialogVisible = true)
                                    _uiState.emit(newUiState)
                                }

                                // mapError returns null when the error body is null; otherwise it
                                // wraps the body in a DebtError.
                                val mapError = { errorBody: ApiErrorBody? ->
                                    errorBody?.let { DebtError(it) }
                                }
                                // If ApiErrorBody is DebtError or a subtype of it, the body is
                                // cast directly. Otherwise a DebtError is built from it, as the
                                // debts screen builds it.
                                val info = if (!DebtError::class.java.isAssignableFrom(ApiErrorBody::class.java)) {
                                    UiState.Error(mapError(dataResult.errorBody))
                                } else {
                                    UiState.Error(dataResult.errorBody as DebtError)
                                }

                                // The value is read again after the possible emit above, so the
                                // warning dialog flag is kept in the final copy.
                                val currentState = _uiState.value
                                // The failed debt is unchecked and marked as having an error.
                                // Because its info is an error, calculateDebtPriceToPay gives it 0
                                // even if ids remain in the invoices map.
                                val updatedDebtsMap = currentState.topDebtsMap.mapValues { (debtType, state) ->
                                    if (debtType == carDebt.type) state.copy(
                                        info = info,
                                        checkboxStatus = IndeterminateCheckboxStatus.Unchecked,
                                        hasError = true
                                    ) else state
                                }
                                val updatedOtherDebtsMap = currentState.otherDebtsMap.mapValues { (debtType, state) ->
                                    if (debtType == carDebt.type) state.copy(
                                        info = info,
                                        checkboxStatus = IndeterminateCheckboxStatus.Unchecked,
                                        hasError = true
                                    ) else state
                                }

                                currentState.copy(
                                    topDebtsMap = updatedDebtsMap.toImmutableMap(),
                                    otherDebtsMap = updatedOtherDebtsMap.toImmutableMap()
                                )
                            }
                        }
                        // Each value from the debt flow replaces the whole state. collectLatest
                        // cancels the handling of an older value when a newer one arrives.
                        _uiState.emit(newState)
                    }
                }
            }
        }
    }

    /**
     * Each call flips the sheet's visibility and stores the given data, so opening and closing
     * calls must alternate. Passing null clears the stored sheet data.
     */
    fun toggleDebtDetailVisibility(
        data: DebtDetailData?
    ) {
        _uiState.update {
            it.copy(
                debtDetailSheetState = data,
                isDebtDetailSheetVisible = !_uiState.value.isDebtDetailSheetVisible
            )
        }
    }

    /**
     * An empty list counts as all selected, since zero checked equals zero items, so it yields
     * Checked. Example: three items with one checked give Indeterminate, and three with none
     * checked give Unchecked.
     */
    fun evaluateIndeterminateCheckboxStatus(detailList: List<DebtDetailItemModel>): IndeterminateCheckboxStatus {
        val allSelected = detailList.count { it.isChecked } == detailList.size
        val someSelected = detailList.any { it.isChecked }

        return when {
            allSelected -> IndeterminateCheckboxStatus.Checked
            someSelected -> IndeterminateCheckboxStatus.Indeterminate
            else -> IndeterminateCheckboxStatus.Unchecked
        }
    }

    /**
     * Counts and sums only the items that are both checked and payable; a null isPayable counts as
     * payable. Example: 100 checked, 200 checked but not payable, and 50 unchecked give 1 to 100.
     * A null or empty list gives 0 to 0.
     */
    fun getCountAndPriceOfSelectedDebtDetailsItems(list: List<DebtDetailItemModel>?): Pair<Int, Int> {
        if (list.isNullOrEmpty()) return 0 to 0

        val count = list.filter {
            it.isChecked && (it.isPayable ?: true)
        }.size

        val price = list.filter {
            it.isChecked && (it.isPayable ?: true)
        }.sumOf { it.price }

        return count to price
    }

    /**
     * Falls back to a fixed currency label when the repository returns none.
     */
    fun getCurrencyFormatted(): String = appRepository.getCurrencyFormatted() ?: "تومان"

    /**
     * Returns a copy of the stored sheet data with fresh counts and a fresh select-all status, or
     * null when no sheet data is stored. It does not write state itself.
     */
    fun updateDebtDetailSheetDataWith(
        status: IndeterminateCheckboxStatus? = null,
        list: List<DebtDetailItemModel>
    ): DebtDetailData? {
        val (selectedItemsCount, selectedItemsPrice) = getCountAndPriceOfSelectedDebtDetailsItems(list)

        return _uiState.value.debtDetailSheetState?.copy(
            selectAllCheckboxStatus = status ?: evaluateIndeterminateCheckboxStatus(list),
            selectedItemsCount = selectedItemsCount,
            selectedItemsPrice = selectedItemsPrice,
        )
    }

    /**
     * Builds a new invoices map without writing it. For the given type, the ids become idToAdd
     * when it is given; otherwise they are the ids of every payable item in the list, checked or
     * not. Other types keep their sets, and a type not already in the map is not added.
     */
    fun updateInvoicesMapWith(
        idToAdd: Set<String>? = null,
        list: List<DebtDetailItemModel>,
        type: String
    ): MutableMap<String, ImmutableSet<String>> {
        val updatedInvoicesMap = _uiState.value.invoicesMap.map { (debtType, ids) ->
            val calculatedIds =
                if (debtType == type) (idToAdd ?: list.filter {
                    it.isPayable ?: true
                }
                    .map { debt ->
                        debt.id
                    }.toSet()).toImmutableSet()
                else ids.toImmutableSet()
            debtType to calculatedIds
        }.toMap()

        return updatedInvoicesMap.toMutableMap()
    }

    /**
     * Applies a successful debt response to the entry of the given type, building its detail rows
     * and checkbox status. Entries of other types come back unchanged, and the result is a new
     * mutable copy.
     */
    fun updateDebtsMapWith(
        oldMap: ImmutableMap<String, DebtState>,
        success: DataResult.Success<*>,
        type: String,
        selectedByDefault: Boolean = false
    ): MutableMap<String, DebtState> {
        val updatedDebtsMap = oldMap.map { (debtType, state) ->
            val updatedState = if (debtType == type) {
                val mappedDataResult = UiState.Success(success.value)

                // The checkbox status follows selectedByDefault only. The detail items themselves
                // all start checked.
                val status = if (selectedByDefault)
                    IndeterminateCheckboxStatus.Checked
                else
                    IndeterminateCheckboxStatus.Unchecked

                // confirmNeeded is stored on the debt so that updateCostOrInvoiceSelectionList can
                // refuse to toggle that debt from its checkbox.
                val confirmNeeded = (mappedDataResult.value as DebtResponse).confirmNeeded
                val columns = (mappedDataResult.value as DebtResponse).table.columns
                val rows = (mappedDataResult.value as DebtResponse).table.rows

                // Detail rows are built only when the table has both columns and rows; otherwise
                // the debt gets an empty detail list.
                val detailsList = if (!columns.isNullOrEmpty() && !rows.isNullOrEmpty()) {
                    rows.mapNotNull { row ->
                        val detailsColumns = row.details?.columns
                        val detailsRows = row.details?.rows
                        // When a row carries its own details table, that table's first row and its
                        // columns feed extraDetails. Otherwise the row itself is read with the
                        // main table's columns.
                        val detailsRow =
                            if (row.details == null || detailsRows == null) null else detailsRows.firstOrNull()

                        // Rows without an id are skipped.
                        DebtDetailItemModel(
                            id = row.id ?: return@mapNotNull null,
                            description = row.price_currency_formatted ?: " - ",
                            price = row.price ?: 0,
                            secondDescription = row.date ?: "",
                            extraDetails =
                                if (!detailsColumns.isNullOrEmpty() && detailsRow != null) extractColumnKeysFromRow(
                                    detailsRow,
                                    detailsColumns
                                )
                                else extractColumnKeysFromRow(
                                    row,
                                    columns
                                ),
                            isChecked = true,
                            isExpanded = false,
                            title = row.title ?: "",
                            hasImage = row.has_image,
                            isDoublable = row.is_doublable,
                            doubleDays = row.double_days,
                            policePenaltyInquiryId = row.source_id?.toString(),
                            serialId = row.serial,
                            isPayable = row.is_payable ?: true,
                            isSelectable = row.selectable ?: true,
                            alertMessages = buildList {
                                // A non-payable row gets an alert with the server's reason, or
                                // with a fixed fallback text when there is no reason.
                                if (row.is_payable == false) {
                                    add(
                                        DebtItemAlertModel(
                                            row.is_payable_reason
                                                ?: "غیرقابل پرداخت",
                                            DebtDetailItemAlertType.Payable
                                        )
                                    )
                                }
                                // A countdown alert is added only for doublable rows with a
                                // positive number of days. Zero or null days add no alert.
                                if (row.is_doublable == true && row.double_days != null && row.double_days > 0)
                                    add(
                                        DebtItemAlertModel(
                                            "${row.double_days} روز تا دو برابر شدن جریمه",
                                            DebtDetailItemAlertType.DoubleAfter
                                        )
                                    )
                            },
                            onShowPenaltyImagePressed = { trackingNumber, invoiceId ->
                                viewModelScope.launch { fetchPenaltyImage(trackingNumber, invoiceId) }
                            }
                        )
                    }
                } else emptyList()

                // info keeps the whole response, so calculateDebtPriceToPay can later read the
                // prices of these same rows.
                state.copy(
                    info = UiState.Success(mappedDataResult.value as DebtResponse),
                    detailList = detailsList,
                    checkboxStatus = status,
                    confirmNeeded = confirmNeeded
                )
            } else state
            debtType to updatedState
        }.toMap()

        return updatedDebtsMap.toMutableMap()
    }

    /**
     * Checks or unchecks one detail item of the given type, then recomputes that type's checkbox
     * status from the updated list. idToRemove names the item in both cases.
     */
    fun updateDebtsMapWith(
        idToRemove: String,
        type: String,
        oldMap: ImmutableMap<String, DebtState>,
        isChecked: Boolean
    ): MutableMap<String, DebtState> {
        val updatedDebtsMap = oldMap.map { (debtType, state) ->
            val updatedState = if (debtType == type) {
                val updatedList = state.detailList.map {
                    // Checking sets isChecked to the item's payability, so a non-payable item
                    // stays unchecked. Unchecking always clears it.
                    if (it.id == idToRemove) it.copy(isChecked = if (isChecked) it.isPayable ?: true else false)
                    else it
                }
                state.copy(
                    detailList = updatedList,
                    checkboxStatus = evaluateIndeterminateCheckboxStatus(updatedList)
                )
            } else state
            debtType to updatedState
        }.toMap()

        return updatedDebtsMap.toMutableMap()
    }

    /**
     * Selects or clears every detail item of one type. With updateAllItems true, each item's
     * isChecked becomes its payability; with false, all items are cleared. A given selectAllState
     * overrides the recomputed status.
     */
    fun updateDebtsMapWith(
        previousMap: ImmutableMap<String, DebtState>,
        selectAllState: IndeterminateCheckboxStatus? = null,
        updateAllItems: Boolean,
        itemIdentifier: String
    ): MutableMap<String, DebtState> {
        val updatedDebtsMap = previousMap.map { (debtType, state) ->
            val updatedState = if (debtType == itemIdentifier) {
                // Example: items that are payable true and payable false, with updateAllItems
                // true, become checked and unchecked, so the status evaluates to Indeterminate.
                val updatedList = state.detailList.map {
                    it.copy(isChecked = if (updateAllItems) it.isPayable ?: true else false)
                }
                state.copy(
                    detailList = updatedList,
                    checkboxStatus = selectAllState ?: evaluateIndeterminateCheckboxStatus(updatedList)
                )
            } else state
            debtType to updatedState
        }.toMap()

        return updatedDebtsMap.toMutableMap()
    }

    /**
     * A debt's checkbox (or, with isSelectAll, the detail sheet's select-all) was pressed with the
     * new status: Checked or Indeterminate selects every payable item of the type, Unchecked clears
     * them, in both maps, the invoices map and the sheet data. A debt that needs a confirmation is
     * not toggled from its checkbox.
     */
    fun updateCostOrInvoiceSelectionList(identifier: String, state: IndeterminateCheckboxStatus, isSelectAll: Boolean = false) {
        val current = _uiState.value
        // This guard applies only to the debt's own checkbox. The sheet's select-all passes
        // isSelectAll and is not blocked.
        if (!isSelectAll && (current.topDebtsMap[identifier]?.confirmNeeded == true || current.otherDebtsMap[identifier]?.confirmNeeded == true)) return
        // Indeterminate counts as a request to select, so pressing a partly selected debt selects
        // all of its payable items.
        val updateAllItems = state != IndeterminateCheckboxStatus.Unchecked
        // Only a cleared select-all forces the Unchecked status. In every other case the status is
        // evaluated from the updated list.
        val selectAllState = if (isSelectAll && !updateAllItems) IndeterminateCheckboxStatus.Unchecked else null
        val updatedTopDebtsMap = updateDebtsMapWith(current.topDebtsMap, selectAllState, updateAllItems, identifier)
        val updatedOtherDebtsMap = updateDebtsMapWith(current.otherDebtsMap, selectAllState, updateAllItems, identifier)
        // The top map is checked first. A type absent from both maps gives an empty list.
        val effectedDebts = updatedTopDebtsMap[identifier]?.detailList ?: updatedOtherDebtsMap[identifier]?.detailList.orEmpty()
        // Clearing passes an empty set. Selecting passes null, so every payable id in the list is
        // taken.
        val updatedInvoicesMap = updateInvoicesMapWith(if (updateAllItems) null else emptySet(), effectedDebts, identifier)
        // Sheet data is refreshed from the stored sheet, so it stays null when no sheet has been
        // opened.
        val debtDetailSheetData = updateDebtDetailSheetDataWith(selectAllState, effectedDebts)
        _uiState.update {
            it.copy(
                topDebtsMap = updatedTopDebtsMap.toImmutableMap(),
                otherDebtsMap = updatedOtherDebtsMap.toImmutableMap(),
                invoicesMap = updatedInvoicesMap.toImmutableMap(),
                debtDetailSheetState = debtDetailSheetData
            )
        }
    }

    /**
     * Paying the selected debts opens the debts invoice as the debts screen does, with the car of
     * the payment result and the selected row ids of each type as its JSON argument.
     */
    fun onPayButtonClicked(onNavigateToScreen: (String) -> Unit) {
        // Without a loaded payment result there is no car, and the click does nothing.
        val car = _uiState.value.afterPaymentResult?.car ?: return
        // Types with no selected ids are left out of the invoice.
        val items = _uiState.value.invoicesMap
            .filterValues { it.isNotEmpty() }
            .map { (type, ids) -> Invoice(carId = car.id, type = type, ids = ids) }
        val json = moshiConvertor.moshi.adapter(InvoiceRequiredData::class.java).toJson(
            InvoiceRequiredData(license = car.license, carId = car.id.toString(), debts = DebtInvoiceRequiredData(items))
        )
        // The JSON goes into the route as it is, after the fixed Invoice/DEBT prefix.
        onNavigateToScreen("Invoice/DEBT/$json")
    }

    companion object {
        /**
         * A debt counts only while its status is Checked or Indeterminate and its info is a
         * success. Its price is then the sum of the table rows whose id is in the type's invoice
         * set; rows with a null price add nothing. Example: set {r1, r3}, with r1 at 100, r2 at 40
         * and r3 at 60, gives 160.
         */
        fun calculateDebtPriceToPay(
            state: DebtState, map: ImmutableMap<String, Set<String>>
        ): Int {
            val checkedAll = state.checkboxStatus == IndeterminateCheckboxStatus.Checked ||
                    state.checkboxStatus == IndeterminateCheckboxStatus.Indeterminate
            return if (state.info is UiState.Success && checkedAll) {
                val fetchedData = state.info.value as DebtResponse
                var price = 0
                fetchedData.table.rows?.forEach { row ->
                    if (map[state.type]?.contains(row.id) == true) {
                        row.price?.let {
                            price += it
                        }
                    }
                }
                price
            } else 0
        }

        /**
         * Maps each column's title to the row value named by the column's key. The value is read
         * through reflection over DebtTableRow properties, so a key must match a Kotlin property
         * name exactly. The map keeps column order. Columns with the same title overwrite each
         * other and the last one wins, and so do null titles, which share the empty key.
         */
        fun extractColumnKeysFromRow(
            row: DebtTableRow,
            columns: List<DebtTableColumn>
        ): Map<String, String> {
            val resultMap = mutableMapOf<String, String>()

            // Example: columns (key date, title T1) and (key unknownKey, title T2), on a row whose
            // date is X, give T1 to X and T2 to an empty string.
            columns.forEach { column ->
                val key = column.key
                // If no DebtTableRow property matches the key, the value stays "". If the property
                // exists but is null, it becomes "نا معلوم"; any other value is shown as text.
                var value: String? = ""

                // Reads the row property whose name matches the column key
                DebtTableRow::class.memberProperties.forEach { property ->
                    if (property.name == key) {
                        // property.get reads this value from the given row, and toString turns
                        // numbers and booleans into their text form.
                        value = property.get(row)?.toString()
                    }
                }

                // Add the key-value pair to the map, using the column's title
                resultMap[column.title ?: ""] = value ?: "نا معلوم"
            }

            return resultMap
        }

        /**
         * Flips isExpanded for the item with the given id inside the given type's list. Items and
         * types that do not match are copied unchanged, and the caller must write the returned map
         * back into state.
         */
        fun updateDebtDetailsIsExpanded(
            type: String,
            id: String,
            map: ImmutableMap<String, DebtState>
        ): MutableMap<String, DebtState> {
            val updatedDebtsMap = map.map { (debtType, state) ->
                val updatedState = if (debtType == type) {
                    val updatedList = state.detailList.map {
                        if (it.id == id) it.copy(isExpanded = !it.isExpanded)
                        else it
                    }
                    state.copy(
                        detailList = updatedList,
                    )
                } else state
                debtType to updatedState
            }.toMap()

            return updatedDebtsMap.toMutableMap()
        }
    }
}
