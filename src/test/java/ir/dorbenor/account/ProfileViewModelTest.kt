package ir.dorbenor.account

import coil.size.Size
import ir.dorbenor.app.presentation.AlertHandler
import ir.dorbenor.app.presentation.AlertType
import ir.dorbenor.clearance.presenetation.NationalCodeValidator
import ir.dorbenor.core.data.ApiErrorBodyR
import ir.dorbenor.core.data.datasource.DataExceptionMapperImpl
import ir.dorbenor.core.data.datasource.profile.ProfileApi
import ir.dorbenor.core.data.datasource.profile.ProfileRemoteDataSourceImpl
import ir.dorbenor.core.data.mapper.CityResponseMapper
import ir.dorbenor.core.data.mapper.ProfileResponseMapper
import ir.dorbenor.core.data.repository.ProfileRepositoryImpl
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.profile.presentation.res.EmailValidator
import ir.dorbenor.profile.presentation.res.IbanNumberValidator
import ir.dorbenor.profile.presentation.viewModel.ProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The profile screen (job 1) through its ViewModel: the loaded profile is saved back and the name sheet closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileViewModelTest {
    private val backend = AccountBackend()

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        backend.shutdown()
    }

    @Test
    fun loadsTheProfileAndSavesItBack() = runBlocking {
        Dispatchers.setMain(Dispatchers.Unconfined)
        val alerts = AlertHandler(CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined)
        val viewModel = ProfileViewModel(
            ProfileRepositoryImpl(ProfileRemoteDataSourceImpl(backend.retrofit.create(ProfileApi::class.java), backend.apiRunner),
                ProfileResponseMapper(CityResponseMapper()), Dispatchers.IO),
            ShowAlertUseCase(alerts,
                DataExceptionMapperImpl(backend.retrofit.responseBodyConverter<ApiErrorBodyR>(ApiErrorBodyR::class.java, emptyArray()))),
            NationalCodeValidator(), IbanNumberValidator(), EmailValidator(), Size.Companion)
        val loaded = withTimeout(20_000) { viewModel.uiState.first { it.profile is UiState.Success } }
        assertEquals(backend.phone, loaded.profileBody.mobile)

        viewModel.toggleEditNameSheetVisible(true)
        viewModel.updateProfile()
        assertEquals(listOf(AlertType.Success), alerts.itemsFlow.value.map { it.type })
        assertEquals(false, viewModel.uiState.value.isEditNameSheetVisible)
    }
}
