/*
 * Immutable snapshot of the transactions screen: open sheets, the reload flag, the preset ranges,
 * and the custom From and To dates with their titles.
 */
package ir.dorbenor.transactions.presentation.transactions.viewmodel

import ir.dorbenor.calendar.presentation.model.CalendarDay
import ir.dorbenor.carService.presentation.road.sheet.DateInputItem
import ir.dorbenor.carService.presentation.road.viewModel.DateRangeModel
import kotlinx.collections.immutable.ImmutableList

/**
 * The view model sets and clears each end's flag, title and day together.
 */
data class TransactionUiState(
    val isTransactionFilterVisible: Boolean,
    val isCalendarSheetVisible: Boolean,
    val shouldRefreshList: Boolean,
    val dateRangeItems: ImmutableList<DateRangeModel>,
    val dateInputItem: DateInputItem?,
    val dateFromIsFilled: Boolean? = false,
    val dateFromTitle: String? = null,
    val calendarFrom: CalendarDay? = null,
    val dateToIsFilled: Boolean? = false,
    val dateToTitle: String? = null,
    val calendarTo: CalendarDay? = null,
    val isDateFiltersApplied: Boolean = false
)
