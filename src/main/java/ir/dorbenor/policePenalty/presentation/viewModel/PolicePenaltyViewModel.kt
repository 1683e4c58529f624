/*
 * Backs the police penalty inquiry screen with a single MutableStateFlow of PolicePenaltyUiState;
 * every change reads the current value, copies it and emits the copy. On creation it loads the
 * inquiry price and gateway and follows the repository's car info to prefill the national code and
 * phone inputs. Creating an inquiry first checks those inputs, then either stores the response and
 * opens the OTP sheet with a 59-second countdown, or turns the payment data into JSON and
 * navigates to the invoice route.
 */
package ir.dorbenor.policePenalty.presentation.viewModel

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import ir.dorbenor.core.data.repository.PreviousInquiryRepositoryImpl
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.ApiErrorBody
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.domain.repository.CarRepository
import ir.dorbenor.core.domain.repository.PreviousInquiryRepository
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.core.presentation.model.payment.InvoiceRequiredData
import ir.dorbenor.core.presentation.model.payment.PolicePenaltyInquiryInvoiceRequiredData
import ir.dorbenor.core.presentation.util.MoshiConvertor
import ir.dorbenor.policePenalty.domain.entity.inquiry.PolicePenaltyInquiryBody
import ir.dorbenor.policePenalty.domain.entity.inquiry.PolicePenaltyInquiryResponse
import ir.dorbenor.policePenalty.domain.repository.PolicePenaltyRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ir.dorbenor.core.domain.util.isPhoneValid

@HiltViewModel
class PolicePenaltyViewModel @Inject constructor(
    private val carRepository: CarRepository,
    private val ppRepository: PolicePenaltyRepository,
    previousInquiryRepository: PreviousInquiryRepositoryImpl,
    private val showAlertUseCase: ShowAlertUseCase,
    private val moshiConvertor: MoshiConvertor
) : ViewModel() {

    /**
     * The injected implementation is kept under the repository interface type, so the rest of the
     * class only uses interface members.
     */
    private val previousInquiryRepository: PreviousInquiryRepository = previousInquiryRepository

    val uiState = MutableStateFlow(PolicePenaltyUiState())

    /**
     * Handle to the running OTP countdown, kept so each visibility change can cancel the old
     * countdown before starting a new one.
     */
    private var otpCountdownJob: Job? = null

    init {
        viewModelScope.launch {
            // The loading flag is raised before the constants request, and both outcomes lower it
            // again.
            updateInitialState(isLoading = true, isError = false)
            when (val result = ppRepository.fetchPolicePenaltyConstants()) {
                is DataResult.Success -> {
                    uiState.emit(
                        uiState.value.copy(
                            inquiryConstant = InquiryConstant(
                                inquiryPrice = result.value.data.price,
                                ipgGetaway = result.value.data.gateway
                            )
                        )
                    )
                    // Loading is cleared only after the price and gateway are already in the
                    // state.
                    updateInitialState(isLoading = false, isError = false)
                }

                is DataResult.Error ->
                    updateInitialState(isLoading = false, isError = true)
            }
        }
        viewModelScope.launch {
            // stateIn starts from null, which filterNotNull drops; collectLatest cancels the work
            // for an older value when a newer pair arrives.
            carRepository.carsInfoFlow
                .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
                .filterNotNull()
                .collectLatest { value: Pair<Car?, DataResult<List<Car>>?>? ->
                    if (value?.first == null) {
                        // A pair with no selected car is ignored, so the carsInfo already in the
                        // state stays as it was.
                        return@collectLatest
                    }
                    // Only a successful car list is stored; an error or a null second element
                    // leaves the state unchanged.
                    if (value.second is DataResult.Success) {
                        uiState.emit(uiState.value.copy(carsInfo = value))
                        // Prefills the inputs from the selected car. A missing national code
                        // becomes "" and is marked wrong, because a null length is never 10; a
                        // 10-character code such as "0012345678" is marked correct.
                        updateInputStatus(
                            nationalCodeInput = value.first?.nationalCode ?: "",
                            phoneInput = value.first?.ownerMobile ?: "",
                            isNationalCodeCorrect = value.first?.nationalCode?.length == 10,
                            isPhoneNumberCorrect = isPhoneValid(value.first?.ownerMobile.orEmpty())
                        )
                    }
                }
        }
    }

    /**
     * Replaces only loading and hasError, keeping any other fields of initialState.
     */
    private suspend fun updateInitialState(isLoading: Boolean, isError: Boolean) {
        uiState.emit(
            uiState.value.copy(
                initialState = uiState.value.initialState.copy(loading = isLoading, hasError = isError)
            )
        )
    }

    /**
     * Returns the id of the first entry in the previous-inquiry list for the selected car's
     * license. Returns null when no car license is known or the list is empty, and also on an
     * error, after showing an alert.
     */
    suspend fun fetchLastPreviousInquiryId(): Int? {
        val licenseNumber = uiState.value.carsInfo.first?.license ?: return null
        return when (val inqId =
            previousInquiryRepository.fetchPolicePenaltyPreviousInquiry(licenseNumber)) {
            is DataResult.Success ->
                inqId.value.data.takeIf { inq -> inq.isNotEmpty() }?.first()?.id

            is DataResult.Error -> {
                showErrorAlert(inqId.errorBody)
                null
            }
        }
    }

    fun storeCurrentCarId(carId: Int) {
        viewModelScope.launch {
            carRepository.storeCurrentCarId(carId)
        }
    }

    /** this function creates new inquiry OR if there is the required inquiry ID Directly navigate
     * to the payment screen **/
    suspend fun createNewPolicePenaltyInquiry(
        license: String,
        nationalCode: String,
        phoneNumber: String?,
        controller: NavController
    ) {
        // Invalid input ends the call with no alert, using the same checks as the input handlers
        // below.
        if (nationalCode.length != 10) return
        if (phoneNumber == null || !isPhoneValid(phoneNumber)) return
        val body = PolicePenaltyInquiryBody(license, nationalCode, phoneNumber)
        when (val response = ppRepository.createPolicePenaltyInquiry(body)) {
            is DataResult.Success -> {
                // The response is stored so the OTP step can use it, and opening the sheet also
                // restarts the countdown.
                if (response.value.data.otpRequired) {
                    updateCurrentPolicePenaltyInquiry(response.value)
                    setPolicePenaltyOtpSheetVisibilityTo(true)
                } else {
                    val inqId = response.value.data.id
                    // Without a selected car's license or id the call returns without navigating.
                    val licenseNumber = uiState.value.carsInfo.first?.license ?: return
                    val carId = uiState.value.carsInfo.first?.id ?: return
                    // Hides the sheet and cancels any countdown before navigating; inquiryExtra is
                    // null because no OTP was asked for.
                    setPolicePenaltyOtpSheetVisibilityTo(false)
                    navigateToInvoiceScreen(
                        inquiryId = inqId.toString(),
                        inquiryExtra = null,
                        licenseNumber = licenseNumber,
                        carId = carId.toString(),
                        controller
                    )
                }
            }

            is DataResult.Error -> showErrorAlert(response.errorBody)
        }
    }

    /**
     * The new state is built before the coroutine starts, so it copies the value as it is at call
     * time.
     */
    private fun updateCurrentPolicePenaltyInquiry(response: PolicePenaltyInquiryResponse) {
        val newUiState = uiState.value.copy(currentPolicePenaltyInquiry = response)
        viewModelScope.launch {
            uiState.emit(newUiState)
        }
    }

    private fun showErrorAlert(body: ApiErrorBody?) {
        showAlertUseCase.apiErrorAlert(body)
    }

    /**
     * The national code counts as correct only at exactly 10 characters, the same rule used when
     * creating an inquiry.
     */
    fun onNationalCodeValueChanged(value: String) {
        viewModelScope.launch {
            updateInputStatus(
                nationalCodeInput = value,
                isNationalCodeCorrect = value.length == 10
            )
        }
    }

    fun onPhoneNumberValueChanged(value: String) {
        viewModelScope.launch {
            updateInputStatus(
                phoneInput = value,
                isPhoneNumberCorrect = isPhoneValid(value)
            )
        }
    }

    fun toggleCarSelectionSheetVisibility() {
        val newUiState =
            uiState.value.copy(isCarSelectionSheetVisible = !uiState.value.isCarSelectionSheetVisible)
        viewModelScope.launch {
            uiState.emit(newUiState)
        }
    }

    /**
     * A null argument keeps the current field. For example, a phone change passes only the phone
     * fields, so the national code fields stay as they are.
     */
    suspend fun updateInputStatus(
        nationalCodeInput: String? = null,
        phoneInput: String? = null,
        isNationalCodeCorrect: Boolean? = null,
        isPhoneNumberCorrect: Boolean? = null,
    ) {
        uiState.emit(
            uiState.value.copy(
                inputState = InputState(
                    nationalCode = nationalCodeInput ?: uiState.value.inputState.nationalCode,
                    phoneNumber = phoneInput ?: uiState.value.inputState.phoneNumber,
                    isNationalCodeCorrect = isNationalCodeCorrect ?: uiState
                        .value.inputState.isNationalCodeCorrect,
                    isPhoneNumberCorrect = isPhoneNumberCorrect ?: uiState
                        .value.inputState.isPhoneNumberCorrect
                )

            )
        )
    }

    /**
     * Every call, whether showing or hiding, resets the counter to 59 and cancels the previous
     * countdown job.
     */
    fun setPolicePenaltyOtpSheetVisibilityTo(isVisible: Boolean) {
        val newState = uiState.value.copy(
            otpSheetState = OtpSheetState(
                isOtpSheetVisible = isVisible,
                currentCounterValue = 59
            )
        )
        viewModelScope.launch {
            uiState.emit(newState)
        }
        otpCountdownJob?.cancel()
        if (isVisible) {
            otpCountdownJob = viewModelScope.launch {
                // Each pass emits one decrement and then waits one second, so from 59 the loop
                // runs 59 times before it stops at 0. It also stops once the sheet is no longer
                // visible.
                while (uiState.value.otpSheetState.currentCounterValue > 0 && uiState.value.otpSheetState.isOtpSheetVisible) {
                    uiState.emit(
                        uiState.value.copy(
                            otpSheetState = uiState.value.otpSheetState.copy(
                                currentCounterValue = uiState.value.otpSheetState.currentCounterValue - 1
                            )
                        )
                    )
                    delay(1_000L)
                }
            }
        }
    }

    /**
     * Takes no argument and always clears factorSheetState to null.
     */
    fun setPolicePenaltyFactorSheetVisibilityTo() {
        val newState = uiState.value.copy(
            factorSheetState = null
        )
        viewModelScope.launch {
            uiState.emit(newState)
        }
    }

    /**
     * Constructs Json from payment data and calls navigate function
     * @param inquiryId if inquiryId is present it should be string
     * @param inquiryExtra if inquiryTypeExtra is present it should be string
     * @param licenseNumber or tcLicense is always present
     *
     * */
    fun navigateToInvoiceScreen(
        inquiryId: String?,
        inquiryExtra: String?,
        licenseNumber: String,
        carId: String,
        controller: NavController
    ) {
        // policePenaltyInquiry is null when no inquiryId is given; otherwise it holds the OTP code
        // and the gateway loaded at start-up.
        val invoiceRowData = InvoiceRequiredData(
            license = licenseNumber,
            carId = carId,
            policePenaltyInquiry = inquiryId?.let {
                PolicePenaltyInquiryInvoiceRequiredData(
                    inquiryId = it,
                    otpCode = inquiryExtra,
                    getaway = uiState.value.inquiryConstant.ipgGetaway
                )
            }
        )
        // The whole InvoiceRequiredData object is turned into JSON with its Moshi adapter and
        // placed directly in the route string.
        val json = moshiConvertor.moshi
            .adapter(InvoiceRequiredData::class.java)
            .toJson(invoiceRowData)
        controller.navigate("Invoice/PAYMENT_POLICE_PENALTY_INQUIRY/$json")
    }
}
