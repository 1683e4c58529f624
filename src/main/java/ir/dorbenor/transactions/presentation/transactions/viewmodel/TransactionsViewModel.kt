/*
 * Keeps the transactions screen's state in one state flow and turns it into paged server queries.
 * Presets and custom dates exclude each other: picking a preset clears the custom days, and
 * picking a day deselects every preset. getTransactions reads the state on each call, while
 * fetchTransactionsPage takes its bounds from the caller and clears the refresh flag.
 */
package ir.dorbenor.transactions.presentation.transactions.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.dorbenor.calendar.domain.CalendarUseCase
import ir.dorbenor.calendar.presentation.model.CalendarDay
import ir.dorbenor.carService.domain.useCase.DateFormatterUseCase
import ir.dorbenor.carService.presentation.road.sheet.DateInputItem
import ir.dorbenor.carService.presentation.road.viewModel.DateRangeModel
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.repository.AppRepository
import ir.dorbenor.transactions.data.repository.TransactionsRepositoryImpl
import ir.dorbenor.transactions.domain.entity.TransactionModel
import ir.dorbenor.transactions.domain.repository.TransactionsRepository
import ir.dorbenor.transactions.domain.useCase.ConvertGregorianToPersianUseCase
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class TransactionsViewModel @Inject constructor(
    transactionsRepository: TransactionsRepositoryImpl,
    private val appRepository: AppRepository,
    private val calendarUseCase: CalendarUseCase,
    private val dateFormatterUseCase: DateFormatterUseCase,
    val convertGregorianToPersianUseCase: ConvertGregorianToPersianUseCase
) :
    ViewModel() {
    /**
     * The constructor takes the concrete repository, but only the interface type is kept for
     * calls.
     */
    private val transactionsRepository: TransactionsRepository = transactionsRepository

    private val _uiState = MutableStateFlow(
        TransactionUiState(
            isTransactionFilterVisible = false,
            isCalendarSheetVisible = false,
            shouldRefreshList = false,
            dateRangeItems = persistentListOf(),
            dateInputItem = null
        )
    )
    val uiState: StateFlow<TransactionUiState> = _uiState.asStateFlow()

    init {
        val items = persistentListOf(
            DateRangeModel(1, "یک ماه گذشته", false),
            DateRangeModel(3, "سه ماه گذشته", false),
            DateRangeModel(6, "شش ماه گذشته", false)
        )
        _uiState.update {
            it.copy(dateRangeItems = items)
        }
    }

    suspend fun fetchTransactionsPage(
        from: String,
        to: String,
        page: Int
    ): DataResult<*> {
        val result = transactionsRepository.fetchTransactions(from, to, page)
        // The flag is cleared only after the request returns, whether it succeeded or failed, so a
        // requested refresh is consumed by the next fetched page.
        if (_uiState.value.shouldRefreshList) {
            setShouldRefreshList(false)
        }
        return result
    }

    /**
     * The list screen's page: its index counts from 0 and the server's from 1; the chosen dates
     * bound it, and none leaves it unbounded.
     */
    suspend fun getTransactions(page: Int): Result<TransactionsPage> {
        val state = _uiState.value
        // A preset's id is a month count back from today, and it stands over the custom dates.
        val range = state.dateRangeItems.find { it.isSelected }
        val today = calendarUseCase.getToday()
        // Example: with preset 3 picked, fromDay is today shifted by -3 and toDay is today; with
        // no preset, the stored calendar days are used and either may be null.
        val fromDay = if (range != null) CalendarUseCase.addDateToCurrentDate(today, -range.id) else state.calendarFrom
        val toDay = if (range != null) today else state.calendarTo
        // A missing day becomes an empty string rather than null, so the repository always gets
        // two strings.
        val from = fromDay?.let { dateFormatterUseCase(it.formattedGregorianDate.time) }.orEmpty()
        val to = toDay?.let { dateFormatterUseCase(it.formattedGregorianDate.time) }.orEmpty()
        // Page 0 asks the server for page 1; success keeps the rows and the total count, and an
        // error becomes a failed Result carrying the error body's message.
        return when (val result = transactionsRepository.fetchTransactions(from, to, page + 1)) {
            is DataResult.Success -> Result.success(TransactionsPage(result.value.data, result.value.meta.total))
            is DataResult.Error -> Result.failure(Exception(result.errorBody.message))
        }
    }

    /**
     * Sets the refresh flag; fetchTransactionsPage sets it back to false once a page is fetched.
     */
    fun setShouldRefreshList(isVisible: Boolean) {
        _uiState.update {
            it.copy(shouldRefreshList = isVisible)
        }
    }

    fun setTransactionFilterVisibility(isVisible: Boolean) {
        _uiState.update {
            it.copy(isTransactionFilterVisible = isVisible)
        }
    }

    /** The From or To input was chosen: the calendar opens to fill that end. */
    fun setDateInputItem(item: DateInputItem) {
        _uiState.update { it.copy(dateInputItem = item, isCalendarSheetVisible = true) }
    }

    /**
     * Closing the sheet leaves dateInputItem as it is, so a later day still goes to the last
     * chosen end.
     */
    fun setCalendarSheetVisibility(isVisible: Boolean) {
        _uiState.update { it.copy(isCalendarSheetVisible = isVisible) }
    }

    fun setCalendarDay(selectedDate: CalendarDay) {
        viewModelScope.launch {
            // A null input item is treated like To, so a day picked before any input was chosen
            // fills the end date.
            val newState = when (_uiState.value.dateInputItem) {
                null -> _uiState.value.copy(
                    dateToIsFilled = true,
                    dateToTitle = selectedDate.persianVeryShortDate,
                    calendarTo = selectedDate
                )

                DateInputItem.From -> _uiState.value.copy(
                    dateFromIsFilled = true,
                    dateFromTitle = selectedDate.persianVeryShortDate,
                    calendarFrom = selectedDate
                )

                else -> _uiState.value.copy(
                    dateToIsFilled = true,
                    dateToTitle = selectedDate.persianVeryShortDate,
                    calendarTo = selectedDate
                )
            }
            _uiState.update { newState }
            // Choosing a custom day clears any preset selection; since the argument is null, the
            // days just set are not reset.
            setDateRange(null)
        }
    }

    fun setDateRange(selectedDataRange: DateRangeModel?) {
        viewModelScope.launch {
            // Only a real preset clears the custom days; null just deselects every preset.
            if (selectedDataRange != null) {
                resetCalendarDays()
            }
            // Exactly the item whose id matches is selected; e.g. picking id 3 gives 1 off, 3 on,
            // 6 off, and picking it again keeps it on.
            val updatedList =
                _uiState.value.dateRangeItems
                    .map { item ->
                        item.copy(isSelected = selectedDataRange != null && item.id == selectedDataRange.id)
                    }.toImmutableList()
            _uiState.update { it.copy(dateRangeItems = updatedList) }
        }
    }

    fun resetCalendarDays() {
        viewModelScope.launch {
            // Clears the chosen input and both ends' flag, title and day, but leaves the presets
            // and sheet visibility untouched.
            val newState = _uiState.value.copy(
                dateInputItem = null,
                dateFromIsFilled = false,
                dateFromTitle = null,
                dateToIsFilled = false,
                dateToTitle = null,
                calendarFrom = null,
                calendarTo = null
            )
            _uiState.update { newState }
        }
    }
}

/** One page of the list with the count of all transactions. */
data class TransactionsPage(val items: List<TransactionModel>, val count: Int)
