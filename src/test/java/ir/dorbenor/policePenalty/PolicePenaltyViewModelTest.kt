/*
 * Runs PolicePenaltyViewModel over the real car, police-penalty and previous-inquiry repositories,
 * all talking to the test backend, with an unconfined test dispatcher. The view model is built
 * after the cars are fetched, so its state can pick up the selected car and its national code.
 * Each test waits on uiState for the state it needs, then acts: it creates inquiries, checks that
 * alerts are raised through the shared showAlert, and shows the OTP sheet. The backend is set up
 * with the national code the car carries, so the prefilled code is the accepted one.
 */
package ir.dorbenor.policePenalty

import androidx.navigation.NavController
import ir.dorbenor.BackendTest
import androidx.test.core.app.ApplicationProvider
import ir.dorbenor.core.data.datasource.previousInquiry.PreviousInquiryApi
import ir.dorbenor.core.data.datasource.previousInquiry.PreviousInquiryRemoteDataSourceImpl
import ir.dorbenor.core.data.repository.PreviousInquiryRepositoryImpl
import ir.dorbenor.core.presentation.util.MoshiConvertor
import ir.dorbenor.debts.DebtsBackend
import ir.dorbenor.policePenalty.data.dataSource.PolicePenaltyApi
import ir.dorbenor.policePenalty.data.dataSource.PolicePenaltyRemoteDataSourceImpl
import ir.dorbenor.policePenalty.data.repository.PolicePenaltyRepositoryImpl
import ir.dorbenor.policePenalty.presentation.viewModel.PolicePenaltyViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
class PolicePenaltyViewModelTest : BackendTest<DebtsBackend>(DebtsBackend(nationalCode = "0499370899"), UnconfinedTestDispatcher()) {
    /**
     * One car repository is shared between the test and the view model, so the cars fetched by the
     * test are the ones the view model reads.
     */
    private val cars = backend.carRepository()
    /**
     * A NavController is only needed because createNewPolicePenaltyInquiry takes one.
     */
    private val controller = NavController(ApplicationProvider.getApplicationContext())

    /**
     * Builds a fresh view model each time it is called; tests call it after cars.fetchCars() so
     * the car list is already loaded.
     */
    private fun viewModel() = PolicePenaltyViewModel(
        cars,
        PolicePenaltyRepositoryImpl(PolicePenaltyRemoteDataSourceImpl(backend.apiRunner, backend.retrofit.create(PolicePenaltyApi::class.java))),
        PreviousInquiryRepositoryImpl(PreviousInquiryRemoteDataSourceImpl(backend.retrofit.create(PreviousInquiryApi::class.java), backend.apiRunner)),
        showAlert, MoshiConvertor(backend.moshi),
    )

    @Test
    fun anInquiryForTheSelectedCarOpensTheOtpSheetAndBecomesItsPreviousInquiry() = runBlocking {
        cars.fetchCars()
        val viewModel = viewModel()
        // Waits, for at most 20 s, for the first state that has both a selected car and the
        // inquiry price, since the two loads finish independently.
        val ready = withTimeout(20_000) { viewModel.uiState.first { it.carsInfo.first != null && it.inquiryConstant.inquiryPrice != null } }
        assertEquals(50000, ready.inquiryConstant.inquiryPrice)
        // The national code is taken from the selected car, so the input is filled in and marked
        // correct without any typing.
        assertEquals("0499370899", ready.inputState.nationalCode)
        assertEquals(true, ready.inputState.isNationalCodeCorrect)
        // Before any inquiry exists, the car has no previous inquiry id.
        assertNull(viewModel.fetchLastPreviousInquiryId())

        viewModel.createNewPolicePenaltyInquiry(backend.license, "0499370899", backend.phone, controller)
        val otp = withTimeout(20_000) { viewModel.uiState.first { it.otpSheetState.isOtpSheetVisible } }
        // The OTP sheet only opens after an inquiry is created, so the current inquiry is expected
        // to be set once the sheet is visible.
        val inquiryId = otp.currentPolicePenaltyInquiry!!.data.id
        // The inquiry just created must come back as the car's most recent previous inquiry.
        assertEquals(inquiryId, viewModel.fetchLastPreviousInquiryId())
    }

    @Test
    fun aShortNationalCodeSendsNothingAndAWrongOneIsAnAlert() = runBlocking {
        cars.fetchCars()
        val viewModel = viewModel()
        // An eight-digit code is rejected before anything is sent, so no alert can appear.
        viewModel.createNewPolicePenaltyInquiry(backend.license, "04993708", backend.phone, controller)
        assertTrue(alerts.itemsFlow.value.isEmpty())
        viewModel.createNewPolicePenaltyInquiry(backend.license, "0499370890", backend.phone, controller)
        // The full-length but wrong code reaches the backend, whose refusal shows up as an alert.
        withTimeout(20_000) { alerts.itemsFlow.first { it.isNotEmpty() } }
        // A refused inquiry leaves no current inquiry in the state.
        assertNull(viewModel.uiState.value.currentPolicePenaltyInquiry)
    }

    @Test
    fun reshowingTheOtpSheetKeepsOneCountdown() = runBlocking {
        cars.fetchCars()
        val viewModel = viewModel()
        withTimeout(20_000) { viewModel.uiState.first { it.carsInfo.first != null && it.inquiryConstant.inquiryPrice != null } }
        // Asking for the sheet twice must not start a second countdown.
        viewModel.setPolicePenaltyOtpSheetVisibilityTo(true)
        viewModel.setPolicePenaltyOtpSheetVisibilityTo(true)
        UnconfinedTestDispatcher().scheduler.advanceTimeBy(3_500)
        // After 3 500 ms the counter is expected to read 55; a second countdown running alongside
        // the first would move it further.
        assertEquals(55, viewModel.uiState.value.otpSheetState.currentCounterValue)
    }
}
