package ir.dorbenor.account

import ir.dorbenor.app.presentation.AlertHandler
import ir.dorbenor.core.data.ApiErrorBodyR
import ir.dorbenor.core.data.datasource.DataExceptionMapperImpl
import ir.dorbenor.core.data.datasource.profile.ProfileApi
import ir.dorbenor.core.data.datasource.profile.ProfileRemoteDataSourceImpl
import ir.dorbenor.core.data.mapper.CityResponseMapper
import ir.dorbenor.core.data.mapper.ProfileResponseMapper
import ir.dorbenor.core.data.repository.ProfileRepositoryImpl
import ir.dorbenor.core.domain.DataResultMapper
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.framework.logging.data.EventLogRepositoryImpl
import ir.dorbenor.framework.logging.data.util.logger.lib.SentryLogger
import ir.dorbenor.wallet.data.dataSource.model.PaymentResponseModel
import ir.dorbenor.wallet.data.dataSource.remote.WalletApi
import ir.dorbenor.wallet.data.dataSource.remote.WalletRemoteDataSourceImpl
import ir.dorbenor.wallet.data.repository.WalletRepositoryImpl
import ir.dorbenor.wallet.domain.usecase.PaymentThroughBankUseCase
import ir.dorbenor.wallet.domain.usecase.PaymentThroughWalletUseCase
import ir.dorbenor.wallet.presentation.viewModel.WalletViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The wallet sheet (job 2) through its ViewModel: a zero amount is refused, a chosen one opens the gateway. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WalletViewModelTest {
    private val backend = AccountBackend()

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        backend.shutdown()
    }

    @Test
    fun refusesAZeroAmountAndChargesAChosenOneThroughTheGateway() = runBlocking {
        Dispatchers.setMain(Dispatchers.Unconfined)
        val alerts = AlertHandler(CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined)
        val showAlert = ShowAlertUseCase(alerts,
            DataExceptionMapperImpl(backend.retrofit.responseBodyConverter<ApiErrorBodyR>(ApiErrorBodyR::class.java, emptyArray())))
        val source = WalletRemoteDataSourceImpl(backend.retrofit.create(WalletApi::class.java), backend.apiRunner)
        val logger = SentryLogger()
        val viewModel = WalletViewModel(
            ProfileRepositoryImpl(ProfileRemoteDataSourceImpl(backend.retrofit.create(ProfileApi::class.java), backend.apiRunner),
                ProfileResponseMapper(CityResponseMapper()), Dispatchers.IO),
            PaymentThroughBankUseCase(WalletRepositoryImpl(source)), PaymentThroughWalletUseCase(WalletRepositoryImpl(source)),
            Dispatchers.IO, DataResultMapper(), showAlert, EventLogRepositoryImpl(logger, logger, logger, logger, logger))
        withTimeout(20_000) { viewModel.walletUiState.first { it.profile is UiState.Success } }

        viewModel.increaseAmount(20_000)
        viewModel.decreaseAmount(30_000)
        viewModel.paymentThroughBank()
        assertEquals(listOf("مبلغ انتحابی صحیح نمی باشد."), alerts.itemsFlow.value.map { it.message })

        viewModel.increaseAmount(50_000)
        viewModel.paymentThroughBank()
        val (done, charge) = viewModel.walletUiState.value.paymentThroughBank
        assertEquals(true, done)
        assertTrue(((charge as UiState.Success<*>).value as PaymentResponseModel).paymentUrl.startsWith(backend.stub.url() + "gateway/"))
    }
}
