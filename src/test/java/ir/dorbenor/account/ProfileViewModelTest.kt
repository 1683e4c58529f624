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
import java.util.concurrent.CyclicBarrier
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

/** The profile screen through its ViewModel: the loaded profile is saved back with the city picked, and the name sheet closes; a save the server refuses shows its message, once. */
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

        // The view model and its profile collector show that message at the same moment. Shown from eight threads at once,
        // round after round (taken off between rounds; the first round counts the save's own), it is held once.
        val refused = alerts.itemsFlow.value.last()
        var most = 0
        val rounds = CyclicBarrier(8) { most = maxOf(most, alerts.itemsFlow.value.count { it == refused }); alerts.removeAlert(refused) }
        val started = AtomicInteger()
        (1..8).map { thread { repeat(2000) { round ->
            rounds.await()
            started.incrementAndGet()
            while (started.get() < 8 * (round + 1)) Thread.yield() // all eight go at once
            viewModel.showAlert(refused.message)
        }; rounds.await() } }.forEach { it.join() }
        assertEquals(1, most)
    }
}
