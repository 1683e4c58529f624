package ir.dorbenor.account

import ir.dorbenor.app.presentation.AlertHandler
import ir.dorbenor.app.presentation.AlertType
import ir.dorbenor.core.data.ApiErrorBodyR
import ir.dorbenor.core.data.datasource.DataExceptionMapperImpl
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.giftCode.data.api.GiftCodeApi
import ir.dorbenor.giftCode.data.datasource.GiftCodeRemoteDataSourceImpl
import ir.dorbenor.giftCode.data.repository.GiftCodeRepositoryImpl
import ir.dorbenor.giftCode.presentation.GiftCodeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The gift code sheet (job 5) through its ViewModel: a blank code is refused, a good one logs and thanks once. */
class GiftCodeViewModelTest {
    private val backend = AccountBackend()

    @After
    fun tearDown() {
        Dispatchers.resetMain()
        backend.shutdown()
    }

    @Test
    fun refusesABlankCodeAndRegistersAGoodOneOnce() = runBlocking {
        Dispatchers.setMain(Dispatchers.Unconfined)
        val alerts = AlertHandler(CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined)
        val errors = DataExceptionMapperImpl(backend.retrofit.responseBodyConverter<ApiErrorBodyR>(ApiErrorBodyR::class.java, emptyArray()))
        val viewModel = GiftCodeViewModel(GiftCodeRepositoryImpl(
            GiftCodeRemoteDataSourceImpl(backend.apiRunner, backend.retrofit.create(GiftCodeApi::class.java)), Dispatchers.IO,
        ), ShowAlertUseCase(alerts, errors))
        var logged = 0

        viewModel.setGiftCode("  ")
        viewModel.registerGiftCode { logged++ }
        viewModel.setGiftCode("gift2024")
        viewModel.registerGiftCode { logged++ }
        viewModel.registerGiftCode { logged++ }

        assertEquals(1, logged)
        assertEquals(listOf(AlertType.Error, AlertType.Success, AlertType.Error), alerts.itemsFlow.value.map { it.type })
        assertEquals("این کد هدیه قبلا ثبت شده است.", alerts.itemsFlow.value.last().message)
    }
}
