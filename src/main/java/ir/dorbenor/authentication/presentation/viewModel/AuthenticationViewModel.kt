/*
 * Drives a login screen: it keeps the form state in one MutableStateFlow, fetches feature flags at
 * start to decide whether the referrer code feature is offered, and on login checks the OTP code,
 * calls the repository, stores the returned tokens and sets a navigation destination. Each state
 * change copies the current uiState value and emits the copy, so fields not named in a copy keep
 * their values. Side work after a successful login, reporting the user id from the token and
 * logging analytics, runs on ioDispatcher in separate coroutines and does not hold up token
 * storage or navigation.
 */
package ir.dorbenor.authentication.presentation.viewModel

import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import ir.dorbenor.app.data.repository.WebEngageRepositoryImpl
import ir.dorbenor.app.domain.repository.WebEngageRepository
import ir.dorbenor.app.presentation.AlertModel
import ir.dorbenor.app.presentation.AlertType
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.TokenBody
import ir.dorbenor.core.domain.repository.AppRepository
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.onBoarding.authentication.domain.repository.AuthenticationRepository
import ir.dorbenor.onBoarding.authentication.domain.usecase.OtpCodeValidator
import ir.dorbenor.service.analytics.AnalyticsServiceWrapper
import ir.dorbenor.service.webEngage.WebEngageService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AuthenticationViewModel(
    private val authenticationRepository: AuthenticationRepository,
    private val appRepository: AppRepository,
    private val showAlertUseCase: ShowAlertUseCase,
    private val otpCodeValidator: OtpCodeValidator,
    private val webEngageRepository: WebEngageRepository,
    private val moshi : Moshi,
    private val analyticsService: AnalyticsServiceWrapper,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    val uiState = MutableStateFlow(AuthenticationUiState(false, "", "", null, false))


    init {
        viewModelScope.launch {
            // The availability fetch is called before the collection below is started.
            appRepository.fetchFeatureAvailability()
            viewModelScope.launch {
                // stateIn with a null initial value plus filterNotNull skips the placeholder, so
                // only real results reach the check; collectLatest cancels handling of an older
                // result when a newer one arrives.
                appRepository.featureAvailabilityFlow.stateIn(
                    viewModelScope,
                    SharingStarted.WhileSubscribed(5000),
                    null
                )
                    .filterNotNull()
                    .collectLatest { result ->
                        if (result is DataResult.Success && result.value.referralDiscount) {
                            // This only ever turns the flag on; a later result without
                            // referralDiscount does not switch it back off.
                            viewModelScope.launch {
                                uiState.emit(uiState.value.copy(isReferrerCodeFeatureAvailable = true))
                            }
                        }
                    }
            }
        }
    }

    /**
     * Login runs only when the validator takes the success callback; otherwise a wrong-code
     * message is shown as an alert.
     */
    suspend fun onLoginButtonClicked(phoneNumber: String) {
        // Passes the current OTP text together with two callbacks; which one runs is decided
        // inside the validator.
        otpCodeValidator.invoke(
            uiState.value.otpCode,
            { login(phoneNumber) },
            { showAlertUseCase.customAlert(AlertModel(message = "کد وارد شده صحیح نیست!", type = AlertType.Error)) }
        )
    }

    private suspend fun login(phoneNumber: String) {
        // Loading is set before the repository call so the screen can show progress while the call
        // suspends.
        uiState.emit(uiState.value.copy(loading = true))
        val loginResult = authenticationRepository.login(
            phoneNumber,
            uiState.value.otpCode,
            uiState.value.referrerCode
        )

        if (loginResult is DataResult.Success) {
            val loginResponse = loginResult.value
            viewModelScope.launch(ioDispatcher) {

                // Read the user id from the JWT payload
                val jwtToken2 = loginResponse.access_token.split(".")
                // A JWT has three dot-separated parts, and the middle one is the base64url payload
                // decoded here to JSON text for TokenBody; for "a.b.c", jwtToken2[1] is "b".
                val body = if (jwtToken2.size == 3) {
                    var data = Base64.decode(jwtToken2[1], Base64.URL_SAFE)
                    String(data, Charsets.UTF_8)}else "Error"
                val bodyAdapter: JsonAdapter<TokenBody> = moshi.adapter(TokenBody::class.java)
                // The sub claim becomes the user id; if parsing yields null, "nothing" is used
                // instead.
                val tokenBody = bodyAdapter.fromJson(body)
                ((webEngageRepository as WebEngageRepositoryImpl).webEngageService as WebEngageService)
                    .abstractWebEngage.user().login(tokenBody?.sub?: "nothing")
            }

            // Both analytics calls use the phone number and run apart from the token save below.
            viewModelScope.launch(ioDispatcher){
                analyticsService.logUniqueLogin(phoneNumber)
                analyticsService.logLogin(phoneNumber)
            }

            // Tokens are stored only after a successful login, and navigation waits on this
            // result.
            val userTokenStoreResult = authenticationRepository.storeUserTokens(
                loginResponse.access_token,
                loginResponse.refresh_token
            )
            if (userTokenStoreResult is DataResult.Success) {
                // Loading is turned off in the same emit that sets the destination, whose
                // placeholders stay as written.
                uiState.emit(
                    uiState.value.copy(
                        loading = false,
                        navigationDestination = "Home?paymentResult={paymentResult}&introductionFriends={introductionFriends}"
                        )
                    )
            } else {
                // Every handled outcome clears loading before any alert is shown.
                uiState.emit(uiState.value.copy(loading = false))
                showAlertUseCase.customAlert(
                    AlertModel(
                        message = "خطای حافظه",
                        type = AlertType.Error
                    )
                )
            }
        } else if (loginResult is DataResult.Error) {

            uiState.emit(uiState.value.copy(loading = false))
            // The error body from the login result is handed to the API alert unchanged.
            showAlertUseCase.apiErrorAlert(loginResult.errorBody)
        }
    }

    /**
     * Each change launches its own emit, so the OTP that onLoginButtonClicked reads is whatever
     * value was last emitted.
     */
    fun onOtpCodeValueChanged(value: String) {
        viewModelScope.launch {
            uiState.emit(uiState.value.copy(otpCode = value))
        }
    }



    /**
     * This uses the same pattern for the referrer code, which login sends along with the phone
     * number and OTP.
     */
    fun onReferrerCodeValueChanged(value: String) {
        viewModelScope.launch {
            uiState.emit(uiState.value.copy(referrerCode = value))
        }
    }
}
