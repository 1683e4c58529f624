/*
 * Folds the fetch result for one debt type into the view model's UI state. On success it fills
 * that type's debtsMap entry with the response, a checkbox status, the confirm flag and a detail
 * list built from the response table, and it may replace that type's invoice id set. On error it
 * marks the entry as failed and unchecked. Both maps are rebuilt with mapValues, so only keys
 * already seeded (as handleCarsData does) are changed and an unseen type is dropped. Each branch
 * emits one new state copied from the current _uiState value.
 */
package ir.dorbenor.debts.presentation.viewModel

import androidx.lifecycle.viewModelScope
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.ApiErrorBody
import ir.dorbenor.core.domain.entity.car.CarDebt
import ir.dorbenor.debts.data.dataSource.remote.DebtError
import ir.dorbenor.debts.domain.entity.debtResponse.DebtResponse
import ir.dorbenor.debts.presentation.model.DebtDetailItemAlertType
import ir.dorbenor.debts.presentation.model.DebtDetailItemModel
import ir.dorbenor.debts.presentation.model.DebtItemAlertModel
import ir.dorbenor.debts.presentation.model.IndeterminateCheckboxStatus
import kotlinx.coroutines.launch

internal suspend fun DebtsViewModel.applyDebtResult(
    debt: CarDebt,
    result: DataResult<DebtResponse>,
) {
    when (result) {
        is DataResult.Success -> {
            // Example: selectedByDefault true, payable true and totalPrice 0 give false, so the
            // type starts Unchecked and its invoice set is not replaced; all three must hold for
            // true.
            val selectable =
                result.value.selectedByDefault &&
                    result.value.payable &&
                    result.value.totalPrice > 0
            // Only debtsMap and invoicesMap change; every other state field is copied from the
            // current value.
            _uiState.emit(
                _uiState.value.copy(
                    debtsMap =
                        _uiState.value.debtsMap.mapValues { entry ->
                            if (entry.key == debt.type) {
                                // Fields of the DebtState not named here are kept. detailList is
                                // empty when the table's columns are null or empty, or when its
                                // rows are null or empty.
                                entry.value.copy(
                                    info = UiState.Success(result.value),
                                    checkboxStatus =
                                        if (selectable) {
                                            IndeterminateCheckboxStatus.Checked
                                        } else {
                                            IndeterminateCheckboxStatus.Unchecked
                                        },
                                    confirmNeeded = result.value.confirmNeeded,
                                    detailList =
                                        result.value.table.columns
                                            ?.takeIf { it.isNotEmpty() }
                                            ?.let { cols ->
                                                if (result.value.table.rows
                                                        ?.isNotEmpty() == true
                                                ) {
                                                    // Each table row becomes one DebtDetailItemModel, in
                                                    // row order.
                                                    result.value.table.rows!!.map { row ->
                                                        val actualColumns =
                                                            row.details?.columns
                                                        // Only the first nested row is read, and any further
                                                        // nested rows are ignored.
                                                        val actualRow =
                                                            row.details?.rows?.firstOrNull()

                                                        // از جزئیات (attributes) ستون‌ها استفاده کن، اگر موجود نبود از ستون‌های سطح بالا استفاده کن
                                                        val extracted =
                                                            if (actualColumns?.isNotEmpty() ==
                                                                true &&
                                                                actualRow != null
                                                            ) {
                                                                // This branch needs both non-empty nested columns
                                                                // and a first nested row; if either is missing, the
                                                                // top-level row and columns are used instead.
                                                                DebtsViewModel
                                                                    .extractColumnKeysFromRow(
                                                                        actualRow,
                                                                        actualColumns!!,
                                                                    )
                                                            } else {
                                                                // Here the row itself is matched against the
                                                                // top-level columns that were checked as non-empty
                                                                // above.
                                                                DebtsViewModel
                                                                    .extractColumnKeysFromRow(
                                                                        row,
                                                                        cols,
                                                                    )
                                                            }
                                                        // A missing id becomes an empty string, and such
                                                        // rows are left out of the invoices. A missing price
                                                        // becomes 0 and a missing date an empty
                                                        // secondDescription. isPayable and selectable default
                                                        // to true, and every item starts checked.
                                                        DebtDetailItemModel(
                                                            id = row.id.orEmpty(),
                                                            description =
                                                            row
                                                                .price_currency_formatted
                                                                ?: " - ",
                                                            price = row.price ?: 0,
                                                            secondDescription = row.date ?: "",
                                                            isChecked = true,
                                                            isExpanded = false,
                                                            extraDetails = extracted,
                                                            title = row.title ?: "",
                                                            hasImage =
                                                            row.has_image,
                                                            isDoublable =
                                                            row.is_doublable,
                                                            doubleDays = row.double_days,
                                                            policePenaltyInquiryId =
                                                            row.source_id?.toString(),
                                                            serialId = row.serial,
                                                            isPayable =
                                                            row.is_payable ?: true,
                                                            isSelectable =
                                                            row.selectable ?: true,
                                                            alertMessages =
                                                            buildList {
                                                                // هشدار غیرقابل پرداخت بودن
                                                                if (row.is_payable ==
                                                                    false
                                                                ) {
                                                                    // This alert appears only when is_payable is
                                                                    // explicitly false; null counts as payable, which
                                                                    // matches the isPayable default of true. A null
                                                                    // reason falls back to a fixed text.
                                                                    val reason =
                                                                        row
                                                                            .is_payable_reason
                                                                            ?: "غیرقابل پرداخت"
                                                                    add(
                                                                        DebtItemAlertModel(
                                                                            reason,
                                                                            DebtDetailItemAlertType
                                                                                .Payable,
                                                                        ),
                                                                    )
                                                                }
                                                                // هشدار doublable و روزهای باقی‌مانده
                                                                if (row.is_doublable ==
                                                                    true &&
                                                                    (row.double_days ?: 0) >
                                                                    0
                                                                ) {
                                                                    // The guard above already requires a positive
                                                                    // double_days, so days is at least 1 here. For
                                                                    // example, is_doublable true with double_days 5 adds
                                                                    // an alert carrying 5, while double_days 0 or null,
                                                                    // or is_doublable null, adds none.
                                                                    val days =
                                                                        row.double_days ?: 0
                                                                    // The day count is placed at the start of a fixed
                                                                    // text.
                                                                    val alertText =
                                                                        "$days روز تا دو برابر شدن جریمه"
                                                                    add(
                                                                        DebtItemAlertModel(
                                                                            alertText,
                                                                            DebtDetailItemAlertType
                                                                                .DoubleAfter,
                                                                        ),
                                                                    )
                                                                }
                                                            },
                                                            onShowPenaltyImagePressed = { id, serial ->
                                                                viewModelScope.launch { fetchPenaltyImage(id, serial) }
                                                            },
                                                        )
                                                    }
                                                } else {
                                                    // Columns are present but there are no rows, so the
                                                    // detail list is empty.
                                                    emptyList()
                                                }
                                            } ?: emptyList(),
                                )
                            } else {
                                // Entries for other debt types keep their current state.
                                entry.value
                            }
                        },
                    invoicesMap =
                        _uiState.value.invoicesMap.mapValues {
                            // The set is replaced only for this debt type when confirmNeeded is
                            // false and selectable is true. In every other case the previous set
                            // is kept, which is the empty set that handleCarsData seeded unless an
                            // earlier result filled it.
                            if ((
                                    it.key == debt.type &&
                                        result.value.confirmNeeded == false
                                ) &&
                                selectable
                            ) {
                                // A fresh set replaces the old one for this type, so ids from an
                                // earlier result do not carry over.
                                val set = mutableSetOf<String>()
                                // The raw table rows are read here rather than the built detail
                                // list; null rows give an empty set. Example: ids "a" with
                                // is_payable null, "" and "b" with is_payable false give {"a"}.
                                result.value.table.rows?.forEach { row ->
                                    if (!row.id.isNullOrEmpty() &&
                                        (row.is_payable == null || row.is_payable == true)
                                    ) {
                                        // Rows that share an id add it only once.
                                        set.add(row.id)
                                    }
                                }
                                set
                            } else {
                                it.value
                            }
                        },
                ),
            )
        }

        is DataResult.Error -> {
            // The warning dialog flag is set only for the "POLICE_PENALTY" debt type; other types
            // just get the error state below.
            if (debt.type == "POLICE_PENALTY") {
                setPolicePenaltyWarningDialogVisibility(true)
            }
            // Wraps a non-null ApiErrorBody in a DebtError; a null body stays null.
            val errorMapper = { errorBody: ApiErrorBody? -> errorBody?.let { DebtError(it) } }
            // This is true only if ApiErrorBody is DebtError or a subtype of it. The check is made
            // on the classes, not on the runtime error instance.
            val isBodyError = DebtError::class.java.isAssignableFrom(ApiErrorBody::class.java)
            val body =
                if (!isBodyError) {
                    // When ApiErrorBody is not a DebtError, the body is wrapped by errorMapper.
                    errorMapper(result.errorBody)
                } else {
                    // The cast is to a non-null type, so a null errorBody reaching this branch
                    // throws.
                    result.errorBody as DebtError
                }
            // invoicesMap, detailList and confirmNeeded are left as they were; only the status
            // fields change.
            _uiState.emit(
                _uiState.value.copy(
                    debtsMap =
                        _uiState.value.debtsMap.mapValues { entry ->
                            if (entry.key == debt.type) {
                                // info carries the possibly null DebtError, and hasError lets the
                                // UI tell a failed entry apart from one that is simply unchecked.
                                entry.value.copy(
                                    info = UiState.Error(body),
                                    checkboxStatus = IndeterminateCheckboxStatus.Unchecked,
                                    hasError = true,
                                )
                            } else {
                                // Entries for other debt types keep their current state.
                                entry.value
                            }
                        },
                ),
            )
        }
    }
}
