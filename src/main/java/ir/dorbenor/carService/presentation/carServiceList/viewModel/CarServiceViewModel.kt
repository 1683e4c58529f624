/*
 * Holds the whole car-service screen state in one MutableStateFlow and changes it only by copying
 * the current CarServiceUiState with some fields replaced. At creation, three coroutines start in
 * viewModelScope: car data collection, fetchData, and car price collection. The task classes get
 * this instance and its internal fields. Form edits from the add/edit sheet flow through
 * updateAddServiceSheetState and updateUiState into currentService. onAddService, updateService
 * and deleteService check that state, call CarServiceRepository, show an alert through
 * ShowAlertUseCase, and on success launch a list refresh and clear or leave the sheet.
 */
package ir.dorbenor.carService.presentation.carServiceList.viewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.dorbenor.app.presentation.AlertModel
import ir.dorbenor.app.presentation.AlertType
import ir.dorbenor.carService.data.model.CarServiceModel
import ir.dorbenor.carService.data.model.RemindOption
import ir.dorbenor.carService.domain.repository.CarServiceRepository
import ir.dorbenor.carService.domain.useCase.DateFormatterUseCase
import ir.dorbenor.carService.presentation.calendar.domain.entity.CalendarDay
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.repository.CalendarRepository
import ir.dorbenor.core.domain.repository.CarRepository
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.core.util.resource.ResourceProvider
import ir.dorbenor.core.util.resource.ResourceProviderImpl
import ir.dorbenor.fuelTracker.presentation.model.CarInfoForSheetHeaderModel
import ir.dorbenor.home.domain.usecase.carPrice.CarPriceUseCase
import ir.dorbenor.mycarapp.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CarServiceViewModel @Inject constructor(
    internal val carServiceRepository: CarServiceRepository,
    internal val carRepository: CarRepository,
    internal val dateFormatterUseCase: DateFormatterUseCase,
    internal val calendarRepository: CalendarRepository,
    private val resourceProvider: ResourceProvider,
    internal val alertUseCase: ShowAlertUseCase,
    internal val carPriceUseCase: CarPriceUseCase
) : ViewModel() {

    /**
     * Single source of truth for the screen. Every setter below builds a new CarServiceUiState by
     * copy, so collectors see a new value on each change.
     */
    val uiState = MutableStateFlow(CarServiceUiState())

    init {
        // The three launches run concurrently, so their start order here does not fix the order in
        // which they finish.
        viewModelScope.launch {
            // run receives the launch's own CoroutineScope, so the task's collecting is bound to
            // viewModelScope and ends when the ViewModel is cleared.
            CarServiceViewModelCollectCarsDataTask(this@CarServiceViewModel).run(this)
        }
        viewModelScope.launch {
            fetchData()
        }
        viewModelScope.launch {
            CarServiceViewModelCollectCarPriceInfoTask(this@CarServiceViewModel).run(this)
        }
    }

    // Returns true (and shows an error) when the selected date lies in the future.
    internal suspend fun checkSelectedDateWithToday(selectedDate: CalendarDay): Boolean {
        val today = calendarRepository.getToday()
        val comparison = calendarRepository.compareDates(
            fdate = selectedDate,
            sdate = today
        )
        if (comparison) {

            // The context is reached by casting resourceProvider to ResourceProviderImpl, so this
            // branch requires that exact implementation to be injected; any other ResourceProvider
            // throws ClassCastException here.
            alertUseCase.customAlert(
                AlertModel(
                    message = (resourceProvider as ResourceProviderImpl).context.getString(R.string.choosing_future_time_error),
                    type = AlertType.Error,
                )
            )
        }
        return comparison
    }

    /**
     * Defaults are read from the current service at call time, so callers pass only the changed
     * field. For example, updateAddServiceSheetState(price = 500) keeps the existing mileage and
     * description.
     */
    internal suspend fun updateAddServiceSheetState(
        mileage: Int? = uiState.value.currentService.value?.mileage,
        price: Int? = uiState.value.currentService.value?.price,
        description: String? = uiState.value.currentService.value?.description,
    ) {

        // When currentService has no value, the call does nothing and the edit is dropped.
        uiState.value.currentService.value?.let { currentService ->
            val newService = currentService.copy(
                mileage = mileage,
                description = description,
                price = price
            )
            updateUiState(currentService = UiState.Success(newService))
        }
    }

    /**
     * Each parameter defaults to its current value, so any field not passed is kept. Fields
     * outside this list, such as carsInfo, carServiceList and the sheet flags, are copied
     * unchanged. The state is read and then emitted as two separate steps rather than through
     * update.
     */
    internal suspend fun updateUiState(
        addServiceData: AddServiceData = uiState.value.addServiceState,
        addServiceCarInfo: CarInfoForSheetHeaderModel = uiState.value.addFuelHeaderCarInfo,
        currentSelectedDate: CalendarDay? = uiState.value.currentSelectedDate,
        currentService: UiState<CarServiceModel> = uiState.value.currentService,
        selectedServiceTypes: List<ServiceType>? = uiState.value.selectedServiceTypes,
        carServiceId: String? = uiState.value.carServiceId,
    ) {
        uiState.emit(
            uiState.value.copy(
                carServiceId = carServiceId,
                currentService = currentService,
                selectedServiceTypes = selectedServiceTypes,
                currentSelectedDate = currentSelectedDate,
                addServiceState = addServiceData,
                addFuelHeaderCarInfo = addServiceCarInfo,
            )
        )
    }

    suspend fun deleteService() {
        // carServiceId is a String parsed to Int: "12" becomes 12, null becomes 0, and a
        // non-numeric string throws NumberFormatException.
        val serviceId = uiState.value.carServiceId?.toInt() ?: 0
        when (val result = carServiceRepository.deleteService(serviceId)) {

            is DataResult.Error -> {
                // Prefers the server's message, then errorMessage, then a fixed fallback text.
                val message = result.errorBody.message
                    ?: result.errorBody.errorMessage
                    ?: "حذف سرویس با خطا مواجه شد."
                alertUseCase.customAlert(
                    AlertModel(
                        message = message,
                        type = AlertType.Error,
                    )
                )
            }

            is DataResult.Success<*> -> {
                alertUseCase.customAlert(
                    AlertModel(
                        message = "حذف سرویس با موفقیت انجام شد.",
                        type = AlertType.Success,
                    )
                )
                // The refresh runs in its own coroutine, so hiding the sheet and resetting the
                // form do not wait for the list to reload.
                viewModelScope.launch {
                    refreshCarServiceList()
                }
                setDeleteCarServiceSheetVisibility(false)
                resetAddServiceSheetState()
            }
        }
    }

    suspend fun onAddService() {
        // Checks run in order (license, service date, service types). The first one that fails
        // shows its alert and returns before any request is sent.
        val license = uiState.value.carsInfo.first?.license
        if (license.isNullOrEmpty()) {
            alertUseCase.customAlert(
                AlertModel(
                    message = "شماره پلاک تعیین نشده‌است.",
                    type = AlertType.Error,
                )
            )
            return
        }
        val servicedAt = uiState.value.currentService.value?.servicedAt
        if (servicedAt.isNullOrEmpty()) {
            alertUseCase.customAlert(
                AlertModel(
                    message = "تاریخ سرویس تعیین نشده‌است.",
                    type = AlertType.Error,
                )
            )
            return
        }
        val selectedService = uiState.value.currentService.value?.selectedServices

        if (selectedService.isNullOrEmpty()) {
            alertUseCase.customAlert(
                AlertModel(
                    message = "نوع سرویس تعیین نشده‌است!",
                    type = AlertType.Error,
                )
            )
            return
        }

        // The CarServiceModel() fallback is not reached here, because a null currentService value
        // already failed the servicedAt check above.
        val currentService =
            uiState.value.currentService.value ?: CarServiceModel()
        val requestLicense = uiState.value.carsInfo.first?.license
        // The price is sent multiplied by ten.
        val price = uiState.value.currentService.value?.price?.times(10)
        val request = currentService.copy(
            license = requestLicense,
            price = price
        )

        when (val result = carServiceRepository.postNewService(request)) {
            is DataResult.Error -> {
                val message = result.errorBody.message
                    ?: result.errorBody.errorMessage
                    ?: "ثبت سرویس با خطا مواجه شد."
                // A cancelled request returns silently with no alert, and the message computed
                // above goes unused.
                if (result.errorBody.isCancellationException) return

                alertUseCase.customAlert(
                    AlertModel(
                        message = message,
                        type = AlertType.Error,
                    )
                )
            }

            is DataResult.Success<*> -> {
                alertUseCase.customAlert(
                    AlertModel(
                        message = "ثبت سرویس با موفقیت انجام شد.",
                        type = AlertType.Success,
                    )
                )
                // navigateUp is set to true before the refresh is launched, and nothing in this
                // class sets it back to false.
                setNavigationUp()
                viewModelScope.launch {
                    refreshCarServiceList()
                }
                resetAddServiceSheetState()
            }
        }
    }

    suspend fun resetAddServiceSheetState() {
        // The service type list is kept but every entry is deselected, so the choices stay
        // available for the next sheet. A null list becomes an empty list.
        val newServiceType = uiState.value.selectedServiceTypes?.map {
            it.copy(selected = false)
        }
        updateUiState(
            addServiceData = AddServiceData(),
            currentSelectedDate = null,
            currentService = UiState.Empty,
            selectedServiceTypes = newServiceType ?: arrayListOf(),
            carServiceId = null,
        )
    }

    fun setDeleteCarServiceSheetVisibility(isVisible: Boolean) {
        // update applies the change atomically against the latest state, unlike the read-then-emit
        // in updateUiState.
        uiState.update { uiState ->
            uiState.copy(
                isDeleteServiceSheetVisible = isVisible,
            )
        }
    }

    fun setNavigationUp() {
        uiState.update {
            it.copy(
                navigateUp = true
            )
        }
    }

    /**
     * remindOptions must already hold a value, because the !! below throws otherwise. Its Pair is
     * the selected option and the full option list.
     */
    fun setRemindOption(selectedRemindOption: RemindOption) {
        val currentState = uiState.value
        val currentRemindData = currentState.remindOptions.value!!

        val newRemindId = selectedRemindOption.id

        val (_, currentOptionList) = currentRemindData

        // Exactly the options whose id matches are marked selected. For example, with ids 1, 2 and
        // 3, choosing 2 leaves only 2 selected.
        val updatedOptionList = currentOptionList?.map { option ->
            if (option.id == newRemindId) {
                option.copy(selected = true)
            } else {
                option.copy(selected = false)
            }
        }

        // The !! throws if the option list in remindOptions is null.
        val newRemindUiState = UiState.Success(Pair(selectedRemindOption, updatedOptionList!!))

        // With no current service, a fresh CarServiceModel.EMPTY carries the reminder id, so
        // choosing a reminder alone turns currentService into a Success.
        val newAddServiceDataForSave = uiState.value.currentService.value?.copy(
            reminderOptionId = newRemindId
        ) ?: CarServiceModel.EMPTY.copy(
            reminderOptionId = newRemindId
        )

        val finalUiState = currentState.copy(
            currentService = UiState.Success(newAddServiceDataForSave),
            remindOptions = newRemindUiState,
        )
        // The finished state was built from the snapshot taken at the start and is handed to the
        // suspend overload in viewModelScope.
        viewModelScope.launch {
            setRemindOption(finalUiState)
        }
    }

    fun setRemindSheetVisibility(isVisible: Boolean) {
        uiState.update {
            it.copy(
                isRemindServiceSheetVisible = isVisible,
            )
        }
    }

    fun updateSelectedServiceTypeList(serviceItem: ServiceType) {
        val currentState = uiState.value
        val currentList = currentState.selectedServiceTypes
        // The entry with the same name is replaced by the passed item, including its selected
        // flag. A null list stays null, which later gives an empty selectedServices.
        val updatedServiceTypes = currentList?.let {
            currentList.map {
                if (it.name == serviceItem.name) {
                    serviceItem
                } else {
                    it
                }
            }
        }

        // selectedServices holds the names of the selected types. For example, with A selected and
        // B just turned on, the result is [A, B].
        val updatedId = updatedServiceTypes
            ?.filter { it.selected }
            ?.map {
                it.name
            }

        val addServiceSelectedList =
            uiState.value.currentService.value?.copy(selectedServices = updatedId.orEmpty())
                ?: CarServiceModel.EMPTY.copy(
                    selectedServices = updatedId.orEmpty()
                )

        val finalUiState = currentState.copy(
            selectedServiceTypes = updatedServiceTypes,
            currentService = UiState.Success(addServiceSelectedList),
        )
        viewModelScope.launch {
            updateSelectedServiceTypeList(finalUiState)
        }
    }

    /**
     * Uses the same three checks as onAddService, but the license and service date are only
     * checked for null, so empty strings pass here.
     */
    suspend fun updateService() {
        val carsData = uiState.value.carsInfo.first

        val carLicense = carsData?.license
        if (carLicense == null) {
            alertUseCase.customAlert(
                AlertModel(
                    message = "شماره پلاک تعیین نشده‌است.",
                    type = AlertType.Error
                )
            )
            return
        }

        if (uiState.value.currentService.value?.servicedAt == null) {
            alertUseCase.customAlert(
                AlertModel(
                    message = "تاریخ سرویس تعیین نشده‌است.",
                    type = AlertType.Error
                )
            )
            return
        }
        // The !! cannot fail here, because a null current service already returned at the
        // servicedAt check.
        if (uiState.value.currentService.value!!.selectedServices.isEmpty()) {
            alertUseCase.customAlert(
                AlertModel(
                    message = "نوع سرویس تعیین نشده‌است!",
                    type = AlertType.Error
                )
            )
            return
        }

        // Uses the same parsing as deleteService: null maps to id 0, and non-numeric text throws.
        val selectedId = uiState.value.carServiceId?.toInt() ?: 0

        val currentService =
            uiState.value.currentService.value ?: CarServiceModel()
        val carLicense2 = uiState.value.carsInfo.first?.license
        // The price is sent multiplied by ten.
        val carPriceString = uiState.value.currentService.value?.price?.times(10)
        val serviceRequest = currentService.copy(
            license = carLicense2,
            price = carPriceString
        )

        when (val result =
            carServiceRepository.updateService(selectedId, carServiceModel = serviceRequest)) {
            is DataResult.Error -> {
                val message = result.errorBody.message
                    ?: result.errorBody.errorMessage
                    ?: "ثبت سرویس با خطا مواجه شد."
                // A cancelled request returns without any alert.
                if (result.errorBody.isCancellationException) return

                alertUseCase.customAlert(
                    AlertModel(
                        message = message,
                        type = AlertType.Error
                    )
                )
            }

            is DataResult.Success<*> -> {
                // On success the form state is left as it is, and only navigation and the list
                // refresh are triggered.
                setNavigationUp()
                viewModelScope.launch {
                    refreshCarServiceList()
                }
                alertUseCase.customAlert(
                    AlertModel(
                        message = "ثبت سرویس با موفقیت انجام شد.",
                        type = AlertType.Success
                    )
                )
            }
        }
    }

    /**
     * Loads the first page of the selected car's services into carServiceList; with no selected
     * car nothing is asked.
     */
    suspend fun fetchCarServiceList() {
        val license = uiState.value.carsInfo.first?.license ?: return
        // Loading is published before the request so the list can show progress while it waits.
        uiState.update { it.copy(carServiceList = UiState.Loading) }
        val result = carServiceRepository.fetchServices(license, 1)
        // The result is written with update, so state changes made during the request are kept. An
        // error keeps its errorBody for the UI.
        uiState.update {
            it.copy(
                carServiceList = when (result) {
                    is DataResult.Success -> UiState.Success(result.value)
                    is DataResult.Error -> UiState.Error(result.errorBody)
                }
            )
        }
    }
}
