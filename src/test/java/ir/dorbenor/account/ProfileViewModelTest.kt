package ir.dorbenor.account

import coil.size.Size
import ir.dorbenor.BackendTest
import ir.dorbenor.app.presentation.AlertType
import ir.dorbenor.clearance.presenetation.NationalCodeValidator
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.CityUiModel
import ir.dorbenor.profile.presentation.res.EmailValidator
import ir.dorbenor.profile.presentation.res.IbanNumberValidator
import ir.dorbenor.profile.presentation.viewModel.ProfileViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The profile screen (job 1) through its ViewModel: the loaded profile is saved back with the city picked, and the name sheet closes; a save the server refuses shows its message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileViewModelTest : BackendTest<AccountBackend>(AccountBackend()) {
    @Test
    fun loadsTheProfileAndSavesItBackWithThePickedCity() = runBlocking {
        val viewModel = ProfileViewModel(
            backend.profileRepository(), showAlert, NationalCodeValidator(), IbanNumberValidator(), EmailValidator(), Size.Companion)
        val loaded = withTimeout(20_000) { viewModel.uiState.first { it.profile is UiState.Success } }
        assertEquals(backend.phone, loaded.profileBody.mobile)

        viewModel.toggleEditNameSheetVisible(true)
        viewModel.setCity(CityUiModel(4, "کاشان"))
        viewModel.updateProfile()
        assertEquals(listOf(AlertType.Success), alerts.itemsFlow.value.map { it.type })
        assertEquals(false, viewModel.uiState.value.isEditNameSheetVisible)
        assertEquals("کاشان", backend.get("v1/profile").getJSONObject("data").getJSONObject("city").getString("name"))

        // 24 characters pass the app's check; the server refuses them, and its message is shown.
        viewModel.setIban("IR1234567890123456789012")
        viewModel.updateProfile()
        assertEquals("شماره شبا معتبر نیست.", alerts.itemsFlow.value.last().message)
    }
}
