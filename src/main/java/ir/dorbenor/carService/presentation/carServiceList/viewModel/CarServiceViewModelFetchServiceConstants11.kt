/*
 * Loads what is needed to edit one existing car service: first the service types and reminder
 * options in parallel, then the service itself by id. Results are written into the shared uiState
 * flow, sometimes by emitting a copied value and sometimes through update. Errors either raise an
 * alert or set an error state. Both list fetches must finish before the service is read, because
 * its selected services and reminder option are matched against the lists already held in uiState.
 */
package ir.dorbenor.carService.presentation.carServiceList.viewModel

import androidx.lifecycle.viewModelScope
import ir.dorbenor.app.presentation.AlertModel
import ir.dorbenor.app.presentation.AlertType
import ir.dorbenor.carService.data.model.CarServiceResponse
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.car.Car
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * isLoading only decides whether currentService is set to Loading first. serviceId must parse as
 * an Int, or toInt throws after both list fetches have already run.
 */
suspend fun CarServiceViewModel.fetchServiceConstants(isLoading: Boolean, serviceId: String) {
        // نمایش وضعیت loading در ابتدای فرآیند بارگذاری
        if (isLoading) {
            uiState.emit(
                uiState.value.copy(currentService = UiState.Loading)
            )
        }

        // اجرا همزمان fetchServiceTypes و fetchRemindOptions
        val fetchServiceTypes = viewModelScope.async {
            val result = carServiceRepository.fetchServiceTypes()
            when (result) {
                is DataResult.Error -> alertUseCase.customAlert(AlertModel(message = "${result.errorBody.errorMessage}", type = AlertType.Error))
                is DataResult.Success -> {
                    val serviceTypeList = result.value.data
                    // On success every type starts unselected; serviceTypes holds the raw list and
                    // selectedServiceTypes holds the wrapped one.
                    val serviceList = serviceTypeList.map {
                        ServiceType(it, false)
                    }
                    uiState.update {
                        it.copy(
                            serviceTypes = UiState.Success(serviceTypeList),
                            selectedServiceTypes = serviceList,
                        )
                    }
                }
                else -> {}
            }
        }

        val fetchRemindOptions = viewModelScope.async {
            val result = carServiceRepository.fetchRemindOptions()
            when (result) {
                is DataResult.Error -> {
                    // Failures here are stored in remindOptions as an Error state instead of
                    // raising an alert.
                    uiState.emit(
                        uiState.value.copy(remindOptions = UiState.Error(result.errorBody))
                    )
                }
                is DataResult.Success -> {
                    val remindOptionsList = result.value.data
                    // The pair holds null as its first element and the fetched list as its second,
                    // which the lookup further down reads.
                    uiState.emit(
                        uiState.value.copy(
                            remindOptions = UiState.Success(Pair(null, remindOptionsList))
                        )
                    )
                }
                else -> {}
            }
        }

        // Both must complete before fetchService so that serviceTypes and remindOptions already
        // hold the lists used below.
        fetchServiceTypes.await()
        fetchRemindOptions.await()

        // دریافت سرویس کاربر با ID از وب‌سرور
        val carServiceId = serviceId.toInt()
        val result = carServiceRepository.fetchService(carServiceId)
        when (result) {
            is DataResult.Error -> {
                // On failure only a generic alert is shown and currentService is left unchanged,
                // so it stays Loading if isLoading was true.
                alertUseCase.customAlert(
                    AlertModel(
                        message = "Error",
                        type = AlertType.Error,
                    )
                )
            }
            is DataResult.Success -> {
                val carServiceSuccess: CarServiceResponse = result.value

                // A missing servicedAt is replaced with today's formatted date before parsing.
                var servicedAt = carServiceSuccess.data.servicedAt
                if (servicedAt == null) {
                    val currentDate = calendarRepository.getToday()
                    servicedAt = currentDate.formattedDate ?: ""
                }

                // The string is parsed to a calendar, and its time is converted to the
                // calendar-day value stored as currentSelectedDate.
                val calendar = dateFormatterUseCase.parseToDate(servicedAt)
                val date = calendarRepository.convertGregorianToCalendarDay(calendar.time)

                uiState.update {
                    it.copy(currentSelectedDate = date)
                }

                val selectedServiceVal = carServiceSuccess.data.selectedServices
                // Each known type is flagged as selected only when selectedServices contains it,
                // e.g. types [Oil, Filter] with selected [Oil] give Oil true and Filter false. If
                // serviceTypes holds no value, the list is null and nothing is emitted.
                val selectedServiceList = uiState.value.serviceTypes.value?.map { serviceName ->
                    if (selectedServiceVal.contains(serviceName)) ServiceType(serviceName, true)
                    else ServiceType(serviceName, false)
                }

                // This runs in a separate coroutine, so the function does not wait for the
                // emission before continuing.
                viewModelScope.launch {
                    selectedServiceList?.let { emitSelectedServiceTypesState(this@fetchServiceConstants, it) }
                }

                // The id is converted with toInt and compared with each option id. If no option
                // matches or the list is absent, no reminder option is set.
                if (carServiceSuccess.data.reminderOptionId != null) {
                    uiState.value.remindOptions.value?.second?.find {
                        it.id == carServiceSuccess.data.reminderOptionId?.toInt()
                    }?.let {
                        setRemindOption(it)
                    }
                }
                // A response without a license throws here, after the date and selections have
                // already been applied.
                val car = carServiceSuccess.data.license!!
                val tmpCar = Car(license = car)
                // Only the first element of carsInfo is replaced, with a Car built from the
                // license alone. The stored price is divided by ten, e.g. 250000 becomes 25000,
                // and a null price stays null.
                uiState.emit(
                    uiState.value.copy(
                        carsInfo = uiState.value.carsInfo.copy(first = tmpCar),
                        currentService = UiState.Success(
                            carServiceSuccess.data.copy(
                                // تبدیل مجدد قیمت به تومان
                                price = carServiceSuccess.data.price?.div(10),
                            )
                        ),
                    )
                )
            }
            else -> {}
        }
    }
