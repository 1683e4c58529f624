/*
 * Checks the onboarding data paths at repository and use-case level against OnboardingSetup's
 * server: the version check, the code request, sign-in and token storage, the logout wipe, the
 * city list, and the refusal of a malformed number and a wrong code. Each test calls repositories
 * directly and casts the DataResult to the kind it expects. A result of the other kind therefore
 * fails the test with a ClassCastException. Tokens are read back from setup.dataStoreManager to
 * see what was stored or wiped, and tearDown stops the server after every test.
 */
package ir.dorbenor.onboarding

import ir.dorbenor.citySelection.data.dataSource.remote.CitySelectionApi
import ir.dorbenor.citySelection.data.dataSource.remote.CitySelectionRemoteDataSourceImpl
import ir.dorbenor.citySelection.data.repository.CitySelectionRepositoryImpl
import ir.dorbenor.citySelection.presentation.mapper.CitySelectionMapper
import ir.dorbenor.core.data.mapper.CityResponseMapper
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.CityUiModel
import android.webkit.CookieManager
import ir.dorbenor.core.data.datasource.car.CarApi
import ir.dorbenor.core.data.datasource.car.CarLocalDataSourceImpl
import ir.dorbenor.core.data.datasource.car.CarRemoteDataSourceImpl
import ir.dorbenor.core.data.datasource.profile.ProfileApi
import ir.dorbenor.core.data.datasource.profile.ProfileRemoteDataSourceImpl
import ir.dorbenor.core.data.mapper.ProfileResponseMapper
import ir.dorbenor.core.data.repository.CarRepositoryImpl
import ir.dorbenor.core.data.repository.ProfileRepositoryImpl
import ir.dorbenor.framework.logging.data.EventLogRepositoryImpl
import ir.dorbenor.framework.logging.data.util.logger.LoggingEvent
import ir.dorbenor.logout.data.dataSource.local.LogoutLocalDataSourceImpl
import ir.dorbenor.logout.presentation.viewModel.LogoutViewModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import ir.dorbenor.logout.data.repository.LogoutRepositoryImpl
import ir.dorbenor.splash.data.dataSource.local.SplashLocalDataSourceImpl
import ir.dorbenor.splash.data.dataSource.remote.SplashApi
import ir.dorbenor.splash.data.dataSource.remote.SplashRemoteDataSourceImpl
import ir.dorbenor.splash.data.repository.SplashRepositoryImpl
import ir.dorbenor.splash.domain.usecase.FetchVersionStatusUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The onboarding jobs' data paths against the backend stand-in: the version check (2.1), the code
 * request (2.3), the sign-in that stores the tokens (2.4), the logout wipe (2.7) and the cities
 * (2.8), with the answers they refuse.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SignInTest {
    private val setup = OnboardingSetup()
    /**
     * The eleven-digit number the server accepts; each test uses it on its own fresh setup, since
     * JUnit makes a new instance per test.
     */
    private val phone = "09121234567"

    @After
    fun tearDown() = setup.stub.shutdown()

    @Test
    fun versionCheckForcesOldVersionsAndPassesTheCurrentOne() = runBlocking {
        // The splash repository's remote part calls the server and its local part uses the data
        // store. Invoking the use case returns a Result, unwrapped here with getOrThrow.
        val versionStatus = FetchVersionStatusUseCase(
            SplashRepositoryImpl(SplashRemoteDataSourceImpl(setup.retrofit.create(SplashApi::class.java)),
                SplashLocalDataSourceImpl(setup.dataStoreManager, setup.apiRunner), Dispatchers.IO),
        )
        // An old version, 5.9.0, is forced to update and gets a download link, while 6.5.0 only
        // needs an update.
        val forced = versionStatus("Android", "ir.dorbenor.mycarapp", "CafeBazaar", "5.9.0").getOrThrow()
        assertEquals("FORCE_UPDATE", forced.version)
        assertNotNull(forced.downloadLink)
        assertEquals("NEEDS_UPDATE", versionStatus("Android", "ir.dorbenor.mycarapp", "CafeBazaar", "6.5.0").getOrThrow().version)
        // The build suffix after the plus sign does not stop 7.1.0 from counting as up to date,
        // and no link is sent.
        val current = versionStatus("Android", "ir.dorbenor.mycarapp", "CafeBazaar", "7.1.0+2126").getOrThrow()
        assertEquals("UP_TO_DATE", current.version)
        assertNull(current.downloadLink)
    }

    @Test
    fun theTextedCodeSignsInAndTheTokensAreStoredThenWipedOnLogout() = runBlocking {
        // Requesting a code for this number also tells the screen to offer referral entry.
        val request = setup.signUpRepository.sendAuthenticationRequest(phone) as DataResult.Success
        assertTrue(request.value.showReferralEntry)
        // The code the server texted, read back from it; the !! fails the test if none was
        // recorded.
        val code = setup.stub.lastCode(phone)!!

        val login = setup.authenticationRepository.login(phone, code, "") as DataResult.Success
        // storeUserTokens must succeed before the token flows are read.
        assertTrue(setup.authenticationRepository.storeUserTokens(login.value.access_token, login.value.refresh_token) is DataResult.Success)
        // The names cross: userAuthToken holds the response's access_token, and accessToken holds
        // its refresh_token.
        assertEquals(login.value.access_token, setup.dataStoreManager.userAuthToken.first())
        assertEquals(login.value.refresh_token, setup.dataStoreManager.accessToken.first())
        // The stored token is what the header interceptor sends: a new user is sent to on-boarding.
        assertEquals(true, (setup.authenticationRepository.getOnBoardingData() as DataResult.Success).value.showOnBoarding)

        // A logger proxy that returns null from every method, given to all five slots of the
        // logout view model's event log.
        val noLogging = Proxy.newProxyInstance(LoggingEvent::class.java.classLoader, arrayOf(LoggingEvent::class.java)) { _, _, _ -> null } as LoggingEvent
        // Built from the local logout data source over the same data store, profile and car
        // repositories on the server, and the CookieManager that Robolectric provides.
        val logout = LogoutViewModel(
            LogoutRepositoryImpl(
                LogoutLocalDataSourceImpl(setup.dataStoreManager, setup.apiRunner, setup.dataStoreRepository), Dispatchers.IO,
            ),
            ProfileRepositoryImpl(
                ProfileRemoteDataSourceImpl(setup.retrofit.create(ProfileApi::class.java), setup.apiRunner),
                ProfileResponseMapper(CityResponseMapper()), Dispatchers.IO,
            ),
            CarRepositoryImpl(
                CarRemoteDataSourceImpl(setup.retrofit.create(CarApi::class.java), setup.apiRunner),
                CarLocalDataSourceImpl(setup.dataStoreManager, setup.apiRunner), CoroutineScope(Dispatchers.IO), Dispatchers.IO,
            ),
            EventLogRepositoryImpl(noLogging, noLogging, noLogging, noLogging, noLogging),
            CookieManager.getInstance(),
        )
        var loggedOut = false
        // logout takes a null first argument and a completion callback. The flag is checked with
        // no wait, so the callback must have run before logout returns.
        logout.logout(null) { loggedOut = true }
        assertTrue(loggedOut)
        // After the wipe, both stored tokens read as null.
        assertNull(setup.dataStoreManager.userAuthToken.first())
        assertNull(setup.dataStoreManager.accessToken.first())
    }

    @Test
    fun theServersCitiesAreMappedUnderTheirProvinces() = runBlocking {
        // The city list is only served to a signed-in user, as OnboardingViewModelTest shows, so
        // sign-in comes first.
        setup.signIn(phone)
        val repository = CitySelectionRepositoryImpl(
            CitySelectionRemoteDataSourceImpl(setup.apiRunner, setup.retrofit.create(CitySelectionApi::class.java)),
            Dispatchers.IO,
        )
        // Each server category is mapped with CitySelectionMapper; the cast to Success fails the
        // test if the server refused the call.
        val categories = (repository.fetchCities() as DataResult.Success).value.map(CitySelectionMapper(CityResponseMapper())::map)
        assertEquals("تهران", categories.first().name)
        // The first category holds a city with the same name as the category itself.
        assertTrue(categories.first().items.any { (it as CityUiModel).name == "تهران" })
    }

    @Test
    fun aWrongCodeAndAMalformedNumberAreRefusedAndNothingIsStored() = runBlocking {
        // The seven-digit number is refused with a field error under mobile; the !! fails the test
        // if the error body has no errors map.
        val badNumber = setup.signUpRepository.sendAuthenticationRequest("0912123") as DataResult.Error
        assertNotNull(badNumber.errorBody.errors!!["mobile"])

        setup.signUpRepository.sendAuthenticationRequest(phone)
        // Picks a code that is sure to differ from the texted one: 11111, unless that is the real
        // code, in which case 22222.
        val wrong = if (setup.stub.lastCode(phone) == "11111") "22222" else "11111"
        val refused = setup.authenticationRepository.login(phone, wrong, "") as DataResult.Error
        // The refusal carries the server's message text, and no token has been stored.
        assertEquals("کد تایید اشتباه است.", refused.errorBody.errorMessage)
        assertNull(setup.dataStoreManager.userAuthToken.first())
    }
}
