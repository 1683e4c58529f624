package ir.dorbenor.onboarding

import androidx.test.core.app.ApplicationProvider
import ir.dorbenor.appRetrofit
import ir.dorbenor.exceptionMapper
import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.data.datastore.DataStoreRepositoryImpl
import ir.dorbenor.core.data.repository.ServerErrorRepositoryImpl
import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.data.util.CustomHttpHeaderInterceptor
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.onBoarding.authentication.data.dataSource.local.AuthLocalDataSourceImpl
import ir.dorbenor.onBoarding.authentication.data.dataSource.remote.AuthenticationApi
import ir.dorbenor.onBoarding.authentication.data.dataSource.remote.AuthenticationRemoteDataSourceImpl
import ir.dorbenor.onBoarding.authentication.data.repository.AuthenticationRepositoryImpl
import ir.dorbenor.onBoarding.signup.data.dataSource.remote.SignUpApi
import ir.dorbenor.onBoarding.signup.data.dataSource.remote.SignUpRemoteDataSourceImpl
import ir.dorbenor.onBoarding.signup.data.repository.SignUpRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import stubs.backend.BackendStub

/**
 * The onboarding part's classes joined as the Hilt component joins them, against the backend
 * stand-in: the app's header interceptor over the app's DataStore (cleared first, since the store
 * outlives a test), Moshi with the checked-in adapters, and the app's ApiRunner.
 */
class OnboardingSetup(val stub: BackendStub = BackendStub().start()) {
    val dataStoreManager = DataStoreManager(ApplicationProvider.getApplicationContext())
    val dataStoreRepository = DataStoreRepositoryImpl(dataStoreManager)
    val retrofit = appRetrofit(stub.url(), OkHttpClient.Builder()
        .addInterceptor(CustomHttpHeaderInterceptor(dataStoreManager, ServerErrorRepositoryImpl(CoroutineScope(Dispatchers.IO)))).build())
    val apiRunner = ApiRunner(exceptionMapper(retrofit))
    val signUpRepository = SignUpRepositoryImpl(
        SignUpRemoteDataSourceImpl(retrofit.create(SignUpApi::class.java), apiRunner), Dispatchers.IO,
    )
    val authenticationRepository = AuthenticationRepositoryImpl(
        AuthenticationRemoteDataSourceImpl(retrofit.create(AuthenticationApi::class.java), apiRunner),
        AuthLocalDataSourceImpl(dataStoreManager, apiRunner),
        Dispatchers.IO,
    )

    init {
        runBlocking { dataStoreManager.clearPrefs() }
    }

    /**
     * Signs phone in at the stand-in with the code it texted and stores the tokens, as the code screen
     * does, on a device past its first launch (the splash stored it).
     */
    fun signIn(phone: String) = runBlocking {
        signUpRepository.sendAuthenticationRequest(phone)
        val tokens = (authenticationRepository.login(phone, stub.lastCode(phone)!!, "") as DataResult.Success).value
        dataStoreManager.storeFirstLaunchStatus(false)
        authenticationRepository.storeUserTokens(tokens.access_token, tokens.refresh_token)
    }
}
