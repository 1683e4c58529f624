/*
 * Drives the onboarding car-info screen by merging two sources into one state flow: car info from
 * the repository, and form, picker and reminder data from the car price use case. Construction
 * starts a car fetch and two collectors that copy each emission into uiState. Screen actions then
 * forward picker types, keep a national code locally, and submit the form. Submission checks the
 * code, passes it to the use case, requests a price for the current car, and logs the event on the
 * injected dispatcher.
 */
package ir.dorbenor.onBoarding.carInfo.presentation.viewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import ir.dorbenor.app.presentation.AlertModel
import ir.dorbenor.app.presentation.AlertType
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.repository.CarRepository
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.framework.logging.domain.EventLogRepository
import ir.dorbenor.home.domain.entity.carPrice.state.CarPriceFormModel
import ir.dorbenor.home.domain.entity.carPrice.state.PickerSheetData
import ir.dorbenor.home.domain.entity.carPrice.state.PickerType
import ir.dorbenor.home.domain.usecase.carPrice.CarPriceUseCase
import ir.dorbenor.onBoarding.carInfo.presentation.viewModel.model.OnBoardingCarInfoUiState

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class OnBoardingCarInfoViewModel @Inject constructor(
    private val carRepository: CarRepository,
    private val carPriceUseCase: CarPriceUseCase,
    private val alertUseCase: ShowAlertUseCase,
    private val eventLogRepository: EventLogRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Every field starts empty or null. carsInfo becomes Success only after the repository emits a
     * non-null value, and nationalCode changes only through setNationalCode.
     */
    val uiState: MutableStateFlow<OnBoardingCarInfoUiState> = MutableStateFlow(
        OnBoardingCarInfoUiState(
            carsInfo = UiState.Empty,
            carPricePickerSheetData = PickerSheetData(),
            carPriceSheetFilledFormInfo = CarPriceFormModel(),
            nationalCode = null,
            reminderServerResponse = null,
            nationalCodeResponse = null,
        ),
    )

    init {
        viewModelScope.launch {
            carRepository.fetchCars()
        }
        viewModelScope.launch {
            // Null emissions are filtered out, so this collector never sets carsInfo back to
            // Empty. update applies the copy to whatever value is current at that moment.
            carRepository.carsInfoFlow
                .filter { it != null }
                .collect { carsInfo ->
                    uiState.update {
                        it.copy(
                            carsInfo = UiState.Success(carsInfo),
                        )
                    }
                }
        }
        viewModelScope.launch {
            // collectLatest cancels work on an older emission when a newer one arrives. Only the
            // picker data, form info and reminder response are replaced; carsInfo and nationalCode
            // are carried over from the current value.
            carPriceUseCase.carPriceFlow.collectLatest { carPriceState ->
                val pickerSheetData = carPriceState.editCarPriceSheetData.pickerSheetData
                val carPriceFormModel = carPriceState.editCarPriceSheetData.carPriceSheetFormInfo
                val reminderServerResponse = carPriceState.carPriceData.reminderServerResponse
                uiState.emit(
                    uiState.value.copy(
                        carPricePickerSheetData = pickerSheetData,
                        carPriceSheetFilledFormInfo = carPriceFormModel,
                        reminderServerResponse = reminderServerResponse,
                    ),
                )
            }
        }
    }

    fun onInitPickerSheet(
        pickerType: PickerType,
    ) {
        viewModelScope.launch {
            carPriceUseCase.updateCurrentPickerSheetType(pickerType)
        }
    }

    /**
     * The code is held only in this ViewModel's state and reaches the use case only when the form
     * is submitted. Passing null clears it.
     */
    fun setNationalCode(
        code: String?,
    ) {
        viewModelScope.launch {
            uiState.emit(
                uiState.value.copy(nationalCode = code),
            )
        }
    }

    /**
     * Order matters: a national code that is present must be exactly 10 characters, or an error
     * alert is shown and nothing else runs. A null code leaves the form's code as it is; the price
     * request and log still run.
     */
    suspend fun onSubmitCarPriceForm() {
        // Only the length is checked, not the characters. For example, "123456789" has 9
        // characters, so an alert is shown and the function returns before any price request or
        // log.
        uiState.value.nationalCode?.let { code ->
            if (code.length != 10) {
                alertUseCase.customAlert(
                    AlertModel(
                        message = "کد ملی وارد شده صحیح نمی\u200cباشد.",
                        type = AlertType.Error,
                    ),
                )
                return
            }

            // The code goes in the car price form, so one update carries it with the chosen model,
            // year and type: a separate update would refresh the cars and reset the form first.
            carPriceUseCase.updateNationalCode(code)
        }

        // New car price request
        uiState.value.carsInfo.value?.let { (car, _) ->
            if (car != null) {
                // The first destructured component is the car. A price request is sent only when
                // both the carsInfo value and that car are non-null, using the car's license and
                // id.
                carPriceUseCase.onSubmitCarPriceForm(
                    license = car.license,
                    carId = car.id,
                )
            }
        }

        // The log runs in its own coroutine on ioDispatcher, so this function returns without
        // waiting for it. uiState is read when that coroutine runs, and a car without a license
        // logs nothing.
        viewModelScope.launch(ioDispatcher) {
            uiState.value.carsInfo.value?.let { (car, _) ->
                val carLicense = car?.license
                if (carLicense != null) {
                    eventLogRepository.runMethodOfServices { yekta ->
                        yekta.logOnBoardingAddCarInfo(carLicense)
                    }
                }
            }
        }
    }

    /**
     * Follows the same license check as the submit log, but launches on viewModelScope's default
     * dispatcher and sends nothing to the car price use case.
     */
    fun logSkipAddCarInfoAndEntrance() {
        viewModelScope.launch {
            uiState.value.carsInfo.value?.let { (car, _) ->
                val carLicense = car?.license
                if (carLicense != null) {
                    eventLogRepository.runMethodOfServices { yekta ->
                        yekta.logOnBoardingSkipCarInfoAndEntrance(carLicense)
                    }
                }
            }
        }
    }
}
