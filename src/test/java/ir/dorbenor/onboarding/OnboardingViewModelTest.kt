/*
 * Drives three onboarding view models the way their screens do, against the HTTP server run by
 * OnboardingSetup: sign-up by phone number, sign-in with the texted code, and the city list with
 * its search. Each test builds its view model from real repositories over setup.retrofit. It then
 * reads the outcome from uiState and from the AlertHandler's itemsFlow. Main is swapped for
 * Unconfined at the start of each test and restored in tearDown, which also stops the server. The
 * suppressed diagnostics let the file use declarations that are not otherwise visible here, such
 * as the imported updateOtpCode and onLoginButtonClicked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ir.dorbenor.onboarding

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import ir.dorbenor.app.presentation.AlertHandler
import ir.dorbenor.citySelection.data.dataSource.remote.CitySelectionApi
import ir.dorbenor.citySelection.data.dataSource.remote.CitySelectionRemoteDataSourceImpl
import ir.dorbenor.citySelection.data.repository.CitySelectionRepositoryImpl
import ir.dorbenor.citySelection.presentation.mapper.CitySelectionMapper
import ir.dorbenor.citySelection.presentation.viewmodel.CitySelectionViewModel
import ir.dorbenor.core.data.mapper.CityResponseMapper
import ir.dorbenor.core.domain.entity.CityUiModel
import ir.dorbenor.app.presentation.AlertType
import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.data.datasource.app.AppApi
import ir.dorbenor.core.data.datasource.app.AppLocalDataSourceImpl
import ir.dorbenor.core.data.datasource.app.AppRemoteDataSourceImpl
import ir.dorbenor.core.data.mapper.FeatureAvailabilityMapper
import ir.dorbenor.core.data.repository.AppRepositoryImpl
import ir.dorbenor.core.presentation.util.MoshiConvertor
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.core.domain.util.PhoneValidator
import ir.dorbenor.exceptionMapper
import ir.dorbenor.framework.logging.data.EventLogRepositoryImpl
import ir.dorbenor.framework.logging.data.util.logger.LoggingEvent
import ir.dorbenor.framework.logging.data.util.logger.lib.MetrixLogger
import ir.dorbenor.framework.logging.data.util.logger.lib.WebEngageLogger
import com.webengage.sdk.android.WebEngage
import ir.dorbenor.onBoarding.authentication.domain.usecase.OtpCodeValidator
import ir.dorbenor.onBoarding.authentication.presentation.viewModel.AuthenticationViewModel
import ir.dorbenor.onBoarding.authentication.presentation.viewModel.onLoginButtonClicked
import ir.dorbenor.onBoarding.authentication.presentation.viewModel.updateOtpCode
import ir.dorbenor.onBoarding.signup.presentation.viewModel.SignUpViewModel
import kotlinx.coroutines.flow.first
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The onboarding ViewModels as their screens drive them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OnboardingViewModelTest {
    /**
     * JUnit 4 makes a new instance for each test, so every test gets its own setup and its own
     * alert list through these fields.
     */
    private val setup = OnboardingSetup()
    /**
     * Both the scope and the dispatcher are Unconfined, and the first two tests read itemsFlow
     * straight after the call that raised the alert, with no wait.
     */
    private val alerts = AlertHandler(CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined)
    /**
     * Turns failures into alerts on the handler above, using an exception mapper made from
     * setup.retrofit.
     */
    private val showAlert = ShowAlertUseCase(
        alerts, exceptionMapper(setup.retrofit),
    )
    /**
     * A dynamic proxy acts as every logger and does nothing. It returns false for methods whose
     * return type is the primitive boolean, because a handler returning null there makes the
     * proxied call throw NullPointerException. Every other method gets null.
     */
    private val noLogging = Proxy.newProxyInstance(LoggingEvent::class.java.classLoader, arrayOf(LoggingEvent::class.java)) { _, m, _ -> if (m.returnType == java.lang.Boolean.TYPE) false else null } as LoggingEvent
    /**
     * All five logger slots get the silent proxy, for the view models that only need some event
     * log.
     */
    private val eventLog = EventLogRepositoryImpl(noLogging, noLogging, noLogging, noLogging, noLogging)

    @After
    fun tearDown() {
        // Undoes the setMain each test makes, so the next test starts with the usual Main.
        Dispatchers.resetMain()
        // Stops setup's server after every test.
        setup.stub.shutdown()
    }

    @Test
    fun signUpSendsAValidNumberOnToItsCodeAndAlertsOnARefusedOne() = runBlocking {
        // Set before the view model is built, so that any Main work it starts runs in this thread.
        Dispatchers.setMain(Dispatchers.Unconfined)
        val viewModel = SignUpViewModel(setup.signUpRepository, showAlert, PhoneValidator(), eventLog, Dispatchers.Unconfined)

        viewModel.onPhoneNumberChanged("0912123")
        // signUp is called directly, skipping phoneValidator, so the seven-digit number reaches
        // the server. The server refuses it, as SignInTest shows with its mobile field error. The
        // result is no destination and exactly one alert, of type Error.
        viewModel.signUp()
        assertNull(viewModel.uiState.value.navigationDestination)
        assertEquals(listOf(AlertType.Error), alerts.itemsFlow.value.map { it.type })

        viewModel.onPhoneNumberChanged("09121234567")
        // This time the screen's own path is taken: phoneValidator gets the number, with signUp as
        // the success callback and showSignUpErrorAlert as the failure one.
        viewModel.phoneValidator("09121234567", { viewModel.signUp() }, { viewModel.showSignUpErrorAlert() })
        // The route carries the number and a trailing true, and signUpLoading is false again once
        // the request is done; both are read with no wait.
        assertEquals("Authentication/09121234567/true", viewModel.uiState.value.navigationDestination)
        assertEquals(false, viewModel.uiState.value.signUpLoading)
    }

    @Test
    fun theCodeScreenRefusesAShortCodeAndSignsInWithTheTextedOneGivingTheLoggersTheUserId() = runBlocking {
        Dispatchers.setMain(Dispatchers.Unconfined)
        val phone = "09121234567"
        // Asks the server for a code first, so that lastCode(phone) has one to hand out later.
        setup.signUpRepository.sendAuthenticationRequest(phone)
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        // The Metrix logger comes before WebEngage's in the loggers' loop.
        val loggers = EventLogRepositoryImpl(noLogging, noLogging, MetrixLogger(), noLogging, WebEngageLogger())
        // Built with the real app repository over a DataStoreManager on the Robolectric
        // application context. The SavedStateHandle supplies the phone number under the key
        // phoneNumber.
        val viewModel = AuthenticationViewModel(
            setup.signUpRepository, setup.authenticationRepository,
            AppRepositoryImpl(
                AppRemoteDataSourceImpl(setup.retrofit.create(AppApi::class.java), setup.apiRunner),
                AppLocalDataSourceImpl(DataStoreManager(ApplicationProvider.getApplicationContext()), setup.apiRunner),
                eventLog, FeatureAvailabilityMapper(), MoshiConvertor(moshi), Dispatchers.IO,
            ),
            setup.dataStoreRepository, showAlert, OtpCodeValidator(), loggers, moshi, Dispatchers.Unconfined,
            SavedStateHandle(mapOf("phoneNumber" to phone)),
        )

        // A three-digit code is refused before any token exists: exactly one Error alert, and
        // userAuthToken is still null.
        viewModel.updateOtpCode("123")
        viewModel.onLoginButtonClicked(phone)
        assertEquals(listOf(AlertType.Error), alerts.itemsFlow.value.map { it.type })
        assertNull(setup.dataStoreManager.userAuthToken.first())

        // The code the server actually texted; the !! fails the test at once if no code was
        // recorded for this number.
        viewModel.updateOtpCode(setup.stub.lastCode(phone)!!)
        viewModel.onLoginButtonClicked(phone)
        // A new user goes on to the on-boarding screens with the tokens stored.
        val done = withTimeout(20_000) { viewModel.uiState.first { it.navigationDestination != null } }
        // Unlike the sign-up, this outcome is awaited: up to 20 seconds for the first state with a
        // destination. That state must also have loading back at false.
        assertEquals("OnBoardingLicenseScreen", done.navigationDestination)
        assertEquals(false, done.loading)
        assertNotNull(setup.dataStoreManager.userAuthToken.first())
        // The WebEngage logger in the fifth slot was given the signed-in user's id, so the SDK's
        // user now has one.
        assertNotNull(WebEngage.get().user().userId)
    }

    @Test
    fun citySelectionListsTheServersCitiesOnlyForASignedInUserAndSearchesThem() = runBlocking {
        Dispatchers.setMain(Dispatchers.Unconfined)
        // One repository serves both view models below, so the only change between them is the
        // sign-in in between.
        val repository = CitySelectionRepositoryImpl(
            CitySelectionRemoteDataSourceImpl(setup.apiRunner, setup.retrofit.create(CitySelectionApi::class.java)), Dispatchers.IO,
        )
        // dagger.Lazy is a single-method Java interface, so a lambda builds one, and the mapper is
        // made when get() is called.
        val mapper = dagger.Lazy { CitySelectionMapper(CityResponseMapper()) }

        // Built before any sign-in and not kept: constructing it starts the city load, which the
        // server refuses. The test only waits for the resulting alert.
        CitySelectionViewModel(repository, mapper, showAlert)
        withTimeout(20_000) { alerts.itemsFlow.first { it.isNotEmpty() } }
        // single() also proves that exactly one alert was raised.
        assertEquals(AlertType.Error, alerts.itemsFlow.value.single().type)

        // Stores tokens for this number, so the next load is made as a signed-in user.
        setup.signIn("09121234567")
        val viewModel = CitySelectionViewModel(repository, mapper, showAlert)
        // The list arrives asynchronously, so the test waits for the first state with categories.
        // Before any search, the filtered list equals the full one.
        val state = withTimeout(20_000) { viewModel.uiState.first { it.cityCategoriesList.isNotEmpty() } }
        assertEquals("تهران", state.cityCategoriesList.first().name)
        assertEquals(state.cityCategoriesList, state.filteredCityCategoriesList)

        // A search keeps the matching cities under their categories and drops the categories left empty.
        viewModel.setSearchText("کاش")
        val found = viewModel.uiState.value.filteredCityCategoriesList
        assertEquals(listOf("اصفهان"), found.map { it.name })
        assertEquals(listOf("کاشان"), found.single().items.map { (it as CityUiModel).name })
        // An empty search text restores the full list, compared by equality with the loaded
        // categories.
        viewModel.setSearchText("")
        assertEquals(state.cityCategoriesList, viewModel.uiState.value.filteredCityCategoriesList)
    }
}
