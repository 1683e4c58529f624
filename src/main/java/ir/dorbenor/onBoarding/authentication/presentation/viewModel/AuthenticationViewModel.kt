/*
 * Runs the phone-login step of onboarding and keeps all screen state in one AuthenticationUiState
 * flow, replaced by copy on each change. login sends the phone number with the OTP and referrer
 * codes already held in that state, then either alerts on an API error or stores the returned
 * tokens and loads onboarding data. A referral code can be validated on its own, with the outcome
 * written back into the state. Analytics calls run in their own coroutines on ioDispatcher and are
 * never awaited.
 */
package ir.dorbenor.onBoarding.authentication.presentation.viewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import android.os.CountDownTimer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.squareup.moshi.Moshi
import ir.dorbenor.app.presentation.AlertModel
import ir.dorbenor.app.presentation.AlertType
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.datastore.DataStoreRepository
import ir.dorbenor.core.domain.entity.ApiErrorBody
import ir.dorbenor.core.domain.repository.AppRepository
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.framework.logging.domain.EventLogRepository
import ir.dorbenor.onBoarding.authentication.domain.entity.LoginResponse
import ir.dorbenor.onBoarding.authentication.domain.entity.ReferralCodeBody
import ir.dorbenor.onBoarding.authentication.domain.repository.AuthenticationRepository
import ir.dorbenor.onBoarding.authentication.presentation.model.AuthenticationUiState
import ir.dorbenor.onBoarding.signup.domain.repository.SignUpRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import ir.dorbenor.onBoarding.authentication.domain.usecase.OtpCodeValidator
import javax.inject.Inject

@HiltViewModel
class AuthenticationViewModel @Inject constructor(
    val signUpRepository: SignUpRepository,
    val authenticationRepository: AuthenticationRepository,
    val appRepository: AppRepository,
    dataStoreRepository: DataStoreRepository,
    val showAlertUseCase: ShowAlertUseCase,
    val otpCodeValidator: OtpCodeValidator,
    val eventLogRepository: EventLogRepository,
    val moshi: Moshi,
    val ioDispatcher: CoroutineDispatcher,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Starts not loading, with the referral result as UiState.Empty. Each update builds a new
     * value with copy from the current one, so fields a step does not name keep their values.
     */
    val uiState: MutableStateFlow<AuthenticationUiState> = MutableStateFlow(
        value = AuthenticationUiState(false, "", 0L, "", null, false, UiState.Empty, false),
    )

    /**
     * Null when the saved state has no "phoneNumber" entry.
     */
    val phoneNumber: String? = savedStateHandle.get<String>("phoneNumber")

    /**
     * Cancelled and cleared when the ViewModel is cleared.
     */
    var countDownTimer: CountDownTimer? = null

    init {
        // Feature availability is fetched once before it is observed.
        viewModelScope.launch {
            // Runs before observation starts, so observers see data fetched by this call.
            appRepository.fetchFeatureAvailability()
            observeFeatureAvailability()
        }
    }

    /**
     * The OTP and referrer codes are read from uiState when this is called, so they must already
     * be stored there. Loading is turned on here. The error path turns it off, but on success it
     * is turned off only if storing the tokens fails.
     */
    internal suspend fun login(phoneNumber: String) {
        setLoadingState(loading = true)
        val loginResult = authenticationRepository.login(
            phoneNumber,
            uiState.value.otpCode,
            uiState.value.referrerCode,
        )
        when (loginResult) {
            is DataResult.Error -> handleLoginErrorResponse(loginResult.errorBody)
            is DataResult.Success -> handleLoginSuccessResponse(phoneNumber, loginResult.value)
        }
    }

    /**
     * Despite its name, message receives the phone number passed to login. Both analytics
     * coroutines run alongside token storage and are not awaited.
     */
    suspend fun handleLoginSuccessResponse(message: String, response: LoginResponse) {
        viewModelScope.launch(ioDispatcher) {
            setUserIdToAnalytics(loginResponse = response)
        }
        viewModelScope.launch(ioDispatcher) {
            logSuccessLoginToAnalytics(message = message)
        }
        val storeTokens = authenticationRepository.storeUserTokens(
            response.access_token,
            response.refresh_token,
        )
        // A token storage failure stops here, so onboarding data is never requested.
        if (storeTokens is DataResult.Error) {
            setLoadingState(loading = false)
            showAlertUseCase.customAlert(
                alertModel = AlertModel(
                    message = "خطای حافظه",
                    type = AlertType.Error,
                ),
            )
            return
        }
        if (storeTokens is DataResult.Success) {
            // Loads onboarding data in a separate coroutine after the tokens were stored.
            viewModelScope.launch {
                this@AuthenticationViewModel.getOnBoardingData()
            }
        }
    }

    suspend fun handleLoginErrorResponse(body: ApiErrorBody) {
        // Loading is cleared before the alert is shown.
        uiState.emit(
            value = uiState.value.copy(
                loading = false,
            ),
        )
        showAlertUseCase.apiErrorAlert(apiErrorBody = body)
    }

    suspend fun sendReferrerCodeValue(referrerCode: String) {

        // The state update and the log call are launched and not awaited, so validation below
        // starts without waiting for them.
        viewModelScope.launch {
            updateReferrerCodeState(referrerCode)
        }
        viewModelScope.launch(ioDispatcher) {
            logRegisterReferralCode(referrerCode = referrerCode)
        }

        val result = with(authenticationRepository) {
            validateReferralCode(
                ReferralCodeBody(referrerCode),
            )
        }
        when (result) {
            is DataResult.Success -> {
                showAlertUseCase.customAlert(
                    alertModel = AlertModel(
                        message = "کد معرف با موفقیت ثبت شد.",
                        type = AlertType.Message,
                    ),
                )
                // A successful validation also closes the referrer sheet.
                uiState.emit(
                    value = uiState.value.copy(
                        sendReferrerCode = UiState.Success(
                            result.value.success,
                        ),
                        showReferrerSheetVisibility = false,
                    ),
                )
            }

            is DataResult.Error -> {
                // Uses the first entry of the "referrer_code" list in the errors map, then the
                // body message, then a fixed text. For example, errors {"referrer_code": ["a",
                // "b"]} gives "a", and a body with no such key and message "m" gives "m".
                val referrerError =
                    (result.errorBody.errors?.get("referrer_code") as? List<*>)?.first()
                        ?: result.errorBody.message
                        ?: "شماره موبایل معتبر نیست!"
                uiState.emit(
                    value = uiState.value.copy(
                        sendReferrerCode = UiState.Error(
                            referrerError,
                        ),
                    ),
                )
            }
        }
    }

    suspend fun setLoadingState(loading: Boolean) {
        uiState.emit(
            value = uiState.value.copy(
                loading = loading,
            ),
        )
    }

    /**
     * Showing the sheet logs one event and hiding it logs another. The visibility change itself
     * runs in a separate coroutine on the scope's default dispatcher.
     */
    fun setReferrerSheetVisibility(visible: Boolean) {
        viewModelScope.launch(context = ioDispatcher) {
            if (visible) {
                logShowReferralCodeSheet()
            } else {
                logCancelReferralCode()
            }
        }
        viewModelScope.launch {
            updateReferrerSheetVisibility(visible)
        }

    }

    override fun onCleared() {
        // Stops any running countdown so it cannot keep firing after the ViewModel is gone.
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
