package ir.dorbenor.policePenalty

import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import ir.dorbenor.app.presentation.AlertHandler
import ir.dorbenor.core.data.ApiErrorBodyR
import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.data.datasource.DataExceptionMapperImpl
import ir.dorbenor.core.data.datasource.car.CarApi
import ir.dorbenor.core.data.datasource.car.CarLocalDataSourceImpl
import ir.dorbenor.core.data.datasource.car.CarRemoteDataSourceImpl
import ir.dorbenor.core.data.datasource.previousInquiry.PreviousInquiryApi
import ir.dorbenor.core.data.datasource.previousInquiry.PreviousInquiryRemoteDataSourceImpl
import ir.dorbenor.core.data.repository.CarRepositoryImpl
import ir.dorbenor.core.data.repository.PreviousInquiryRepositoryImpl
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.core.presentation.util.MoshiConvertor
import ir.dorbenor.debts.DebtsBackend
import ir.dorbenor.policePenalty.data.dataSource.PolicePenaltyApi
import ir.dorbenor.policePenalty.data.dataSource.PolicePenaltyRemoteDataSourceImpl
import ir.dorbenor.policePenalty.data.repository.PolicePenaltyRepositoryImpl
import ir.dorbenor.policePenalty.presentation.viewModel.PolicePenaltyViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The police-penalty inquiry job through PolicePenaltyViewModel as the Hilt component joins it:
 * constants and the selected car's national code prefilled, a new inquiry opening the OTP sheet,
 * then found again as the car's previous inquiry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PolicePenaltyViewModelTest {
    private val backend = DebtsBackend(nationalCode = "0499370899")
    private val alerts = AlertHandler(CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined)
    private val cars = CarRepositoryImpl(
        CarRemoteDataSourceImpl(backend.retrofit.create(CarApi::class.java), backend.apiRunner),
        CarLocalDataSourceImpl(DataStoreManager(ApplicationProvider.getApplicationContext()), backend.apiRunner),
        CoroutineScope(Dispatchers.IO), Dispatchers.IO,
    )
    private val controller = NavController(ApplicationProvider.getApplicationContext())

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        backend.shutdown()
    }

    private fun viewModel() = PolicePenaltyViewModel(
        cars,
        PolicePenaltyRepositoryImpl(PolicePenaltyRemoteDataSourceImpl(backend.apiRunner, backend.retrofit.create(PolicePenaltyApi::class.java))),
        PreviousInquiryRepositoryImpl(PreviousInquiryRemoteDataSourceImpl(backend.retrofit.create(PreviousInquiryApi::class.java), backend.apiRunner)),
        ShowAlertUseCase(alerts, DataExceptionMapperImpl(backend.retrofit.responseBodyConverter<ApiErrorBodyR>(ApiErrorBodyR::class.java, emptyArray()))),
        MoshiConvertor(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()),
    )

    @Test
    fun anInquiryForTheSelectedCarOpensTheOtpSheetAndBecomesItsPreviousInquiry() = runBlocking {
        cars.fetchCars()
        val viewModel = viewModel()
        val ready = withTimeout(20_000) { viewModel.uiState.first { it.carsInfo.first != null && it.inquiryConstant.inquiryPrice != null } }
        assertEquals(50000, ready.inquiryConstant.inquiryPrice)
        assertEquals("0499370899", ready.inputState.nationalCode)
        assertEquals(true, ready.inputState.isNationalCodeCorrect)
        assertNull(viewModel.fetchLastPreviousInquiryId())

        viewModel.createNewPolicePenaltyInquiry(backend.license, "0499370899", backend.phone, controller)
        val otp = withTimeout(20_000) { viewModel.uiState.first { it.otpSheetState.isOtpSheetVisible } }
        val inquiryId = otp.currentPolicePenaltyInquiry!!.data.id
        assertEquals(inquiryId, viewModel.fetchLastPreviousInquiryId())
    }

    @Test
    fun aShortNationalCodeSendsNothingAndAWrongOneIsAnAlert() = runBlocking {
        cars.fetchCars()
        val viewModel = viewModel()
        viewModel.createNewPolicePenaltyInquiry(backend.license, "04993708", backend.phone, controller)
        assertTrue(alerts.itemsFlow.value.isEmpty())
        viewModel.createNewPolicePenaltyInquiry(backend.license, "0499370890", backend.phone, controller)
        withTimeout(20_000) { alerts.itemsFlow.first { it.isNotEmpty() } }
        assertNull(viewModel.uiState.value.currentPolicePenaltyInquiry)
    }
}
