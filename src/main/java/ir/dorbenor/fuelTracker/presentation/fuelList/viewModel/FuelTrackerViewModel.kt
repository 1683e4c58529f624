/*
 * Keeps the fuel-log screen state for the selected car in one MutableStateFlow and changes it by
 * copying the current value. On creation it starts coroutines that load fuel prices, follow the
 * selected car and its price header, read today's date and the currency format, and fetch the fuel
 * list. Form edits go through updateAddFuelState, which derives the total price. addFuel and
 * updateFuel build a FuelModel from that state, check it with checkDataEntry, send it, and set
 * navigateUp on success. Repository errors and validation failures go to handleErrorState, which
 * passes them to the alert use case.
 */
package ir.dorbenor.fuelTracker.presentation.fuelList.viewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.dorbenor.carService.domain.useCase.DateFormatterUseCase
import ir.dorbenor.carService.presentation.calendar.domain.entity.CalendarDay
import ir.dorbenor.core.data.repository.AppRepositoryImpl
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.ApiErrorBody
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.domain.repository.AppRepository
import ir.dorbenor.core.domain.repository.CalendarRepository
import ir.dorbenor.core.domain.repository.CarRepository
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.core.util.resource.ResourceProvider
import ir.dorbenor.core.util.resource.ResourceProviderImpl
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelModel
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelPriceModel
import ir.dorbenor.fuelTracker.domain.repository.FuelRepository
import ir.dorbenor.fuelTracker.presentation.model.CarInfoForSheetHeaderModel
import ir.dorbenor.home.domain.usecase.carPrice.CarPriceUseCase
import ir.dorbenor.mycarapp.R
import ir.dorbenor.ticketing.domain.entity.ResponseEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class FuelTrackerViewModel @Inject constructor(
    private val fuelRepository: FuelRepository,
    private val carRepository: CarRepository,
    internal val calendarRepository: CalendarRepository,
    internal val dateFormatterUseCase: DateFormatterUseCase,
    private val alertUseCase: ShowAlertUseCase,
    private val appRepository: AppRepository,
    private val resourceProvider: ResourceProvider,
    private val carPriceUseCase: CarPriceUseCase,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Starts with empty pairs, UiState.Empty, false flags, a blank form with a zero total and zero
     * price, and a header with no car data. Later code replaces single fields by name through
     * copy.
     */
    val uiState =
        MutableStateFlow(
            FuelUiState(
                Pair(null, null),
                UiState.Empty,
                Pair(null, UiState.Empty),
                false,
                false,
                ArrayList<Any>(),
                false,
                false,
                null,
                false,
                null,
                Pair(null, null),
                AddFuelData("", "", 0, "", FuelPriceModel("", 0, ""), false),
                CarInfoForSheetHeaderModel(null, null, null),
                false,
            ),
        )

    init {
        // Marks the list as loading before fetchFuels runs, so the screen shows Loading until a
        // result or an error arrives.
        showLoading()
        viewModelScope.launch { fetchFuelPrices() }
        viewModelScope.launch { collectCarsData() }
        fetchFuels()
        // Reading the date and the currency format runs on ioDispatcher. The other launches use
        // viewModelScope's default dispatcher, and the two collectors keep running until the scope
        // is cancelled or their flow ends.
        viewModelScope.launch(ioDispatcher) { getToday() }
        viewModelScope.launch(ioDispatcher) { getCurrencyFormat() }
        viewModelScope.launch { collectCarPriceInfo() }
    }

    /**
     * The price list goes into the second half of fuelPricesModel. The first half holds the chosen
     * price, which setSelectedFuelPrice sets and addFuel and updateFuel read.
     */
    private suspend fun fetchFuelPrices() {
        when (val result = fuelRepository.getFuelPrices()) {
            is DataResult.Success ->
                uiState.emit(
                    uiState.value.copy(
                        fuelPricesModel = uiState.value.fuelPricesModel.copy(second = UiState.Success(result.value)),
                    ),
                )
            is DataResult.Error ->
                handleErrorState(result.errorBody)
        }
    }

    /**
     * Each emitted car replaces carsInfo.first, and getAddFuelBody takes the car id and license
     * from it.
     */
    private suspend fun collectCarsData() {
        carRepository.getSelectedCar().collect { car ->
            uiState.emit(uiState.value.copy(carsInfo = uiState.value.carsInfo.copy(first = car)))
        }
    }

    /**
     * The entry date starts as today. addFuel and updateFuel later read its
     * formattedGregorianDate.
     */
    private suspend fun getToday() {
        val today = calendarRepository.getToday()
        uiState.emit(uiState.value.copy(currentSelectedDate = today))
    }

    /**
     * Only the first half of currencyFormat is filled here.
     */
    private suspend fun getCurrencyFormat() {
        val currencyFormat = appRepository.getCurrencyFormatted()
        uiState.emit(uiState.value.copy(currencyFormat = uiState.value.currencyFormat.copy(first = currencyFormat)))
    }

    /**
     * The sheet header takes its image from priceInquiryInfo, and its model and build year from
     * carInfo cast to Car. Any missing piece becomes null.
     */
    private suspend fun collectCarPriceInfo() {
        carPriceUseCase.carPriceFlow.collect { carPriceInfo ->
            updateUiState(addFuelHeaderCarInfo = CarInfoForSheetHeaderModel(carPriceInfo.carPriceData.priceInquiryInfo?.car?.image,
                (carPriceInfo.carPriceData.carInfo.value as Car?)?.model, (carPriceInfo.carPriceData.carInfo.value as Car?)?.buildYear))
        }
    }

    /**
     * navigateUp is only ever set to true in this class. The UI reacts to it after a successful
     * add or update.
     */
    private suspend fun setNavigationUp() {
        uiState.emit(uiState.value.copy(navigateUp = true))
    }

    /**
     * Clears the edit target, so the next form body built by getAddFuelBody carries a null id.
     */
    private suspend fun resetCurrentFuelForEdit() {
        uiState.emit(uiState.value.copy(currentFuelForEdit = null))
    }

    // Reports an error when the selected date lies after today.
    private suspend fun checkSelectedDateWithToday(selectedDate: CalendarDay): Boolean {
        // compareDates returning true means the chosen date is later than today. The message comes
        // from a string resource through the context of ResourceProviderImpl.
        val today = calendarRepository.getToday()
        val isAfterToday = calendarRepository.compareDates(selectedDate, today)
        if (isAfterToday) {
            handleErrorState(
                ApiErrorBody(null, null, null, null, (resourceProvider as ResourceProviderImpl).context.getString(R.string.choosing_future_time_error), null, false),
            )
        }
        // A true result means the date was rejected and an alert has already been shown.
        return isAfterToday
    }

    /**
     * Each parameter defaults to the current form value, so a caller passes only the field that
     * changed.
     */
    suspend fun updateAddFuelState(
        liter: String = uiState.value.addFuelData.liter,
        kilometer: String = uiState.value.addFuelData.kilometer,
        fuelPrice: FuelPriceModel = uiState.value.addFuelData.selectedFuelPrice,
    ) {
        // Only whole-number liters count. For example, "12" at price 5000 gives 60000, while "" or
        // "12.5" fails toIntOrNull and gives 0.
        val totalPrice = liter.toIntOrNull()?.times(fuelPrice.price) ?: 0
        val formattedTotalPrice =
            totalPrice.let { (appRepository as AppRepositoryImpl).formatPriceBasedOnCurrentCurrency(it) }
        // The form is flagged as filled as soon as any liter text exists; the kilometer value is
        // not checked.
        val fieldsData =
            liter.isNotEmpty()
        val addFuelDetail =
            AddFuelData(liter, kilometer, totalPrice, formattedTotalPrice, fuelPrice, fieldsData)
        updateUiState(addFuelData = addFuelDetail)
    }

    /**
     * Writes the form and the header together in one copy. The argument left out keeps its current
     * value.
     */
    private suspend fun updateUiState(
        addFuelData: AddFuelData = uiState.value.addFuelData,
        addFuelHeaderCarInfo: CarInfoForSheetHeaderModel = uiState.value.addFuelHeaderCarInfo,
    ) {
        uiState.emit(
            uiState.value.copy(
                addFuelData = addFuelData,
                addFuelHeaderCarInfo = addFuelHeaderCarInfo,
            ),
        )
    }

    suspend fun addFuel() {
        val fuelModel = getAddFuelBody()
        if (!checkDataEntry(fuelModel)) return

        // checkDataEntry has already rejected a null currentSelectedDate, so the date here is the
        // one the user chose or today.
        val paymentTime = uiState.value.currentSelectedDate?.formattedGregorianDate!!.time
        val paymentTimeApiFormat = dateFormatterUseCase.invoke(paymentTime)
        // The liter price that is sent comes from the chosen price in fuelPricesModel, replacing
        // the price taken from the form.
        val price = (uiState.value.fuelPricesModel.first as FuelPriceModel?).let { it?.price!! }
        when (
            val result =
                fuelRepository.addFuel(
                    fuel =
                        fuelModel.copy(
                            fuelLiterPrice = price,
                            submittedAt = paymentTimeApiFormat,
                        ),
                )
        ) {
            is DataResult.Success ->
                viewModelScope.launch {
                    // Navigation happens only after the repository reports success; on error the
                    // screen stays open.
                    setNavigationUp()
                }
            is DataResult.Error -> {
                handleErrorState(result.errorBody)
            }
        }
    }

    /**
     * Checks run in a fixed order: liters, then license, then date. Only the first failure is
     * reported, each with its own fixed message.
     */
    fun checkDataEntry(fuelModel: FuelModel): Boolean {
        // A zero here also covers empty or non-integer liter text, because getAddFuelBody maps
        // those to 0.
        if (fuelModel.fuelLiter == 0) {
            handleErrorState(
                ApiErrorBody(
                    null, null, null, null,
                    "\u0645\u0642\u062f\u0627\u0631 \u0628\u0646\u0632\u06cc\u0646 \u0648\u0627\u0631\u062f \u0646\u0634\u062f\u0647 \u0627\u0633\u062a.",
                    null, false,
                ),
            )
            return false
        }
        // The license comes from the selected car, so this fails while no car is selected.
        if (fuelModel.license.isNullOrBlank()) {
            handleErrorState(
                ApiErrorBody(
                    null, null, null, null,
                    "\u067e\u0644\u0627\u06a9 \u0648\u0627\u0631\u062f \u0646\u0634\u062f\u0647 \u0627\u0633\u062a.",
                    null, false,
                ),
            )
            return false
        }
        if (uiState.value.currentSelectedDate == null) {
            handleErrorState(
                ApiErrorBody(
                    null, null, null, null,
                    "\u062a\u0627\u0631\u06cc\u062e \u0633\u0648\u062e\u062a \u06af\u06cc\u0631\u06cc \u0648\u0627\u0631\u062f \u0646\u0634\u062f\u0647 \u0627\u0633\u062a.",
                    null, false,
                ),
            )
            return false
        }
        return true
    }

    suspend fun deleteFuel(item: FuelModel) {
        // An item without an id is ignored, with no request and no alert.
        item.id?.let {
            when (
                val result =
                    fuelRepository.deleteFuel(it)
            ) {
                is DataResult.Error -> {
                    handleErrorState(result.errorBody)
                }
                is DataResult.Success -> {
                    // After a delete the edit target is cleared, the date goes back to today, and
                    // the list is fetched again.
                    viewModelScope.launch {
                        resetCurrentFuelForEdit()
                    }
                    viewModelScope.launch(ioDispatcher) {
                        getToday()
                    }
                    fetchFuels()
                }
            }
        }
    }

    /**
     * Builds the request from form and state: the id is set only while editing, and mileage has
     * its commas removed first, so "12,500" becomes 12500. addFuel and updateFuel later replace
     * submittedAt and the liter price.
     */
    private fun getAddFuelBody(): FuelModel =
        FuelModel(
            id = uiState.value.currentFuelForEdit?.id,
            carUserId = (uiState.value.carsInfo.first as Car?)?.id,
            mileage = uiState.value.addFuelData.kilometer.replace(",", "").toIntOrNull() ?: 0,
            fuelLiterPrice = uiState.value.addFuelData.selectedFuelPrice.price,
            fuelLiter = uiState.value.addFuelData.liter.toIntOrNull() ?: 0,
            license = (uiState.value.carsInfo.first as Car?)?.license,
            submittedAt = uiState.value.currentSelectedDate?.formattedDateSecondary,
            fuelTotalPrice = uiState.value.addFuelData.totalPrice,
        )

    /**
     * update applies the copy atomically against the latest state value.
     */
    fun setDeleteFuelSheetVisibility(isVisible: Boolean) =
        uiState.update { it.copy(isDeleteFuelSheetVisible = isVisible) }

    /**
     * Follows the same steps as addFuel but sends the id of the entry being edited to updateFuel.
     */
    suspend fun updateFuel() {
        val fuelModel = getAddFuelBody()
        if (!checkDataEntry(fuelModel)) return
        val paymentTime = uiState.value.currentSelectedDate?.formattedGregorianDate!!.time
        val paymentTimeApiFormat = dateFormatterUseCase.invoke(paymentTime)
        val price = (uiState.value.fuelPricesModel.first as FuelPriceModel?).let { it?.price!! }
        val updateFuelParams =
            fuelModel.copy(
                fuelLiterPrice = price,
                fuelTotalPrice = if (fuelModel.fuelLiter != 0) null else fuelModel.fuelTotalPrice,
                submittedAt = paymentTimeApiFormat,
            )
        when (
            val result =
                fuelRepository.updateFuel(id = updateFuelParams.id!!, fuel = updateFuelParams)
        ) {
            is DataResult.Error ->
                handleErrorState(result.errorBody)
            is DataResult.Success ->
                viewModelScope.launch {
                    setNavigationUp()
                }
        }
    }

    /**
     * Matching is by price, so every list entry with the same price as the chosen one is marked
     * selected and all others are cleared. For example, choosing price 5000 from [3000, 5000]
     * marks only the second entry. The price sheet is closed in the same step.
     */
    fun setSelectedFuelPrice(fuelPriceModel: FuelPriceModel) {
        val selectedFuelPrice = fuelPriceModel.copy(isSelected = true)
        val updateFuelPrices =
            ((uiState.value.fuelPricesModel.second as UiState<*>).value as ResponseEntity<List<FuelPriceModel>>?)?.data?.map {
                if (fuelPriceModel.price == it.price) {
                    it.copy(isSelected = true)
                } else {
                    it.copy(isSelected = false)
                }
            }
        val newState =
            uiState.value.copy(
                fuelPricesModel =
                    uiState.value.fuelPricesModel.copy(
                        first = selectedFuelPrice,
                        second =
                            UiState.Success(
                                ResponseEntity(data = updateFuelPrices!!),
                            ),
                    ),
                isFuelPricesSheetVisible = false,
            )
        // The new price state is emitted before updateAddFuelState runs. That call copies the
        // latest uiState.value, so both changes are kept and the total is recomputed at the new
        // price.
        viewModelScope.launch {
            uiState.emit(newState)
            updateAddFuelState(fuelPrice = fuelPriceModel)
        }
    }

    fun showLoading() {
        val newState =
            uiState.value.copy(
                fuels = UiState.Loading,
            )
        // The Loading state is computed now but emitted from a launched coroutine.
        viewModelScope.launch { uiState.emit(newState) }
    }

    fun fetchFuels() {
        viewModelScope.launch {
            // The list is the selected car's; with no selected car nothing is fetched.
            val license = carRepository.getSelectedCar().first()?.license ?: return@launch
            when (val result = fuelRepository.getFuels(license)) {
                // Each row shows its submittedAt as a short Persian date.
                is DataResult.Success -> {
                    // Each submittedAt string is parsed to a Date, and its millisecond time is
                    // converted; entries without submittedAt keep a null Persian date.
                    val fuels = result.value.data.map { fuel ->
                        fuel.copy(submittedAtPersianFormat = fuel.submittedAt?.let {
                            calendarRepository.convertGregorianToShortPersianTime(dateFormatterUseCase.parseToDate(it).time)
                        })
                    }
                    uiState.emit(uiState.value.copy(fuels = UiState.Success(ResponseEntity(fuels))))
                }
                is DataResult.Error ->
                    handleErrorState(result.errorBody)
            }
        }
    }

    /**
     * Every error path in this class ends here, and nothing in the state records the error.
     */
    fun handleErrorState(errorBody: ApiErrorBody) {
        alertUseCase.apiErrorAlert(errorBody)
    }
}
