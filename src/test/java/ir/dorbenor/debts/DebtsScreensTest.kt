@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ir.dorbenor.debts

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import ir.dorbenor.account.clickText
import ir.dorbenor.account.showComposable
import ir.dorbenor.debts.data.dataSource.remote.DebtsApi
import ir.dorbenor.debts.data.dataSource.remote.DebtsRemoteDataSourceImpl
import ir.dorbenor.debts.data.repository.DebtsRepositoryImpl
import ir.dorbenor.debts.presentation.model.IndeterminateCheckboxStatus
import ir.dorbenor.eventLog
import ir.dorbenor.home.data.datasource.banner.BannerApi
import ir.dorbenor.home.data.datasource.banner.BannerRemoteDataSourceImpl
import ir.dorbenor.home.data.repository.BannerRepositoryImpl
import ir.dorbenor.home.domain.usecase.banner.BannerUseCase
import ir.dorbenor.home.presentation.viewmodel.BannerViewModel
import ir.dorbenor.payment.data.dataSource.afterpayment.AfterPaymentApi
import ir.dorbenor.payment.data.dataSource.afterpayment.AfterPaymentRemoteDataSourceImpl
import ir.dorbenor.payment.data.repository.AfterPaymentRepositoryImpl
import ir.dorbenor.payment.presentation.screen.afterpayment.AfterPaymentScreen
import ir.dorbenor.payment.presentation.viewModel.AfterPaymentViewModel
import android.os.Looper
import java.text.DecimalFormat
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import ir.dorbenor.app.presentation.AlertHandler
import ir.dorbenor.clearance.presenetation.screen.ClearanceScreen
import ir.dorbenor.clearance.presenetation.viewModel.ClearanceViewModel
import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.data.datasource.clearance.ClearanceApi
import ir.dorbenor.core.data.datasource.clearance.ClearanceRemoteDataSourceImpl
import ir.dorbenor.core.data.datasource.previousInquiry.PreviousInquiryApi
import ir.dorbenor.core.data.datasource.previousInquiry.PreviousInquiryRemoteDataSourceImpl
import ir.dorbenor.core.data.datasource.auth.AuthLocalDataSourceImpl
import ir.dorbenor.core.data.datasource.autoLogin.AutoLoginApi
import ir.dorbenor.core.data.datasource.autoLogin.AutoLoginRemoteDataSourceImpl
import ir.dorbenor.core.data.datasource.profile.ProfileApi
import ir.dorbenor.core.data.datasource.profile.ProfileRemoteDataSourceImpl
import ir.dorbenor.core.data.mapper.CityResponseMapper
import ir.dorbenor.core.data.mapper.ProfileResponseMapper
import ir.dorbenor.core.data.repository.AuthRepositoryImpl
import ir.dorbenor.core.data.repository.AutoLoginRepositoryImpl
import ir.dorbenor.core.data.repository.CachedLinkRepositoryImpl
import ir.dorbenor.core.data.repository.ProfileRepositoryImpl
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.payment.domain.entity.invoice.CreateInvoiceResponse
import ir.dorbenor.payment.domain.entity.invoice.DebtInvoiceBody
import ir.dorbenor.payment.presentation.screen.paymentType.PaymentTypeScreen
import ir.dorbenor.payment.presentation.viewModel.PaymentTypeViewModel
import ir.dorbenor.core.data.repository.ClearanceRepositoryImpl
import ir.dorbenor.core.data.repository.PreviousInquiryRepositoryImpl
import ir.dorbenor.core.domain.DataResultMapper
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.core.presentation.model.payment.DebtInvoiceRequiredData
import ir.dorbenor.core.presentation.model.payment.Invoice
import ir.dorbenor.core.presentation.model.payment.InvoiceRequiredData
import ir.dorbenor.core.presentation.util.MoshiConvertor
import ir.dorbenor.payment.data.dataSource.invoice.InvoiceApi
import ir.dorbenor.payment.data.dataSource.invoice.InvoiceRemoteDataSourceImpl
import ir.dorbenor.payment.data.dataSource.paymentType.PaymentTypeApi
import ir.dorbenor.payment.data.dataSource.paymentType.PaymentTypeRemoteDataSourceImpl
import ir.dorbenor.payment.data.repository.InvoiceRepositoryImpl
import ir.dorbenor.payment.data.repository.PaymentTypeRepositoryImpl
import ir.dorbenor.payment.presentation.screen.invoice.InvoiceScreen
import ir.dorbenor.payment.presentation.viewModel.InvoiceViewModel
import ir.dorbenor.policePenalty.data.dataSource.PolicePenaltyApi
import ir.dorbenor.policePenalty.data.dataSource.PolicePenaltyRemoteDataSourceImpl
import ir.dorbenor.policePenalty.data.repository.PolicePenaltyRepositoryImpl
import ir.dorbenor.policePenalty.presentation.screen.PolicePenaltyScreen
import ir.dorbenor.policePenalty.presentation.viewModel.PolicePenaltyViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The screens of the police-fine inquiry, the invoice, the annual-toll clearance and the after-payment result, each with its
 * view model joined as the Hilt component joins it, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DebtsScreensTest {
    private var backend = DebtsBackend(nationalCode = "0499370899")
    private val moshi = MoshiConvertor(backend.moshi)
    private val alerts = AlertHandler(CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined)
    private val showAlert get() = ShowAlertUseCase(alerts, backend.exceptionMapper)
    private val cars get() = backend.carRepository()
    private val controller = NavController(ApplicationProvider.getApplicationContext())

    /** A frame a screen leaves pending when a test ends stalls the next test's screen: run it out first. */
    @After
    fun tearDown() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        backend.shutdown()
    }

    @Test
    fun thePolicePenaltyScreenShowsTheInquiryPriceForTheSelectedCar() {
        val carRepository = cars
        runBlocking { carRepository.fetchCars() }
        val viewModel = PolicePenaltyViewModel(
            carRepository,
            PolicePenaltyRepositoryImpl(PolicePenaltyRemoteDataSourceImpl(backend.apiRunner, backend.retrofit.create(PolicePenaltyApi::class.java))),
            PreviousInquiryRepositoryImpl(PreviousInquiryRemoteDataSourceImpl(backend.retrofit.create(PreviousInquiryApi::class.java), backend.apiRunner)),
            showAlert, moshi,
        )
        val texts = showComposable({ it.contains("پرداخت (50,000)") }) { PolicePenaltyScreen(controller, viewModel) }
        assertTrue(texts.toString(), texts.contains("پرداخت (50,000)"))
    }

    @Test
    fun theInvoiceScreenShowsTheDebtsInvoiceAndItsPayButton() {
        val required = InvoiceRequiredData(license = backend.license, carId = backend.carId.toString(),
            debts = DebtInvoiceRequiredData(listOf(Invoice(backend.carId, "FREEWAY", setOf("5001")))))
        val viewModel = InvoiceViewModel(
            InvoiceRepositoryImpl(InvoiceRemoteDataSourceImpl(backend.apiRunner, backend.retrofit.create(InvoiceApi::class.java))),
            PaymentTypeRepositoryImpl(PaymentTypeRemoteDataSourceImpl(backend.retrofit.create(PaymentTypeApi::class.java), backend.apiRunner)),
            backend.appRepository(),
            SavedStateHandle(mapOf("sourceType" to "DEBT", "invoiceRequiredData" to moshi.moshi.adapter(InvoiceRequiredData::class.java).toJson(required))),
            DataResultMapper(), showAlert, moshi, Dispatchers.IO,
        )
        val texts = showComposable({ texts -> texts.any { it.startsWith("پرداخت (") } }) {
            InvoiceScreen({}, {}, {}, { _, _ -> }, "DEBT", viewModel)
        }
        assertTrue(texts.toString(), texts.contains("مبلغ قابل پرداخت") && texts.contains("بدهی"))
    }

    @Test
    fun theClearanceScreenGivesTheCertificateOfACarWithoutAnnualTollDebts() {
        backend.shutdown()
        backend = DebtsBackend(license = "45ج67899")
        val carRepository = cars
        runBlocking { carRepository.fetchCars() }
        val viewModel = ClearanceViewModel(
            carRepository,
            ClearanceRepositoryImpl(ClearanceRemoteDataSourceImpl(backend.retrofit.create(ClearanceApi::class.java), backend.apiRunner)),
            DataResultMapper(), Dispatchers.IO, showAlert,
        )
        viewModel.setNationalCode("0499370899")
        viewModel.setVinNumber("NAAM01CA9JK123456")
        runBlocking {
            withTimeout(20_000) { viewModel.uiState.first { it.carsInfo.first != null } }
            viewModel.fetchClearanceByNationalCode()
        }
        val texts = showComposable({ it.contains("دانلود مفاصا حساب") }) { ClearanceScreen(controller, viewModel) }
        assertTrue(texts.toString(), texts.contains("دانلود مفاصا حساب"))
    }

    @Test
    fun theAfterPaymentScreenShowsThePaidResultAndPaysASelectedRemainingDebt() {
        val eventLog = eventLog()
        val invoices = InvoiceRepositoryImpl(InvoiceRemoteDataSourceImpl(backend.apiRunner, backend.retrofit.create(InvoiceApi::class.java)))
        val invoiceId = runBlocking {
            (invoices.createDebtsInvoice(DebtInvoiceBody(items = listOf(Invoice(backend.carId, "FREEWAY", setOf("5001"))))) as DataResult.Success<CreateInvoiceResponse>).value.invoiceId
        }
        backend.stub.markPaid(invoiceId)
        val viewModel = AfterPaymentViewModel(
            DebtsRepositoryImpl(DebtsRemoteDataSourceImpl(backend.retrofit.create(DebtsApi::class.java), backend.apiRunner), Dispatchers.IO),
            backend.appRepository(eventLog),
            AfterPaymentRepositoryImpl(AfterPaymentRemoteDataSourceImpl(backend.retrofit.create(AfterPaymentApi::class.java), backend.apiRunner)),
            SavedStateHandle(), showAlert, moshi,
        )
        // The banner row gets its view model as the app's hiltViewModel() does outside a nav entry.
        val banners = BannerViewModel(BannerUseCase(BannerRepositoryImpl(BannerRemoteDataSourceImpl(backend.retrofit.create(BannerApi::class.java),
            backend.exceptionMapper))), eventLog)
        val owner = object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
            override val viewModelStore = ViewModelStore()
            override val defaultViewModelProviderFactory = object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST") override fun <T : ViewModel> create(modelClass: Class<T>) = banners as T
            }
        }
        val routes = mutableListOf<String>()
        val payText = { "پرداخت ${DecimalFormat("#,###").format(viewModel.uiState.value.totalPriceToPay)} ریال" }
        // Every payable remaining debt loads selected: the tolls left (820,000), Tehran traffic and the annual toll.
        val texts = showComposable({ it.contains("پرداخت 3,570,000 ریال") }) {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) {
                AfterPaymentScreen(invoiceId.toString(), {}, { routes += it }, model = viewModel)
            }
        }
        assertTrue(texts.toString(), texts.contains("success") && texts.contains("مشاهده تراکنش‌ها") && texts.contains("پرداخت 3,570,000 ریال"))

        // The paid toll row is gone; unchecking the rest of the freeway tolls leaves them off the invoice.
        viewModel.updateCostOrInvoiceSelectionList("FREEWAY", IndeterminateCheckboxStatus.Unchecked)
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        clickText(payText()) { routes.isNotEmpty() }
        assertTrue(routes.toString(), routes.last().startsWith("Invoice/DEBT/") && "5011" in routes.last() && "5002" !in routes.last())
        // A fine that waits for the owner's confirmation is not selected from its checkbox.
        viewModel.updateCostOrInvoiceSelectionList("FREEWAY", IndeterminateCheckboxStatus.Checked)
        viewModel.updateCostOrInvoiceSelectionList("POLICE_PENALTY", IndeterminateCheckboxStatus.Checked)
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        clickText(payText()) { routes.size == 2 }
        assertTrue(routes.toString(), "\"5002\"" in routes.last() && "5001" !in routes.last() && "5021" !in routes.last())
    }

    @Test
    fun thePaymentTypeScreenOffersDirectDebitForTheInvoiceAmount() {
        val dataStore = DataStoreManager(ApplicationProvider.getApplicationContext())
        val invoices = InvoiceRepositoryImpl(InvoiceRemoteDataSourceImpl(backend.apiRunner, backend.retrofit.create(InvoiceApi::class.java)))
        val invoice = runBlocking {
            (invoices.createDebtsInvoice(DebtInvoiceBody(items = listOf(Invoice(backend.carId, "FREEWAY", setOf("5001"))))) as DataResult.Success<CreateInvoiceResponse>).value
        }
        val profiles = ProfileRepositoryImpl(ProfileRemoteDataSourceImpl(backend.retrofit.create(ProfileApi::class.java), backend.apiRunner),
            ProfileResponseMapper(CityResponseMapper()), Dispatchers.IO)
        val cachedLinks = CachedLinkRepositoryImpl(dataStore, profiles)
        val viewModel = PaymentTypeViewModel(
            PaymentTypeRepositoryImpl(PaymentTypeRemoteDataSourceImpl(backend.retrofit.create(PaymentTypeApi::class.java), backend.apiRunner)),
            profiles, invoices, showAlert,
            SavedStateHandle(mapOf("invoiceId" to invoice.invoiceId.toString(), "sourceType" to "DEBT", "gateway" to "ipg")),
            Dispatchers.IO, cachedLinks,
            AutoLoginRepositoryImpl(AutoLoginRemoteDataSourceImpl(backend.retrofit.create(AutoLoginApi::class.java), backend.apiRunner), cachedLinks),
            AuthRepositoryImpl(AuthLocalDataSourceImpl(dataStore), Dispatchers.IO),
            backend.appRepository(),
        )
        val texts = showComposable({ it.contains("فعال\u200cسازی پرداخت مستقیم") }) {
            PaymentTypeScreen({}, {}, { _, _ -> }, { _, _ -> }, {}, null, invoice.invoiceId.toString(), null, "DEBT", "ipg", null, viewModel)
        }
        assertTrue(texts.toString(), texts.contains("درگاه بانکی") && texts.contains("فعال\u200cسازی پرداخت مستقیم"))
    }
}
