/*
 * Drives a clearance screen. It loads the user's cars into one shared uiState, pages through paid
 * invoice items, requests a clearance for the chosen car, and downloads a clearance by invoice id.
 * Every method reads the current uiState value and writes back a changed copy. The setters for the
 * national code and VIN must run before fetchClearanceByNationalCode, which validates those inputs
 * and the selected car first. Failures from the repositories, and failed checks, do not throw;
 * they are shown as error alerts through showAlertUseCase.
 */
package ir.dorbenor.clearance.presenetation.viewModel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ir.dorbenor.app.presentation.AlertModel
import ir.dorbenor.app.presentation.AlertType
import ir.dorbenor.core.data.ApiErrorBodyR
import ir.dorbenor.core.data.model.ClearanceModel
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.DataResultMapper
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.ApiErrorBody
import ir.dorbenor.core.domain.repository.CarRepository
import ir.dorbenor.core.domain.repository.ClearanceRepository
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ClearanceViewModel @Inject constructor(private val carRepository :  CarRepository, private val clearanceRepository: ClearanceRepository, dataResultMapper: DataResultMapper , private val ioDispatcher : CoroutineDispatcher , private val showAlertUseCase: ShowAlertUseCase) : ViewModel() {

    /**
     * The single source of screen state. The car slot starts as a pair of nulls, so a clearance
     * request is refused until the cars flow fills it.
     */
    val uiState: MutableStateFlow<ClearanceUiState> =
        MutableStateFlow(ClearanceUiState(Pair(null, null), "", "", false, 1, UiState.Empty, UiState.Empty, false))

    init {
        viewModelScope.launch(ioDispatcher) {
            carRepository.fetchCars()
        }
        // Kept in its own coroutine because collect suspends for as long as the flow keeps
        // emitting. Each emission replaces only the carsInfo field.
        viewModelScope.launch(ioDispatcher){
            carRepository.carsInfoFlow.collect{
                uiState.update { state -> state.copy(carsInfo = it) }
            }
        }
    }


    /** The paid annual-toll items loaded so far, a page at a time (ClearanceListItem shows them). */
    val clearanceItems = mutableStateOf<List<ClearanceModel>>(emptyList())
    /**
     * Stays null until the first page loads successfully; after that it is the upper bound for
     * paginationCount.
     */
    private var lastPage: Int? = null

    /**
     * Loads the page that paginationCount holds and moves it on, until the server's last page is in.
     */
    suspend fun fetchInvoiceItems() {
        val page = uiState.value.paginationCount
        // For example, with lastPage 3 and page 4 the call returns at once. While lastPage is
        // null, the request always goes out.
        if (lastPage?.let { page > it } == true) return
        when (val response = clearanceRepository.fetchInvoiceItems(page, "ANNUAL_TOLL")) {
            is DataResult.Error -> showClearanceAlert(response.errorBody.message ?: response.errorBody.errorMessage ?: "")
            is DataResult.Success -> {
                // Pages are appended, so items from earlier pages stay; a null data list adds
                // nothing.
                clearanceItems.value = clearanceItems.value + response.value.data.orEmpty()
                // If the response has no meta, the current page is treated as the last one. For
                // example, page 1 sets lastPage to 1, the count moves to 2, and the next call
                // stops.
                lastPage = response.value.meta?.lastPage ?: page
                uiState.emit(uiState.value.copy(paginationCount = page + 1))
            }
        }
    }

    suspend fun downloadClearanceByInvoiceId(id: Int) {
        val response = clearanceRepository.downloadClearanceByInvoiceId(id)

        when (response) {
            is DataResult.Error ->  {
                showClearanceAlert(response.errorBody.message ?: response.errorBody.errorMessage ?: "")
            }
            is DataResult.Success -> {
                // The downloaded result goes into the clearance slot, which is separate from
                // requestClearance.
                uiState.emit(uiState.value.copy(clearance = UiState.Success(response.value)))
            }
        }


    }


    suspend fun fetchClearanceByNationalCode() {

        if (uiState.value.carsInfo.first == null)
        {
            showClearanceAlert("جهت دریافت مفاصا حساب، لطفا پلاک خود را وارد کنید.")
            return
        }

        // The length check alone would accept ten spaces; isBlank rejects them.
        if (uiState.value.currentNationalCode.isEmpty() || uiState.value.currentNationalCode.isBlank() || uiState.value.currentNationalCode.length != 10)
        {
            showClearanceAlert("کد ملی وارد شده صحیح نمی باشد.")
            return
        }

        // The VIN must be exactly 17 characters and not blank.
        if (uiState.value.currentVinNumber.isEmpty() || uiState.value.currentVinNumber.isBlank() || uiState.value.currentVinNumber.length != 17)
        {
            showClearanceAlert("شماره Vin وارد شده صحیح نمی باشد.")
            return
        }

        val plate = uiState.value.carsInfo.first?.license
        // A selected car without a license returns silently, with no alert.
        if (plate == null) return

        val response = clearanceRepository.fetchClearanceByNationalCode(
            vinNumber = uiState.value.currentVinNumber,
            nationalCode = uiState.value.currentNationalCode,
            plate = plate
        )

        when (response) {
            is DataResult.Error -> {
                showClearanceAlert(response.errorBody.message ?: response.errorBody.errorMessage ?: "")
            }
            is DataResult.Success -> {
                // setCurrentCarId resets this result to Empty when the car changes.
                uiState.emit(
                    uiState.value.copy(
                        requestClearance = UiState.Success(response.value)
                    )
                )
            }
        }

    }


    fun showClearanceAlert(message : String)  {
        // Launched on viewModelScope so non-suspend callers can use it; it returns before the
        // alert is shown.
        viewModelScope.launch {
            showAlertUseCase.customAlert(AlertModel(message = message, type = AlertType.Error))
        }
    }


    fun setVinNumber(currentVinNumber : String){
        viewModelScope.launch {
            uiState.update { it.copy(currentVinNumber = currentVinNumber) }
        }
    }

    fun setCurrentCarId(carId: Int){
        viewModelScope.launch {
            // The certificate link asked for the previous car does not belong to the new one.
            uiState.emit(uiState.value.copy(requestClearance = UiState.Empty))
            carRepository.storeCurrentCarId(carId)
        }
    }


    fun setNationalCode(currentNationalCode: String){
        viewModelScope.launch {
            uiState.update { it.copy(currentNationalCode = currentNationalCode) }
        }
    }

    fun toggleIsShowClearancePayment(){
        viewModelScope.launch {
            // The new value is computed from the current state, so each call flips the flag once.
            uiState.emit(uiState.value.copy(isShownClearancePayment = !uiState.value.isShownClearancePayment))
        }
    }

    fun toggleCarBottomSheet(){
        viewModelScope.launch {
            uiState.emit(uiState.value.copy(isShownChoseCarsBottomSheet = !uiState.value.isShownChoseCarsBottomSheet))
        }
    }

}
