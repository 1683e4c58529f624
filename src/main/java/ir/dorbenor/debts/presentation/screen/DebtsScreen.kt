/*
 * Renders the car debts screen: a swipe-to-refresh debt list, a bottom summary surface, and
 * several overlays for debt details, confirming or updating car info, the wallet and car
 * selection, plus a police penalty warning dialog. Rendering reads the `uiState` snapshot
 * collected from `model`. Callbacks read the live `model._uiState.value` instead, build a modified
 * copy of it, and hand that copy to emitter helpers or to `model._uiState.emit`. A back press
 * closes one open overlay, checked in a fixed order, before it navigates up.
 */
package ir.dorbenor.debts.presentation.screen

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.presentation.util.BackHandler
import ir.dorbenor.core.presentation.util.ConfigStatusBar
import ir.dorbenor.core.presentation.widget.CustomHeader
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.debts.presentation.model.DebtDetailData
import ir.dorbenor.debts.presentation.model.DebtState
import ir.dorbenor.debts.presentation.model.IndeterminateCheckboxStatus
import ir.dorbenor.debts.data.dataSource.remote.DebtError
import ir.dorbenor.debts.presentation.viewModel.DebtsViewModel
import ir.dorbenor.debts.presentation.viewModel.EmitCheckBoxState
import ir.dorbenor.debts.presentation.viewModel.EmitConfirmedCarInfoState
import ir.dorbenor.debts.presentation.viewModel.EmitExpandMoreState
import ir.dorbenor.debts.presentation.viewModel.ShowConfirmErrorAlert
import ir.dorbenor.debts.presentation.viewModel.selectAllDebtDetailSheetState
import ir.dorbenor.debts.presentation.viewModel.storeCurrentCarId
import ir.dorbenor.debts.presentation.widget.debt.CarInformationSheetResultMode
import ir.dorbenor.debts.presentation.widget.debt.ConfirmOrUpdateCarInfoSheet
import ir.dorbenor.debts.presentation.widget.debt.PolicePenaltyWarningDialog
import ir.dorbenor.debts.presentation.widget.debtDetail.DebtDetailSheet
import ir.dorbenor.home.presentation.widget.sheet.CarSelectionSheet
import ir.dorbenor.wallet.presentation.sheet.WalletSheet
import kotlinx.coroutines.launch

/**
 * Scaffold's content lambda ignores its padding parameter, and the annotation silences that lint
 * check. `filterTypes`, when given, overrides the debt count and is passed on to the list content.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun DebtsScreen(
    model: DebtsViewModel = hiltViewModel(),
    navController: NavController,
    onNavigateToWebView: (path: String, message: String) -> Unit,
    onNavigateToScreen: (path: String) -> Unit,
    onBack: () -> Unit,
    filterTypes: List<String>? = null,
    carId: String? = null,
    secret: String? = null
) {

    // Each emission of `uiState` recomposes the screen. Callbacks below that must act on the
    // newest state read `model._uiState.value` rather than this captured snapshot.
    val uiState by model.uiState.collectAsState()

    // Only the first visible overlay in this order is closed per press: car selection, then
    // wallet, then debt detail, then confirm/update. If none is open, the back stack pops. The
    // header's back arrow uses `onBack` instead and skips this chain.
    BackHandler {
        when {
            uiState.isCarSelectionSheetVisible -> model.toggleCarSelectionSheetVisibility()
            uiState.isShownWalletSheet -> model.toggleWalletSheetVisibility()
            // `debtDetailSheetState` is a pair of the sheet data and a visibility flag; `second`
            // is the flag.
            uiState.debtDetailSheetState.second -> model.toggleDebtDetailVisibility()
            // Passing null clears the sheet's data along with the visibility toggle.
            uiState.isConfirmOrUpdateCarInfoSheetVisibleOrUpdating.second -> model.toggleConfirmOrUpdateCarInfoSheetVisibility(null)
            else -> navController.navigateUp()
        }
    }

    ConfigStatusBar(showLightStatusText = true)

    val onLicenseSelectorPressed: () -> Unit = {
        model.toggleCarSelectionSheetVisibility()
    }

    // `filterTypes` wins when non-null, otherwise the selected car's debt count is used, otherwise
    // 0. For example, two filter types give 2 even if the car has five debts.
    val debtCount =
        filterTypes?.size ?: uiState.carsInfo.first?.debts?.size ?: 0

    // The index must be valid for the selected car's debts, and `debtsMap` must already hold an
    // entry for that debt's type. Otherwise the `!!` assertions throw. The resulting
    // `DebtDetailData` opens the detail sheet.
    val onDebtItemPressed: (index: Int) -> Unit = { index ->

        val data = uiState.carsInfo.first.let { carInfo ->
            val debt = carInfo!!.debts!![index]
            debt.title.let { title ->
                debt.type.let { type ->
                    val debtDetailList = uiState.debtsMap[type]!!.detailList
                    // The select-all status is derived from the type's current detail list, so the
                    // sheet opens already showing partial or full selection.
                    val indeterminateCheckboxStatus =
                        model.evaluateIndeterminateCheckboxStatus(debtDetailList)
                    // `first` is the number of selected details and `second` is their total price,
                    // as mapped into `DebtDetailData` below.
                    val countAndPrice =
                        model.getCountAndPriceOfSelectedDebtDetailsItems(debtDetailList)
                    DebtDetailData(
                        title = title,
                        detailList = debtDetailList,
                        type = type,
                        selectAllCheckboxStatus = indeterminateCheckboxStatus,
                        selectedItemsCount = countAndPrice.first,
                        selectedItemsPrice = countAndPrice.second
                    )
                }
            }
        }
        model.toggleDebtDetailVisibility(data = data)
    }

    // Children are stacked in order, so the sheets and dialog declared after the Scaffold draw on
    // top of it.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        Scaffold(
            topBar = {
                CustomHeader(
                    title = "پرداخت عوارض خودرو",
                    onBackPressed = onBack
                )
            },
            modifier = Modifier.fillMaxSize(),
            backgroundColor = LocalColors.current.iBackgroundColorLight,
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // The refresh spinner follows `uiState.isRefreshing`; `refreshAction` supplies the
                // pull callback.
                SwipeRefresh(
                    state = rememberSwipeRefreshState(isRefreshing = uiState.isRefreshing),
                    onRefresh = refreshAction(model = model),
                    indicator = { state, trigger ->
                        SwipeRefreshIndicator(state = state, refreshTriggerDistance = trigger)
                    },
                ) {
                    DebtListContent(
                        debtCount = debtCount,
                        uiState,
                        onLicenseSelectorPressed,
                        filterTypes,
                        onDebtItemPressed,
                        model
                    )
                }

                // The colour is read here because `LocalColors.current` needs a composable
                // context, and the `drawWithCache` block is not one.
                val white = LocalColors.current.iWhite
                // This transparent surface floats over the bottom of the list and draws its shadow
                // with the cached drawer.
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .drawWithCache {
                            bottomShadowDrawer(color = white)
                        },
                    color = Color.Transparent,
                ) {
                    SurfaceContent(
                        uiState = uiState,
                        model = model,
                        onNavigateToScreen = onNavigateToScreen
                    )
                }
            }
        }


        // The sheet's content is looked up in `debtsMap` by the type stored in the sheet data.
        // With no data, the title falls back to the default string and count and price fall back
        // to 0.
        DebtDetailSheet(
            isVisible = uiState.debtDetailSheetState.second,
            title = uiState.debtDetailSheetState.first?.title ?: "جزییات بدهی",
            state = uiState.debtDetailSheetState.first?.type?.let { uiState.debtsMap[it] },
            debtType = uiState.debtDetailSheetState.first?.type,
            penaltyImageDialogState = uiState.penaltyImageDialogState,
            selectedItemsCount = (uiState.debtDetailSheetState.first?.selectedItemsCount ?: 0).toString(),
            selectedItemsPrice = uiState.debtDetailSheetState.first?.selectedItemsPrice ?: 0,
            onOutsidePressed = {
                model.toggleDebtDetailVisibility()
            },
            onExpandMoreDetail = { debtType, debtDetailId ->
                val newDebtMap =
                    model._uiState.value.debtsMap.mapValues { (_debtType, _debtState) ->
                        if (_debtType == debtType) {
                            // Only the matching type's list is rebuilt; every other `DebtState` is
                            // kept unchanged.
                            val newDetailList =
                                _debtState.detailList.map { _detail ->
                                    if (_detail.id == debtDetailId) {
                                        // Any detail whose id matches has its expansion flipped;
                                        // all other details are left as they are.
                                        _detail.copy(isExpanded = !_detail.isExpanded)
                                    } else _detail
                                }
                            _debtState.copy(detailList = newDetailList)
                        } else {
                            _debtState
                        }
                    }
                val debtDetailPartialState = model._uiState.value.copy(debtsMap = newDebtMap)
                model.viewModelScope.launch {
                    // The modified copy carries only the new `debtsMap`. The helper is run inside
                    // `viewModelScope`.
                    EmitExpandMoreState(model, debtDetailPartialState)()
                }
            },
            onCheckBoxPressed = { debtType, debtDetailId, isChecked ->
                // Update checked item in debtsMap
                val newDebtMap =
                    model._uiState.value.debtsMap.mapValues { (_debtType, _debtState) ->
                        if (_debtType == debtType) {
                            // The detail list for the touched type is rebuilt first, because its
                            // checkbox status, the invoice and the sheet totals are all derived
                            // from it below.
                            val newDetailList =
                                _debtState.detailList.map { _detail ->
                                    if (_detail.id == debtDetailId) {
                                        // A check sticks only for payable items, and a null
                                        // `isPayable` counts as payable. For example, `isChecked =
                                        // true` with `isPayable = false` stores false.
                                        _detail.copy(isChecked = isChecked && (_detail.isPayable ?: true))
                                    } else _detail

                                }
                            // The select-all status is recomputed from the new list so the header
                            // checkbox matches the items.
                            val indeterminateStatus =
                                model.evaluateIndeterminateCheckboxStatus(
                                    newDetailList
                                )
                            // The touched type gets both its new list and its new checkbox status
                            // in one copy.
                            _debtState.copy(
                                detailList = newDetailList,
                                checkboxStatus = indeterminateStatus
                            )
                        } else {
                            _debtState
                        }
                    }

                // Update the invoices map
                val newInvoiceMap = model._uiState.value.invoicesMap.mapValues { (_debtType, set) ->
                    if (_debtType == debtType) {
                        // The set is copied so the current state's set is not mutated. `mapValues`
                        // only rewrites existing keys, so a type missing from `invoicesMap` gets
                        // no entry here.
                        val mSet = set.toMutableSet()

                        // Row payability comes from the raw table rows. If the rows list is
                        // non-null but holds no row with this id, `first` throws
                        // NoSuchElementException. If the table or rows are null, `row` is null and
                        // the id is added.
                        if (isChecked) {
                            // Only payable rows are added to the invoice
                            val row =
                                model._uiState.value.debtsMap[debtType]?.info?.value?.table?.rows?.first { it.id == debtDetailId }
                            if (row?.is_payable ?: true) mSet.add(debtDetailId)
                        } else {
                            // Unchecking removes the id; an id not in the set leaves it unchanged.
                            if (set.contains(debtDetailId)) mSet.remove(debtDetailId)
                        }
                        mSet
                    } else {
                        set
                    }
                }

                val selectedItemsDetail =
                    model.getCountAndPriceOfSelectedDebtDetailsItems(detailsList = newDebtMap[debtType]?.detailList)

                val debtDetailSheetState = model._uiState.value.debtDetailSheetState

                val newDebtDetailSheetData = debtDetailSheetState.first!!.copy(
                    selectAllCheckboxStatus = model.evaluateIndeterminateCheckboxStatus(
                        detailList = newDebtMap[debtType]?.detailList ?: emptyList()
                    ),
                    selectedItemsCount = selectedItemsDetail.first,
                    selectedItemsPrice = selectedItemsDetail.second
                )

                val partialState = model._uiState.value.copy(
                    debtsMap = newDebtMap,
                    invoicesMap = newInvoiceMap,
                    debtDetailSheetState = debtDetailSheetState.copy(first = newDebtDetailSheetData)
                )

                model.viewModelScope.launch {
                    // The debts map, invoices map and refreshed sheet data go out in one state
                    // copy, so the list, invoice and sheet totals stay consistent. This callback
                    // assumes the sheet data is non-null.
                    EmitCheckBoxState(model, partialState)()
                }
            },
            onButtonPressed = {
                model.toggleDebtDetailVisibility()
            },
            isAllItemsSelected = uiState.debtDetailSheetState.first?.selectAllCheckboxStatus,
            onSelectAllPressed = { debtType, newIndeterminateCheckboxStatus ->
                var newDebtsMap = mutableMapOf<String, DebtState>()
                var newInvoicesMap = mutableMapOf<String, Set<String>>()
                var newDebtDetailSheetData: Pair<DebtDetailData?, Boolean> = Pair(null, false)

                when (newIndeterminateCheckboxStatus) {
                    // Checked and Indeterminate are handled the same way: every
                    // item of this type becomes selected.
                    IndeterminateCheckboxStatus.Checked,
                    IndeterminateCheckboxStatus.Indeterminate -> {
                        // Both Checked and Indeterminate select every item of the type. The debts
                        // map is rebuilt first, and the invoices and sheet data are then derived
                        // from that new detail list so all three agree.
                        newDebtsMap = model.updateDebtsMapWith(
                            null,
                            isInitialization = true,
                            type = debtType
                        )
                            .toMutableMap()
                        // A null set with the new detail list makes the helper build the type's
                        // invoice entries from the details.
                        newInvoicesMap = model.updateInvoicesMapWith(
                            null,
                            newDebtsMap[debtType]?.detailList ?: emptyList(),
                            debtType
                        ).toMutableMap()
                        // A null checkbox leaves the sheet status for the helper to derive from
                        // the new list.
                        newDebtDetailSheetData = model.updateDebtDetailSheetDataWith(
                            checkbox = null,
                            newDetailsList = newDebtsMap[debtType]?.detailList ?: emptyList()
                        )
                    }

                    // Unchecked clears the type: its items are updated with an explicit Unchecked
                    // status.
                    IndeterminateCheckboxStatus.Unchecked -> {
                        newDebtsMap = model.updateDebtsMapWith(
                            IndeterminateCheckboxStatus.Unchecked,
                            isInitialization = false,
                            type = debtType
                        )
                            .toMutableMap()
                        // An explicit empty set is passed for this type's invoice entries.
                        newInvoicesMap = model.updateInvoicesMapWith(
                            emptySet(),
                            newDebtsMap[debtType]?.detailList ?: emptyList(),
                            debtType
                        ).toMutableMap()
                        // The sheet data is given Unchecked together with the cleared list.
                        newDebtDetailSheetData = model.updateDebtDetailSheetDataWith(
                            checkbox = IndeterminateCheckboxStatus.Unchecked,
                            newDetailsList = newDebtsMap[debtType]?.detailList ?: emptyList()
                        )
                    }
                }
                val partialState = model._uiState.value.copy(
                    debtsMap = newDebtsMap,
                    invoicesMap = newInvoicesMap,
                    debtDetailSheetState = newDebtDetailSheetData
                )
                model.viewModelScope.launch {
                    // The rebuilt debts map, invoices map and sheet pair replace the current ones
                    // in a single copy passed to this helper.
                    model.selectAllDebtDetailSheetState(partialState)
                }
            },
            currency = model.getCurrencyFormatted(),
            formatPrice = { model.appRepository.formatPriceBasedOnCurrentCurrency(it) },
        )

        // `isConfirmOrUpdateCarInfoSheetVisibleOrUpdating` pairs the sheet data with a visibility
        // flag. Both button paths start from a copy with that flag set to false.
        ConfirmOrUpdateCarInfoSheet(
            isVisible = uiState.isConfirmOrUpdateCarInfoSheetVisibleOrUpdating.second,
            onPositiveBtnPressed = { mode, debtType, maskedVin, maskedNationalCode ->
                val partialState = model._uiState.value.copy(
                    isConfirmOrUpdateCarInfoSheetVisibleOrUpdating = model._uiState.value.isConfirmOrUpdateCarInfoSheetVisibleOrUpdating.copy(
                        second = false
                    )
                )
                if (mode == CarInformationSheetResultMode.Confirm) {
                    // In Confirm mode no repository call is made. The type's select-all status is
                    // set to Checked, its payable items go on the invoice as select-all puts them,
                    // and the sheet is hidden in the same emit.
                    val newDebtMap =
                        model._uiState.value.debtsMap.mapValues { (_debtType, _debtState) ->
                            if (_debtType == debtType) {
                                // Only this type's select-all status is changed here; other types
                                // keep their state.
                                _debtState.copy(checkboxStatus = IndeterminateCheckboxStatus.Checked)
                            } else {
                                _debtState
                            }
                        }
                    // Invoices are filled from the type's detail list the same way the select-all
                    // Checked branch does.
                    val newInvoicesMap = model.updateInvoicesMapWith(null, newDebtMap[debtType]?.detailList ?: emptyList(), debtType)
                    val newPartialState =
                        partialState.copy(debtsMap = newDebtMap, invoicesMap = newInvoicesMap)
                    // The sheet is hidden and the selection applied in one emission.
                    model._uiState.emit(newPartialState)
                } else {
                    // update car info

                    val car = model._uiState.value.carsInfo.let {
                        // The selected car must be non-null. Only its VIN and national code are
                        // replaced, with the masked values from the sheet.
                        it.first!!.copy(
                            vin = maskedVin, nationalCode = maskedNationalCode
                        )

                    }

                    // This hidden-sheet state is captured before the repository call and emitted
                    // only on success. On failure the error alert is shown and the sheet stays
                    // visible.
                    val partialPartialState = model._uiState.value.copy(
                        isConfirmOrUpdateCarInfoSheetVisibleOrUpdating = model._uiState.value.isConfirmOrUpdateCarInfoSheetVisibleOrUpdating.copy(
                            second = false
                        )
                    )
                    // The selected car's id must be non-null; `updateCar` receives it alongside
                    // the edited copy.
                    model.carRepository.updateCar(
                        carId = model._uiState.value.carsInfo.let { it.first!!.id!! },
                        updatedCar = car,
                        onSucceed = { EmitConfirmedCarInfoState(model, partialPartialState)() },
                        onFailed = { ShowConfirmErrorAlert(model)(it) }
                    )
                }
            },
            car = uiState.isConfirmOrUpdateCarInfoSheetVisibleOrUpdating.first?.car,
            debtType = uiState.isConfirmOrUpdateCarInfoSheetVisibleOrUpdating.first?.debtType,
            maskedVin = uiState.isConfirmOrUpdateCarInfoSheetVisibleOrUpdating.first?.maskedVin,
            maskedNationalCode = uiState.isConfirmOrUpdateCarInfoSheetVisibleOrUpdating.first?.maskedNationalCode,
            errorCode = (uiState.debtsMap[uiState.isConfirmOrUpdateCarInfoSheetVisibleOrUpdating.first?.debtType]?.info?.error as? DebtError)?.errorCode,
            onNegativeBtnOrBottomSheetDismiss = {
                model.toggleConfirmOrUpdateCarInfoSheetVisibility(
                    data = uiState.isConfirmOrUpdateCarInfoSheetVisibleOrUpdating.first
                )
            }
        )

        // The wallet sheet receives the current `invoiceResponse` and routes web-view navigation
        // through the screen's callback.
        WalletSheet(
            isVisible = uiState.isShownWalletSheet,
            onVisibityChange = {
                model.toggleWalletSheetVisibility()
            },
            navController = navController,
            onNavigateToWebView = onNavigateToWebView,
            invoiceResponse = uiState.invoiceResponse
        )

        // The selector appears only when a car is selected and the cars result is a Success.
        // Loading or error results render nothing.
        if (uiState.carsInfo.first != null) {
            when (uiState.carsInfo.second) {
                is DataResult.Success -> {
                    // The cast is safe only inside this Success branch. Choosing a car asserts its
                    // id is non-null.
                    CarSelectionSheet(
                        selectedCar = uiState.carsInfo.first,
                        carsResponse = (uiState.carsInfo.second as DataResult.Success<List<Car>>).value,
                        isVisible = uiState.isCarSelectionSheetVisible,
                        onDismiss = { model.toggleCarSelectionSheetVisibility() },
                        onCarItemPressed = { car ->
                            val id = car.id!!
                            model.viewModelScope.launch {
                                // Storing the chosen id runs in `viewModelScope`; this callback
                                // does not close the sheet itself.
                                model.storeCurrentCarId(id)
                            }
                        },
                        isFromHome = false
                    )
                }

                else -> {}
            }
        }

        // The dialog is in composition only while the flag is true, and dismissing it clears the
        // flag.
        if (uiState.isPolicePenaltyWarningDialogVisible) {
            PolicePenaltyWarningDialog(
                onDismiss = {
                    model.setPolicePenaltyWarningDialogVisibility(false)
                }
            )
        }
    }

}
