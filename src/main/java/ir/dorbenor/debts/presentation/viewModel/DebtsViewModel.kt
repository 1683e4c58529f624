/*
 * Keeps the debts screen state for the selected car in one mutable flow and publishes a derived
 * copy in which every debt's price to pay and the overall total are recomputed from the selected
 * invoice ids. On creation it reads navigation arguments, asks the car repository to fetch cars
 * when its cached login type or car list is missing, then follows that repository's car flow to
 * stop the refresh indicator and hand each new value to handleCarsData. The helpers for debts,
 * invoices and the detail sheet build new values from the current state without writing them. The
 * toggles and the image dialog emit whole state copies from launched coroutines. Paying turns the
 * selection into a JSON navigation argument.
 */
package ir.dorbenor.debts.presentation.viewModel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ir.dorbenor.core.data.repository.CarRepositoryImpl
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.DataResultMapper
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.domain.entity.car.CarDebt
import ir.dorbenor.core.domain.repository.AppRepository
import ir.dorbenor.core.domain.repository.CarRepository
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.core.presentation.model.payment.DebtInvoiceRequiredData
import ir.dorbenor.core.presentation.model.payment.Invoice
import ir.dorbenor.core.presentation.model.payment.InvoiceRequiredData
import ir.dorbenor.core.presentation.util.MoshiConvertor
import ir.dorbenor.core.presentation.util.toList
import ir.dorbenor.debts.domain.entity.debtResponse.DebtTableColumn
import ir.dorbenor.debts.domain.entity.debtResponse.DebtTableRow
import ir.dorbenor.debts.domain.entity.penaltyImage.PenaltyImageResponse
import ir.dorbenor.debts.domain.repository.DebtsRepository
import ir.dorbenor.debts.presentation.model.CarInfoConfirmationOrUpdatingData
import ir.dorbenor.debts.presentation.model.DebtDetailData
import ir.dorbenor.debts.presentation.model.DebtDetailItemModel
import ir.dorbenor.debts.presentation.model.DebtState
import ir.dorbenor.debts.presentation.model.DebtsUiState
import ir.dorbenor.debts.presentation.model.IndeterminateCheckboxStatus
import ir.dorbenor.framework.logging.domain.EventLogRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.reflect.full.memberProperties

/**
 * Most dependencies are internal vals rather than private, so code elsewhere in the module can
 * reach them; dataResultMapper is a plain constructor parameter and is not stored as a property.
 */
@HiltViewModel
class DebtsViewModel @Inject constructor(
    internal val debtsRepository: DebtsRepository,
    internal val carRepository: CarRepository,
    internal val appRepository: AppRepository,
    dataResultMapper: DataResultMapper,
    internal val showAlertUseCase: ShowAlertUseCase,
    internal val savedStateHandle: SavedStateHandle,
    internal val eventLogRepository: EventLogRepository,
    private val moshiConvertor: MoshiConvertor,
    internal val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Any priceToPay or totalPriceToPay written here is replaced in uiState, which always
     * recomputes them from debtsMap and invoicesMap.
     */
    internal val _uiState = MutableStateFlow(DebtsUiState())
    /**
     * WhileSubscribed(5000) keeps the mapping running until five seconds after the last collector
     * leaves, and an empty DebtsUiState is shown before the first mapped value.
     */
    val uiState = _uiState
        .map { state ->
            // Each debt carries its own price to pay, and the total is their sum.
            val debtsMap = state.debtsMap.mapValues { (_, debtState) ->
                debtState.copy(priceToPay = calculateDebtPriceToPay(debtState, state.invoicesMap))
            }
            state.copy(debtsMap = debtsMap, totalPriceToPay = debtsMap.values.sumOf { it.priceToPay })
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            DebtsUiState(),
        )

    init {
        // Runs setup in viewModelScope, so it is cancelled together with the view model.
        viewModelScope.launch {
            initialSetup()
        }
    }

    // region initial run part

    internal suspend fun initialSetup() {
        // The "carId" argument must be numeric; toInt throws on any other text, and a missing
        // argument just skips storing.
        savedStateHandle.get<String>("carId")?.let {
            storeCurrentCarId(it.toInt())
        }

        // The cast requires the injected repository to be CarRepositoryImpl. The flow's value is a
        // pair of login type and car list.
        val carsInfoFlow = (carRepository as CarRepositoryImpl).carsInfoFlow
        val loginType = carsInfoFlow.value.first
        val cars = carsInfoFlow.value.second

        // The fetched result is not used here; it reaches the screen through the carsInfoFlow
        // collection below.
        if (loginType == null || cars == null) {
            // fetch cars
            fetchCars()
        }

        // The inner stateIn starts at null, and filterNotNull drops that start value.
        // collectLatest cancels an unfinished handleCarsData when a newer value arrives, and the
        // refresh indicator is switched off on each arrival.
        viewModelScope.launch {
        carsInfoFlow
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5000),
                initialValue = null,
            )
            .filterNotNull()
            .collectLatest {
                setSwipeToRefreshVisible(false)
                handleCarsData(it)
            }
        }

        // log
        logDebtsView()
    }

    /**
     * This is fire-and-forget: setup continues without waiting for the id to be stored.
     */
    private fun storeCurrentCarId(carId: Int) = viewModelScope.launch {
        carRepository.storeCurrentCarId(carId)
    }

    /**
     * Logging runs on ioDispatcher and does not hold up setup.
     */
    private fun logDebtsView() = viewModelScope.launch(ioDispatcher) {
        eventLogRepository.logDebtsView()
    }

    // endregion

    // region fetch data

    internal suspend fun fetchPenaltyImage(
        issueNumber: String?,
        serial: String?,
    ) {
        // When either key is missing, the call does nothing: no request and no alert.
        if (issueNumber == null || serial == null) return

        val dataResult = debtsRepository.fetchPenaltyImage(issueNumber, serial)

        if (dataResult is DataResult.Success) {
            // This assumes a Success from this repository call always carries a
            // PenaltyImageResponse.
            val penaltyImage = (dataResult.value as PenaltyImageResponse).data.image

            // Flag 0 is Base64.DEFAULT. An image that does not decode is reported as the fetch's
            // other errors are, instead of throwing out of the view model.
            val bitmap: Bitmap = try {
                val imageBytes: ByteArray = Base64.decode(penaltyImage, 0)
                BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            } catch (e: Exception) {
                showAlertUseCase.apiErrorAlert(e)
                return
            }

            // The dismiss callback reads _uiState.value when it runs, not when the dialog opens,
            // so it hides the dialog in whatever state is current at that time.
            _uiState.value
                .copy(
                    penaltyImageDialogState = _uiState.value.penaltyImageDialogState.copy(
                        isVisible = true,
                        image = bitmap,
                        onDismissDialog = {
                            _uiState.value
                                .copy(
                                    penaltyImageDialogState = _uiState.value.penaltyImageDialogState.copy(isVisible = false),
                                )
                                .updatePenaltyImageDialogState()
                        },
                    ),
                )
                .updatePenaltyImageDialogState()
        } else if (dataResult is DataResult.Error) {
            // A failed request only shows the alert, and the dialog state stays as it was.
            showAlertUseCase.apiErrorAlert(dataResult.errorBody)
        }
    }

    /**
     * Returns the launched Job. The loop runs on ioDispatcher and receives this view model and the
     * launching scope.
     */
    internal fun fetchDebts(isReloading: Boolean) = viewModelScope.launch(ioDispatcher) {
        FetchDebtsLoop(this@DebtsViewModel, isReloading).invoke(this)
    }

    private fun fetchCars() = viewModelScope.launch {
        carRepository.fetchCars()
    }

    // endregion

    // region deep logic data fill

    companion object {
        /**
         * A debt counts only when its info is Success and its checkbox is Checked or
         * Indeterminate. For example, rows a=100, b=200 and c with no price, with selected ids {a,
         * c}, give 100 + 0 = 100. The same debt when Unchecked gives 0.
         */
        fun calculateDebtPriceToPay(
            debtState: DebtState,
            invoicesMap: Map<String, Set<String>?>,
        ): Int {
            val isEitherCheckedOrIndeterminate = debtState.checkboxStatus == IndeterminateCheckboxStatus.Checked ||
                debtState.checkboxStatus == IndeterminateCheckboxStatus.Indeterminate

            return debtState.info
                .takeIf { it is UiState.Success && isEitherCheckedOrIndeterminate }
                ?.let {
                    val rows = (it as UiState.Success).value.table.rows

                    // Null rows or no id set for this type both give 0.
                    rows?.sumOf {
                        invoicesMap[debtState.type]
                            ?.takeIf { selectedIds -> selectedIds.contains(it.id) }
                            ?.let { _ -> it.price ?: 0 }
                            ?: 0
                    } ?: 0
                } ?: 0
        }

        /**
         * Map keys are column titles in column order; the cast relies on associate building a
         * LinkedHashMap. A null title throws, and when two columns share a title the later one
         * wins.
         */
        fun extractColumnKeysFromRow(
            row: DebtTableRow,
            columns: List<DebtTableColumn>,
        ): LinkedHashMap<String, String> = columns.associate { column ->

            val key = column.key
            // Starting from "" keeps "no matching property" apart from "property is null", which
            // gets the fallback.
            var debtKey: String? = ""

            // Looks up the row property whose name equals the column key; its value is shown as
            // text. If no property matches, the value stays an empty string; a null value gets the
            // fallback text.
            DebtTableRow::class.memberProperties.forEach {
                if (it.name == key) {
                    debtKey = it.get(row)?.toString()
                }
            }

            column.title!! to (debtKey ?: "نا معلوم")
        } as LinkedHashMap<String, String>
    }

    /**
     * An empty list counts as all selected (0 == 0) and gives Checked. Two of three checked gives
     * Indeterminate.
     */
    fun evaluateIndeterminateCheckboxStatus(detailList: List<DebtDetailItemModel>): IndeterminateCheckboxStatus {
        val selectedCount = detailList.count { it.isChecked }
        val totalCount = detailList.count()
        val isAllSelected = selectedCount == totalCount
        val someSelected = detailList.any { it.isChecked }
        return when {
            isAllSelected -> IndeterminateCheckboxStatus.Checked
            someSelected -> IndeterminateCheckboxStatus.Indeterminate
            else -> IndeterminateCheckboxStatus.Unchecked
        }
    }

    /**
     * Only checked items whose isPayable is null or true count. For example, checked 100
     * (payable), checked 50 (isPayable false) and unchecked 30 give (1, 100). A null or empty list
     * gives (0, 0).
     */
    fun getCountAndPriceOfSelectedDebtDetailsItems(detailsList: List<DebtDetailItemModel>?) =
        detailsList
            ?.takeIf { it.isNotEmpty() }
            ?.let { mapDetails ->

                val count =
                    mapDetails
                        .filter { details -> details.isChecked }
                        .filter { details -> details.isPayable == null || details.isPayable!! }
                        .size

                val price =
                    mapDetails
                        .filter { details -> details.isChecked }
                        .filter { details -> details.isPayable == null || details.isPayable!! }
                        .fold(0) { acc, detail -> acc + detail.price }
                count to price
            }
            ?: (0 to 0)

    /**
     * This is read once at construction from the "filterTypes" argument and is null when the
     * argument is absent.
     */
    internal val filterTypes = savedStateHandle.get<String>("filterTypes")?.toList()

    internal fun getCurrencyFormatted(): String {
        val formattedCurrency = appRepository.getCurrencyFormatted()
        // When the repository has no formatted currency, the fixed fallback text is used.
        return formattedCurrency ?: "تومان"
    }

    /**
     * Returns a new map and does not write _uiState; only the entry whose key equals type changes.
     */
    fun updateDebtsMapWith(
        checkbox: IndeterminateCheckboxStatus?,
        isInitialization: Boolean = false,
        type: String?,
    ) = _uiState.value.debtsMap.mapValues {
        if (it.key == type) {
            val newDetailList = it.value.detailList
                .map { details ->
                    val isChecked =
                        if (isInitialization) if (details.isPayable == null) true else details.isPayable!! else false

                    details.copy(isChecked = isChecked)
                }

            it.value.copy(
                detailList = newDetailList,
                checkboxStatus = checkbox ?: evaluateIndeterminateCheckboxStatus(newDetailList),
            )
        } else {
            it.value
        }
    }

    /**
     * Returns a new map and does not write _uiState. A type that is not already a key adds no
     * entry.
     */
    fun updateInvoicesMapWith(
        selectedInvoicesIds: Set<String>?,
        detailList: List<DebtDetailItemModel>,
        type: String?,
    ) = _uiState.value.invoicesMap.mapValues {
        if (it.key == type) {
            // With no explicit ids, the selection becomes every payable item's id, where payable
            // means isPayable is null or true.
            selectedInvoicesIds
                ?: detailList
                    .filter { details -> details.isPayable == null || details.isPayable!! }
                    .map { details -> details.id }
                    .toSet()
        } else {
            it.value
        }
    }

    /**
     * Returns the sheet data with fresh count, price and select-all status, paired with the
     * current visibility, without emitting.
     */
    fun updateDebtDetailSheetDataWith(
        checkbox: IndeterminateCheckboxStatus?,
        newDetailsList: List<DebtDetailItemModel>,
    ): Pair<DebtDetailData?, Boolean> {
        val (count, price) = getCountAndPriceOfSelectedDebtDetailsItems(newDetailsList)

        val (data, isVisible) = _uiState.value.debtDetailSheetState

        // When the sheet holds no data, the result stays null.
        return data?.copy(
            selectAllCheckboxStatus = checkbox ?: evaluateIndeterminateCheckboxStatus(newDetailsList),
            selectedItemsCount = count,
            selectedItemsPrice = price,
        ) to isVisible
    }

    /**
     * Only the car whose id equals the numeric "carId" argument is changed; other cars come back
     * as they are, and a null car gives null.
     */
    fun updateCarDebtsListWithPolicePenalty(car: Car?) = car?.let {
        if (savedStateHandle.get<String>("carId").isNullOrEmpty().not() && it.id == savedStateHandle.get<String>("carId")!!.toInt()) {
            val debts = it.debts
            // The police-penalty type is added unless the car's own list holds it already.
            val carDebts =
                if (!debts.isNullOrEmpty() && debts.none { debt -> debt.type == "POLICE_PENALTY" }) {
                    debts + listOf(
                        CarDebt(
                            type = "POLICE_PENALTY",
                            title = "خلافی پلیس",
                            logo = "",
                        ),
                    )
                } else {
                    // A null or empty debt list becomes an empty list, so no police-penalty entry
                    // is added to it.
                    debts.orEmpty()
                }

            return@let it.copy(debts = carDebts)
        }
        car
    }

    /**
     * Emits a copy of the value read just before, which replaces the whole state.
     */
    internal suspend fun setSwipeToRefreshVisible(value: Boolean) =
        _uiState.emit(_uiState.value.copy(isRefreshing = value))

    internal fun setPolicePenaltyWarningDialogVisibility(visible: Boolean) {
        // Changes only the flag on the state as it is now, so results applied meanwhile stay.
        _uiState.update { it.copy(isPolicePenaltyWarningDialogVisible = visible) }
    }

    /**
     * Each toggle builds the new state from the value at call time and emits it whole from a
     * launched coroutine.
     */
    fun toggleCarSelectionSheetVisibility() {
        val state = _uiState.value.copy(
            isCarSelectionSheetVisible = !_uiState.value.isCarSelectionSheetVisible,
        )
        viewModelScope.launch { _uiState.emit(state) }
    }

    /**
     * The sheet's data is replaced by the argument, even when it is null, while its flag flips.
     */
    fun toggleConfirmOrUpdateCarInfoSheetVisibility(data: CarInfoConfirmationOrUpdatingData?) {
        val sheetState = _uiState.value.isConfirmOrUpdateCarInfoSheetVisibleOrUpdating
        val state = _uiState.value.copy(
            isConfirmOrUpdateCarInfoSheetVisibleOrUpdating = sheetState.copy(data, !sheetState.second),
        )
        viewModelScope.launch { _uiState.emit(state) }
    }

    /**
     * Called with no argument, it clears the sheet's data as well as flipping visibility.
     */
    fun toggleDebtDetailVisibility(data: DebtDetailData? = null) {
        val sheetState = _uiState.value.debtDetailSheetState
        val state = _uiState.value.copy(
            debtDetailSheetState = sheetState.copy(data, !sheetState.second),
        )
        viewModelScope.launch { _uiState.emit(state) }
    }

    fun toggleWalletSheetVisibility() {
        val state = _uiState.value.copy(isShownWalletSheet = !_uiState.value.isShownWalletSheet)
        viewModelScope.launch { _uiState.emit(state) }
    }

    /**
     * Paying the selected debts opens the debts invoice, with the selected car and the selected
     * row ids of each type as its JSON argument.
     */
    fun handleIntent(intent: DebtsIntent) {
        // With no selected car, navigation does not happen.
        when (intent) {
            is DebtsIntent.OnNavigateToPaymentScreen -> {
                val car = _uiState.value.carsInfo.first ?: return
                // Types with no selected ids are left out of the invoice, so only types with a
                // selection are sent.
                val items = _uiState.value.invoicesMap
                    .filterValues { it.isNotEmpty() }
                    .map { (type, ids) -> Invoice(carId = car.id, type = type, ids = ids) }
                val json = moshiConvertor.moshi.adapter(InvoiceRequiredData::class.java).toJson(
                    InvoiceRequiredData(license = car.license, carId = car.id.toString(), debts = DebtInvoiceRequiredData(items))
                )
                // The serialized JSON is appended directly after the "Invoice/DEBT/" route prefix.
                intent.onNavigateToScreen("Invoice/DEBT/$json")
            }
        }
    }

    /**
     * Emits the receiver as the whole new state, replacing the current state rather than just the
     * dialog fields.
     */
    private fun DebtsUiState.updatePenaltyImageDialogState() = viewModelScope.launch {
        _uiState.emit(this@updatePenaltyImageDialogState)
    }

    // endregion
}
