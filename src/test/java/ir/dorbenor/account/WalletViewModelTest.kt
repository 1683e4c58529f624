/*
 * Builds WalletViewModel with the real wallet use cases over one WalletRemoteDataSourceImpl and
 * checks its state after each action. It waits for the profile to load, then changes the chosen
 * amount with increaseAmount and decreaseAmount and starts payments. The amount carries over
 * between calls, so the order of steps decides what each payment sees.
 */
package ir.dorbenor.account

import ir.dorbenor.BackendTest
import ir.dorbenor.core.domain.DataResultMapper
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.eventLog
import ir.dorbenor.wallet.data.dataSource.model.PaymentResponseModel
import ir.dorbenor.wallet.data.dataSource.remote.WalletApi
import ir.dorbenor.wallet.data.dataSource.remote.WalletRemoteDataSourceImpl
import ir.dorbenor.wallet.data.repository.WalletRepositoryImpl
import ir.dorbenor.wallet.domain.usecase.PaymentThroughBankUseCase
import ir.dorbenor.wallet.domain.usecase.PaymentThroughWalletUseCase
import ir.dorbenor.wallet.presentation.viewModel.WalletViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The wallet sheet through its ViewModel: a zero amount is refused, paying with no invoice
 * set is refused, a chosen amount opens the gateway.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WalletViewModelTest : BackendTest<AccountBackend>(AccountBackend()) {
    @Test
    fun refusesAZeroAmountAndChargesAChosenOneThroughTheGateway() = runBlocking {
        val source = WalletRemoteDataSourceImpl(backend.retrofit.create(WalletApi::class.java), backend.apiRunner)
        val viewModel = WalletViewModel(backend.profileRepository(),
            PaymentThroughBankUseCase(WalletRepositoryImpl(source)), PaymentThroughWalletUseCase(WalletRepositoryImpl(source)),
            Dispatchers.IO, DataResultMapper(), showAlert, eventLog())
        // Waits for the profile before any payment, so every later step starts from a loaded
        // state.
        withTimeout(20_000) { viewModel.walletUiState.first { it.profile is UiState.Success } }

        viewModel.increaseAmount(20_000)
        // The test expects +20,000 followed by −30,000 to leave an amount that is refused: the
        // alert is the only message and no charge is made.
        viewModel.decreaseAmount(30_000)
        viewModel.paymentThroughBank()
        assertEquals(listOf("مبلغ انتحابی صحیح نمی باشد."), alerts.itemsFlow.value.map { it.message })
        // The second member of the pair stays Empty because nothing was sent to the gateway.
        assertEquals(UiState.Empty, viewModel.walletUiState.value.paymentThroughBank.second)

        // With no invoice set there is nothing to pay from the wallet: an alert, not a crash.
        viewModel.paymentThroughWallet()
        assertEquals("خطا در پرداخت کیف پول", alerts.itemsFlow.value.last().message)
        // The failed wallet payment leaves its own state Empty rather than putting an error state
        // there.
        assertEquals(UiState.Empty, viewModel.walletUiState.value.paymentThroughWallet)

        // The amount after this step is the one the gateway charge uses; the result comes back as
        // a pair of a done flag and the charge.
        viewModel.increaseAmount(50_000)
        viewModel.paymentThroughBank()
        val (done, charge) = viewModel.walletUiState.value.paymentThroughBank
        assertEquals(true, done)
        // The payment link points at the gateway path under the backend's url.
        assertTrue(((charge as UiState.Success<*>).value as PaymentResponseModel).paymentUrl.startsWith(backend.stub.url() + "gateway/"))
    }
}
