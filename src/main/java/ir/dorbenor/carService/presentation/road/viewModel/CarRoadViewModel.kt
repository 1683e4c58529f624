/*
 * Backs the car road-service list screen with one UiState flow that merges several sources. These
 * are the services state from carRoadServicesUseCase, the service-type filters, the preset date
 * ranges, custom from/to dates, the current car and the sheet flags. Init starts four coroutines:
 * it mirrors the use case's state, loads the filters, seeds the presets and follows the current
 * car. Every filter change resets lastPageFetched, so the next fetchServicesWithFilter asks for
 * page 1. Fetched services reach the screen only through carRoadServicesUseCase.state, which init
 * copies into carRoadState.
 */
package ir.dorbenor.carService.presentation.road.viewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.dorbenor.calendar.domain.CalendarUseCase
import ir.dorbenor.calendar.presentation.model.CalendarDay
import ir.dorbenor.carService.domain.entities.carRoad.CarRoadFilterResponseModel
import ir.dorbenor.carService.domain.useCase.DateFormatterUseCase
import ir.dorbenor.carService.domain.useCase.carRoad.CarRoadServicesUseCase
import ir.dorbenor.carService.domain.useCase.carRoad.FetchCarRoadFiltersUseCase
import ir.dorbenor.carService.domain.useCase.carRoad.model.CarRoadState
import ir.dorbenor.carService.presentation.road.sheet.DateInputItem
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.usecase.car.GetCarUseCase
import ir.dorbenor.framework.logging.data.EventLogRepositoryImpl
import ir.dorbenor.framework.logging.domain.EventLogRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CarRoadViewModel @Inject constructor(
    private val carRoadServicesUseCase: CarRoadServicesUseCase,
    private val getCarUseCase: GetCarUseCase,
    private val fetchCarRoadFiltersUseCase: FetchCarRoadFiltersUseCase,
    private val calendarUseCase: CalendarUseCase,
    private val dateFormatterUseCase: DateFormatterUseCase,
    private val logUseCase: EventLogRepository,
    savedStateHandle: SavedStateHandle,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Page counter for paging. fetchServicesWithFilter pre-increments it, so the first call after
     * a reset to 0 requests page 1 and the next requests page 2. Date and service filter changes
     * set it back to 0.
     */
    private var lastPageFetched = 0
    var shouldReloadService = false

    /**
     * Single source of screen state. Most setters copy _uiState.value inside a coroutine, so each
     * update is built from whatever value is current when that coroutine runs.
     */
    private val _uiState = MutableStateFlow(CarRoadUiState(carRoadState = CarRoadState()))
    val uiState = _uiState.asStateFlow()

    // Service type preselected through the navigation arguments
    val filterType: String? = savedStateHandle.get<String>("type")

    init {
        viewModelScope.launch {
            // collectLatest copies each new services state into carRoadState. This is how the
            // results of fetchServicesWithFilter reach the UI.
            carRoadServicesUseCase.state.collectLatest { state ->
                _uiState.update {
                    it.copy(carRoadState = state)
                }
            }
        }
        viewModelScope.launch {
            // Loads the filter list once. On failure the errorBody is kept in serviceFilters as
            // UiState.Error, so later filter actions find no list and return early.
            val result = fetchCarRoadFiltersUseCase.carRoadRepository.fetchFilters()
            when (result) {
                is DataResult.Error -> {
                    _uiState.emit(
                        _uiState.value.copy(serviceFilters = UiState.Error(result.errorBody))
                    )
                }

                is DataResult.Success -> {
                    val serviceFilters = result.value
                    // Preselects the filter whose key equals the navigation "type" argument. For
                    // example, type "x" marks the entry with key "x" as selected and leaves the
                    // others untouched.
                    val selectedResult = if (filterType != null) {
                        serviceFilters.map {
                            if (it.key == filterType) it.copy(isSelected = true) else it
                        }
                    } else {
                        serviceFilters
                    }
                    _uiState.update {
                        it.copy(
                            serviceFilters = UiState.Success(
                                selectedResult
                            )
                        )
                    }
                    // Recomputes isServiceFilterSelected now that the loaded list may contain the
                    // preselected entry.
                    checkServiceTypeFilterSelection()
                }
            }
        }
        viewModelScope.launch {
            // Each id is a month count that fetchServicesWithFilter uses as a negative month
            // offset. Three months is selected by default, so the date filter starts out active.
            val dateRangeItems = listOf(
                DateRangeModel(id = 1, title = "یک ماه گذشته", isSelected = false),
                DateRangeModel(id = 3, title = "سه ماه گذشته", isSelected = true),
                DateRangeModel(id = 6, title = "شش ماه گذشته", isSelected = false)
            )
            _uiState.emit(_uiState.value.copy(dateRangeItems = dateRangeItems))
            checkDateFilterSelection()
        }
        viewModelScope.launch {
            // Collected on ioDispatcher. currentCar matters because fetchServicesWithFilter sends
            // a request only when the car's license is non-null.
            getCarUseCase(null)
                .flowOn(ioDispatcher)
                .collect { car ->
                    _uiState.update {
                        it.copy(currentCar = car)
                    }
                }
        }
    }

    fun checkServiceTypeFilterSelection() {
        viewModelScope.launch {
            val items = _uiState.value.serviceFilters.value
            val selectedReportType = items?.find { it.isSelected }
            // find only returns an entry whose isSelected is true, so this reduces to "some filter
            // is selected". A missing list gives false.
            val shouldVisible = selectedReportType?.isSelected ?: false
            _uiState.update {
                it.copy(isServiceFilterSelected = shouldVisible)
            }
        }
    }

    /**
     * The date filter counts as active when a custom from or to date is filled, or when any preset
     * range is selected.
     */
    private fun checkDateFilterSelection() {
        viewModelScope.launch {
            val dateFromIsFilled = _uiState.value.dateFromIsFilled == true
            val dateToIsFilled = _uiState.value.dateToIsFilled == true
            val dateRange = _uiState.value.dateRangeItems.find { it.isSelected == true }
            val isDateFilterSecelcted = dateFromIsFilled || dateToIsFilled || dateRange != null
            val state = if (isDateFilterSecelcted) {
                _uiState.value.copy(isDateFilterSelected = true)
            } else {
                _uiState.value.copy(isDateFilterSelected = false)
            }
            _uiState.update { state }
        }
    }

    fun fetchServicesWithFilter() {
        // A selected preset takes precedence over the custom dates. With id 3, dateTo is today and
        // dateFrom is today moved back 3 months. Otherwise the custom calendarFrom and calendarTo
        // are used, and either may be null.
        val selectedDateRangeItems = _uiState.value.dateRangeItems.filter { it.isSelected == true }
        var dateTo: CalendarDay?
        val dateFrom: CalendarDay?
        if (selectedDateRangeItems.isNotEmpty()) {
            dateTo = calendarUseCase.getToday()
            dateFrom = CalendarUseCase.addDateToCurrentDate(
                currentDate = dateTo!!,
                moreMonthNumber = -selectedDateRangeItems.first().id
            )
        } else {
            dateTo = uiState.value.calendarTo
            dateFrom = uiState.value.calendarFrom
        }
        // Keys of the selected filters. This is an empty list when none are selected, and null
        // when the filters have not loaded successfully.
        val selectedServiceFilterList =
            _uiState.value.serviceFilters.value?.filter { it.isSelected == true }
                ?.map { it.key }
        val formatedDateFrom = dateFrom?.let { convertPersianDateToGregorianDate(it) }
        val formatedDateTo = dateTo?.let { convertPersianDateToGregorianDate(it) }
        // The page number is taken before launching, so each call sends its own number even if
        // several coroutines run later.
        val page = ++lastPageFetched
        viewModelScope.launch {
            // Without a loaded car or license, no request is made.
            _uiState.value.currentCar?.license?.let {
                carRoadServicesUseCase(
                    license = it,
                    services = selectedServiceFilterList,
                    dateFrom = formatedDateFrom,
                    dateTo = formatedDateTo,
                    pageNumber = page
                )
            }
        }
    }

    /**
     * Asks for page 1 again with the current filters, as when the screen shows (again, back from
     * adding or editing) or retries after an error.
     */
    fun reloadServices() {
        lastPageFetched = 0
        fetchServicesWithFilter()
    }

    /**
     * Passes the Gregorian time of the day to dateFormatterUseCase. The resulting string is what
     * the services request receives as a date.
     */
    fun convertPersianDateToGregorianDate(it: CalendarDay): String {
        return dateFormatterUseCase(it.formattedGregorianDate?.time as Long)
    }

    /**
     * A non-null range clears the custom dates and resets paging. A null range only deselects
     * every preset, which is how setCalendarDay makes custom dates take effect.
     */
    fun setDateRange(selectedDataRange: DateRangeModel?) {
        if (selectedDataRange != null) {
            viewModelScope.launch {
                val state = _uiState.value.copy(
                    dateFromIsFilled = false,
                    dateFromPersian = null,
                    dateToIsFilled = false,
                    dateInputItem = null,
                    dateToPersian = null,
                    calendarFrom = null,
                    calendarTo = null
                )
                lastPageFetched = 0
                _uiState.update { state }
            }
        }
        viewModelScope.launch {
            val dateRangeItems = _uiState.value.dateRangeItems.map {
                // Selection is by id, so exactly the matching preset ends up selected, or none
                // when the argument is null.
                val isSelectedValue = if (selectedDataRange == null) false else it.id == selectedDataRange.id
                it.copy(isSelected = isSelectedValue)
            }
            _uiState.emit(_uiState.value.copy(dateRangeItems = dateRangeItems))
            checkDateFilterSelection()
        }
    }

    /**
     * Toggles the add-service sheet. Opening it also logs the add-service button event.
     */
    fun setShowAddServiceVisibility(value: Boolean) {
        viewModelScope.launch {
            val state = _uiState.value.copy(showAddServiceBackSheet = value)
            _uiState.update { state }
        }
        if (value) {
            viewModelScope.launch {
                (logUseCase as EventLogRepositoryImpl).runMethodOfServices { it.carRoadAddServiceButton() }
            }
        }
    }

    /**
     * dateInputItem chooses which end of the range is set. Any value other than From, null
     * included, writes the "to" date.
     */
    fun setCalendarDay(selectedDate: CalendarDay) {
        viewModelScope.launch {
            val dateInputItem = _uiState.value.dateInputItem
            val value = if (dateInputItem == DateInputItem.From) {
                _uiState.value.copy(
                    dateFromIsFilled = true,
                    dateFromPersian = selectedDate.persianVeryShortDate,
                    calendarFrom = selectedDate
                )
            } else {
                _uiState.value.copy(
                    dateToIsFilled = true,
                    dateToPersian = selectedDate.persianVeryShortDate,
                    calendarTo = selectedDate
                )
            }
            lastPageFetched = 0
            _uiState.update { value }
            // Deselects the presets so fetchServicesWithFilter uses the custom dates instead of a
            // preset range.
            setDateRange(null)
        }
    }

    /**
     * Records which date field the calendar sheet is editing, for use by setCalendarDay.
     */
    fun setShowDateRange(dateInputItem: DateInputItem?) {
        viewModelScope.launch {
            _uiState.emit(
                _uiState.value.copy(
                    dateInputItem = dateInputItem
                )
            )
        }
    }

    fun setRoadFilterVisibility(value: Boolean) {
        viewModelScope.launch {
            val state = _uiState.value.copy(showFilterSheet = value)
            _uiState.update { state }
        }
    }

    fun setCalendarSheetVisibility(value: Boolean) {
        viewModelScope.launch {
            _uiState.emit(_uiState.value.copy(showCalendarSheet = value))
        }
    }

    /**
     * Flips the selection of the filter with the same key and resets paging only when such a key
     * exists. No fetch is started here.
     */
    fun setSelectedReportType(carRoadFilterModel: CarRoadFilterResponseModel) {
        viewModelScope.launch {
            val items = _uiState.value.serviceFilters.value?.map {
                if (it.key == carRoadFilterModel.key) {
                    lastPageFetched = 0
                    it.copy(isSelected = !it.isSelected)
                } else {
                    it
                }
            } ?: return@launch
            _uiState.emit(
                _uiState.value.copy(
                    serviceFilters = UiState.Success(items)
                )
            )
            checkServiceTypeFilterSelection()
        }
    }

    /**
     * Clears every service filter, then refetches from page 1. Nothing happens if the filter list
     * never loaded.
     */
    fun resetServiceTypeFilters() {
        viewModelScope.launch {
            val items = _uiState.value.serviceFilters.value?.map {
                it.copy(isSelected = false)
            } ?: return@launch
            _uiState.emit(
                _uiState.value.copy(
                    serviceFilters = UiState.Success(items)
                )
            )
            checkServiceTypeFilterSelection()
            lastPageFetched = 0
            fetchServicesWithFilter()
        }
    }
}
