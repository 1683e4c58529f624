/*
 * Drives Compose screens under Robolectric, with view models built by hand over one DebtsBackend
 * whose car carries the owner's national code. Each test shows a screen until a given text
 * appears. It then acts through clickText, direct view-model calls or idling the main looper, and
 * checks the texts on screen, the routes it recorded or the backend's own records. Routes are
 * collected by the navigation lambdas passed to each screen, not by the NavController. The
 * showAlert and cars getters build on whichever backend is current, which matters when one test
 * replaces it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ir.dorbenor.debts

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import androidx.test.core.app.ApplicationProvider
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import ir.dorbenor.account.clickText
import ir.dorbenor.account.shown
import ir.dorbenor.account.showComposable
import ir.dorbenor.debts.data.dataSource.remote.DebtsApi
import ir.dorbenor.debts.data.dataSource.remote.DebtsRemoteDataSourceImpl
import ir.dorbenor.debts.data.repository.DebtsRepositoryImpl
import ir.dorbenor.debts.presentation.model.IndeterminateCheckboxStatus
import ir.dorbenor.debts.presentation.screen.DebtsScreen
import ir.dorbenor.debts.presentation.viewModel.DebtsViewModel
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.awaitMain
import ir.dorbenor.click
import ir.dorbenor.semanticsNodes
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState.Indeterminate
import androidx.compose.ui.state.ToggleableState.Off
import androidx.compose.ui.state.ToggleableState.On
import ir.dorbenor.disposeCompositions
import ir.dorbenor.wallet.data.dataSource.remote.WalletApi
import ir.dorbenor.wallet.data.dataSource.remote.WalletRemoteDataSourceImpl
import ir.dorbenor.wallet.data.repository.WalletRepositoryImpl
import ir.dorbenor.wallet.domain.usecase.PaymentThroughBankUseCase
import ir.dorbenor.wallet.domain.usecase.PaymentThroughWalletUseCase
import ir.dorbenor.wallet.presentation.viewModel.WalletViewModel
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
import android.content.Context
import android.provider.Settings
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
    /**
     * A var because the clearance test replaces it with a backend whose car has another license
     * and no national code; tearDown shuts down whichever backend is current.
     */
    private var backend = DebtsBackend(nationalCode = "0499370899")
    /**
     * Wraps the Moshi of the first backend and is not rebuilt when backend is replaced.
     */
    private val moshi = MoshiConvertor(backend.moshi)
    /**
     * Unconfined runs a coroutine on the thread that starts it until it first suspends, so alerts
     * launched here need no looper turn to begin.
     */
    private val alerts = AlertHandler(CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined)
    /**
     * A getter, so each use builds the use case from the backend current at that moment; after the
     * swap in the clearance test it maps the new backend's errors.
     */
    private val showAlert get() = ShowAlertUseCase(alerts, backend.exceptionMapper)
    /**
     * Also a getter, returning a new car repository on every read, so a test that fetches cars
     * keeps the one instance it reads in a local.
     */
    private val cars get() = backend.carRepository()
    /**
     * Built without a graph; the tests follow navigation through the route lambdas they pass, not
     * through this controller.
     */
    private val controller = NavController(ApplicationProvider.getApplicationContext())

    /** Animations off, as a device setting: a screen's endless spinners would keep the looper from idling. */
    @Before
    fun noAnimations() {
        // A zero scale makes animators finish at once.
        Settings.Global.putFloat(ApplicationProvider.getApplicationContext<Context>().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
    }

    @After
    fun tearDown() {
        // Compositions are disposed before the backend stops, so no screen from the test is still
        // composed against it.
        disposeCompositions()
        backend.shutdown()
    }

    /** A store whose view models are the given ones, as a nav entry hands its screen's inner hiltViewModel() calls. */
    private fun owner(vararg models: ViewModel) = object : ViewModelStoreOwner {
        override val viewModelStore = ViewModelStore().apply {
            // ViewModelProvider stores a view model requested by class under this default key plus
            // the class's canonical name. A lookup for that class inside the screen therefore
            // finds the given instance instead of creating a new one.
            models.forEach { put("androidx.lifecycle.ViewModelProvider.DefaultKey:" + it.javaClass.canonicalName, it) }
        }
    }

    /**
     * One remote data source serves both the bank and the wallet payment use cases, each through
     * its own WalletRepositoryImpl.
     */
    private fun wallet() = WalletRemoteDataSourceImpl(backend.retrofit.create(WalletApi::class.java), backend.apiRunner).let {
        WalletViewModel(backend.profileRepository(), PaymentThroughBankUseCase(WalletRepositoryImpl(it)),
            PaymentThroughWalletUseCase(WalletRepositoryImpl(it)), Dispatchers.IO, DataResultMapper(), showAlert, eventLog())
    }

    /**
     * args become the saved-state arguments the view model reads: filterTypes as a bracketed list
     * string and carId as a string. Feature availability is fetched first, blocking, so the
     * currency is known before the screen formats any price.
     */
    private fun debtsViewModel(args: Map<String, Any?>) = DebtsViewModel(
        DebtsRepositoryImpl(DebtsRemoteDataSourceImpl(backend.retrofit.create(DebtsApi::class.java), backend.apiRunner), Dispatchers.IO),
        cars, backend.appRepository().also { runBlocking { it.fetchFeatureAvailability() } }, DataResultMapper(), showAlert,
        SavedStateHandle(args), eventLog(), moshi, Dispatchers.IO,
    )

    /**
     * The required data reaches the view model as JSON under invoiceRequiredData, encoded with the
     * same Moshi that the view model's MoshiConvertor holds.
     */
    private fun invoiceViewModel(required: InvoiceRequiredData, sourceType: String = "DEBT") = InvoiceViewModel(
        InvoiceRepositoryImpl(InvoiceRemoteDataSourceImpl(backend.apiRunner, backend.retrofit.create(InvoiceApi::class.java))),
        PaymentTypeRepositoryImpl(PaymentTypeRemoteDataSourceImpl(backend.retrofit.create(PaymentTypeApi::class.java), backend.apiRunner)),
        backend.appRepository(),
        SavedStateHandle(mapOf("sourceType" to sourceType, "invoiceRequiredData" to moshi.moshi.adapter(InvoiceRequiredData::class.java).toJson(required))),
        DataResultMapper(), showAlert, moshi, Dispatchers.IO,
    )

    /**
     * By default the invoice holds toll 5001 alone, which the invoice screen shows as 450,000
     * rials.
     */
    private fun freewayInvoice(ids: Set<String> = setOf("5001")) = InvoiceRequiredData(license = backend.license,
        carId = backend.carId.toString(), debts = DebtInvoiceRequiredData(listOf(Invoice(backend.carId, "FREEWAY", ids))))

    /**
     * Reads payment_status from the backend's own invoice record, so a payment is checked at the
     * server and not only on screen.
     */
    private fun paymentStatus(invoiceId: Int) = backend.get("v1/invoice/$invoiceId").getJSONObject("data").getString("payment_status")

    @Test
    fun theDebtsScreenPutsTheFinesOfConfirmedCarInfoOnTheInvoice() {
        val routes = mutableListOf<String>()
        val viewModel = debtsViewModel(mapOf("filterTypes" to "[POLICE_PENALTY]", "carId" to backend.carId.toString()))
        showComposable({ "تایید اطلاعات" in it }) {
            // The wallet view model goes into the store because the screen looks it up inside; the
            // debts view model is passed in directly.
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner(wallet())) {
                DebtsScreen(viewModel, controller, { _, _ -> }, { routes += it }, {}, listOf("POLICE_PENALTY"), backend.carId.toString())
            }
        }
        // Confirming the car's information brings up its VIN line, shown as a dash; the next
        // confirmation brings up the pay button with the 1,500,000 total.
        clickText("تایید اطلاعات") { "شماره VIN: -" in it }
        // texts is kept because the pay button's full text from this snapshot is what gets clicked
        // at the end.
        val texts = clickText("تایید") { texts -> texts.any { it.startsWith("پرداخت 1,500,000") } }
        // The card's detail sheet: each fine as the server formats it and its price in rials, the 1,500,000-rial total in the
        // currency it names.
        val sheet = clickText("خلافی خودرو") { "تایید و ادامه" in it }
        assertTrue(sheet.toString(), sheet.containsAll(listOf("50,000 تومان", "100,000 تومان", "150,000 تومان", "500,000 ریال")))
        // The boxes of the card, the sheet's select-all and each fine show the selection: a fine left out empties its own
        // box and leaves the card's and select-all's partly ticked, until select-all takes every fine again.
        val boxes = { semanticsNodes(shown!!.window.decorView).filter { SemanticsProperties.ToggleableState in it.config } }
        val ticks = { boxes().map { it.config[SemanticsProperties.ToggleableState] } }
        assertEquals(List(4) { On }, ticks())
        click(boxes().last())
        // The click changes state through the view model, so the test waits on the main looper
        // until the ticks match before it asserts.
        awaitMain { ticks() == listOf(Indeterminate, Indeterminate, On, Off) }
        assertEquals(listOf(Indeterminate, Indeterminate, On, Off), ticks())
        click(boxes()[1])
        awaitMain { ticks() == List(4) { On } }
        assertEquals(List(4) { On }, ticks())
        // An expanded fine shows its amount as the server formats it, with its unit.
        val expanded = clickText("توقف ممنوع") { "مبلغ: 50,000 تومان" in it }
        assertTrue(expanded.toString(), "مبلغ: 50,000 تومان" in expanded)
        // Paying navigates to the invoice route, and the ids of both fines, reselected through
        // select-all, are in it.
        clickText(texts.first { it.startsWith("پرداخت 1,500,000") }) { routes.isNotEmpty() }
        assertTrue(routes.toString(), routes.single().startsWith("Invoice/DEBT/") && "5021" in routes.single() && "5022" in routes.single())
    }

    @Test
    fun aCarWithoutTheOwnersNationalCodeGetsTheFormToEnterIt() {
        // A second car, added without a national code.
        val carId = backend.addCar("221045622")
        val viewModel = debtsViewModel(mapOf("filterTypes" to "[POLICE_PENALTY]", "carId" to carId.toString()))
        showComposable({ "تکمیل اطلاعات" in it }) {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner(wallet())) {
                DebtsScreen(viewModel, controller, { _, _ -> }, {}, {}, listOf("POLICE_PENALTY"), carId.toString())
            }
        }
        // The completion form asks for the owner's national code and shows no VIN line.
        val texts = clickText("تکمیل اطلاعات") { "ثبت" in it }
        assertTrue(texts.toString(), "کد ملی مالک" in texts && "شماره VIN: -" !in texts)
    }

    @Test
    fun thePolicePenaltyScreenShowsTheInquiryPriceForTheSelectedCar() {
        val carRepository = cars
        // Cars are fetched into this repository instance before the view model reads it, so the
        // selected car is already there when the screen composes.
        runBlocking { carRepository.fetchCars() }
        val viewModel = PolicePenaltyViewModel(
            carRepository,
            PolicePenaltyRepositoryImpl(PolicePenaltyRemoteDataSourceImpl(backend.apiRunner, backend.retrofit.create(PolicePenaltyApi::class.java))),
            PreviousInquiryRepositoryImpl(PreviousInquiryRemoteDataSourceImpl(backend.retrofit.create(PreviousInquiryApi::class.java), backend.apiRunner)),
            showAlert, moshi,
        )
        // showComposable returns the texts on screen once its condition holds.
        val texts = showComposable({ it.contains("پرداخت (50,000 ریال)") }) { PolicePenaltyScreen(controller, viewModel) }
        assertTrue(texts.toString(), texts.contains("پرداخت (50,000 ریال)"))
    }

    @Test
    fun theInvoiceScreenShowsTheDebtsInvoiceAndItsPayButton() {
        val viewModel = invoiceViewModel(freewayInvoice())
        val texts = showComposable({ texts -> texts.any { it.startsWith("پرداخت (") } }) {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner(wallet())) {
                InvoiceScreen({}, {}, {}, { _, _ -> }, "DEBT", viewModel)
            }
        }
        // 450,000 rials is the price of toll 5001 alone.
        assertTrue(texts.toString(), texts.contains("مبلغ قابل پرداخت") && texts.contains("بدهی") && texts.contains("پرداخت (450,000 ریال)"))
    }

    @Test
    fun theInvoiceWithTheWalletSwitchedOnIsPaidInTheWalletSheet() {
        // The wallet is funded before the view model loads, so its 2,000,000 balance appears in
        // the wallet row.
        backend.fundWallet(2_000_000)
        val viewModel = invoiceViewModel(freewayInvoice())
        val routes = mutableListOf<String>()
        val texts = showComposable({ texts -> texts.any { it.startsWith("استفاده از کیف پول") } }) {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner(wallet())) {
                InvoiceScreen({}, {}, {}, { route, _ -> routes += route }, "DEBT", viewModel)
            }
        }
        assertTrue(texts.toString(), "استفاده از کیف پول (2,000,000 ریال)" in texts)
        // The wallet is switched on through the view model rather than by a click. Twenty idles of
        // 50 ms then give the main looper one second to apply the change.
        viewModel.updateInvoiceRequiredData(null, useWallet = true)
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        // The invoice's button, then the sheet's.
        clickText("پرداخت از کیف پول") { texts -> texts.count { it == "پرداخت از کیف پول" } == 2 }
        clickText("پرداخت از کیف پول") { routes.isNotEmpty() }
        // Paying from the wallet navigates to Home, and the backend then records the invoice as
        // paid.
        assertEquals(listOf("Home"), routes)
        assertEquals("paid", paymentStatus(viewModel.uiState.value.invoiceInfo.value!!.invoiceId))
    }

    @Test
    fun theClearanceScreenGivesTheCertificateOfACarWithoutAnnualTollDebts() {
        // The first backend is stopped and replaced, so showAlert and cars below build on the new
        // one, while the moshi field still wraps the first backend's Moshi.
        backend.shutdown()
        backend = DebtsBackend(license = "45ج67899")
        val otherCar = backend.addCar("221045622")
        val carRepository = cars
        runBlocking { carRepository.fetchCars() }
        val viewModel = ClearanceViewModel(
            carRepository,
            ClearanceRepositoryImpl(ClearanceRemoteDataSourceImpl(backend.retrofit.create(ClearanceApi::class.java), backend.apiRunner)),
            DataResultMapper(), Dispatchers.IO, showAlert,
        )
        // Waits up to 20 seconds for the view model's collector to deliver the first car.
        runBlocking { withTimeout(20_000) { viewModel.uiState.first { it.carsInfo.first != null } } }
        // Typed once the car is in, as on the screen: a setter's copy of the state could drop the car that the view
        // model's collector writes from another thread meanwhile.
        viewModel.setNationalCode("0499370899")
        viewModel.setVinNumber("NAAM01CA9JK123456")
        // Run directly and blocking, so the certificate request has finished before the screen is
        // shown.
        runBlocking { viewModel.fetchClearanceByNationalCode() }
        // The screen's first page of paid items has come in too, so nothing of it is left pending.
        val texts = showComposable({ it.contains("دانلود مفاصا حساب") && viewModel.uiState.value.paginationCount > 1 }) {
            ClearanceScreen(controller, viewModel)
        }
        assertTrue(texts.toString(), texts.contains("دانلود مفاصا حساب"))

        // Another car: the first car's certificate link goes.
        viewModel.setCurrentCarId(otherCar)
        // The state may not name the new car at once, so the test waits for it before checking
        // that the clearance request is back to Empty.
        awaitMain { viewModel.uiState.value.carsInfo.first?.id == otherCar }
        assertEquals(UiState.Empty, viewModel.uiState.value.requestClearance)
    }

    @Test
    fun theClearanceScreenListsThePaidAnnualTollsAndGivesEachOnesCertificate() {
        // The annual toll 5031 is invoiced and marked paid at the backend first, so the clearance
        // screen lists it among the paid items.
        val annualToll = InvoiceRequiredData(debts = DebtInvoiceRequiredData(listOf(Invoice(backend.carId, "ANNUAL_TOLL", setOf("5031")))))
        val invoiceId = runBlocking {
            (InvoiceRepositoryImpl(InvoiceRemoteDataSourceImpl(backend.apiRunner, backend.retrofit.create(InvoiceApi::class.java)))
                .createDebtsInvoice(DebtInvoiceBody(items = annualToll.debts!!.items)) as DataResult.Success<CreateInvoiceResponse>).value.invoiceId
        }
        backend.stub.markPaid(invoiceId)
        val viewModel = ClearanceViewModel(
            cars,
            ClearanceRepositoryImpl(ClearanceRemoteDataSourceImpl(backend.retrofit.create(ClearanceApi::class.java), backend.apiRunner)),
            DataResultMapper(), Dispatchers.IO, showAlert,
        )
        // The awaited text carries the year 1403 in Persian digits.
        showComposable({ "عوارض سالیانه ۱۴۰۳" in it }) { ClearanceScreen(controller, viewModel) }
        val texts = clickText("دریافت مفاصا حساب") { "دانلود مفاصا حساب" in it }
        assertTrue(texts.toString(), "دانلود مفاصا حساب" in texts)
        // The certificate link names the paid invoice's id, which ties the certificate to this
        // payment.
        assertEquals("https://app.example/clearance/invoice-$invoiceId.pdf", (viewModel.uiState.value.clearance as UiState.Success).value.data.url)
    }

    @Test
    fun theAfterPaymentScreenShowsThePaidResultAndPaysASelectedRemainingDebt() {
        // One event log serves both the app repository and the banner view model.
        val eventLog = eventLog()
        val invoices = InvoiceRepositoryImpl(InvoiceRemoteDataSourceImpl(backend.apiRunner, backend.retrofit.create(InvoiceApi::class.java)))
        val invoiceId = runBlocking {
            (invoices.createDebtsInvoice(DebtInvoiceBody(items = listOf(Invoice(backend.carId, "FREEWAY", setOf("5001"))))) as DataResult.Success<CreateInvoiceResponse>).value.invoiceId
        }
        // Toll 5001 is paid before the screen opens, so it is the paid result shown and is no
        // longer among the remaining debts.
        backend.stub.markPaid(invoiceId)
        // The saved state is empty because the screen receives the invoice id as an argument.
        val viewModel = AfterPaymentViewModel(
            DebtsRepositoryImpl(DebtsRemoteDataSourceImpl(backend.retrofit.create(DebtsApi::class.java), backend.apiRunner), Dispatchers.IO),
            backend.appRepository(eventLog).also { runBlocking { it.fetchFeatureAvailability() } },
            AfterPaymentRepositoryImpl(AfterPaymentRemoteDataSourceImpl(backend.retrofit.create(AfterPaymentApi::class.java), backend.apiRunner)),
            SavedStateHandle(), showAlert, moshi,
        )
        // The banner row gets its view model as the app's hiltViewModel() does outside a nav entry.
        val banners = BannerViewModel(BannerUseCase(BannerRepositoryImpl(BannerRemoteDataSourceImpl(backend.retrofit.create(BannerApi::class.java),
            backend.exceptionMapper))), eventLog)
        // Only the banner view model goes into the store; the after-payment view model is passed
        // to the screen directly.
        val owner = owner(banners)
        val routes = mutableListOf<String>()
        // Reads totalPriceToPay on each call, so the label clicked follows the latest selection;
        // "#,###" groups by thousands, as in 820,000.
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
        // The quotes match 5002 as a whole id in the route's JSON rather than as digits inside
        // another number. The paid 5001 and the unconfirmed fine 5021 are both absent.
        assertTrue(routes.toString(), "\"5002\"" in routes.last() && "5001" !in routes.last() && "5021" !in routes.last())
        // A card's detail sheet: its one row as the server formats it and the 1,250,000-rial total in the currency it names.
        val sheet = clickText("طرح ترافیک تهران") { "تایید و ادامه" in it }
        // 1,250,000 rials is 125,000 toman, shown once for the row and once for the total.
        assertEquals(sheet.toString(), 2, sheet.count { it == "125,000 تومان" })
    }

    /** The payment-type screen's view model for a new invoice of toll 5001, over a profile the app has fetched. */
    private fun paymentTypeViewModel(): Pair<PaymentTypeViewModel, Int> {
        // One DataStoreManager backs both the cached links and the auth repository.
        val dataStore = DataStoreManager(ApplicationProvider.getApplicationContext())
        val invoices = InvoiceRepositoryImpl(InvoiceRemoteDataSourceImpl(backend.apiRunner, backend.retrofit.create(InvoiceApi::class.java)))
        val invoice = runBlocking {
            (invoices.createDebtsInvoice(DebtInvoiceBody(items = listOf(Invoice(backend.carId, "FREEWAY", setOf("5001"))))) as DataResult.Success<CreateInvoiceResponse>).value
        }
        val profiles = ProfileRepositoryImpl(ProfileRemoteDataSourceImpl(backend.retrofit.create(ProfileApi::class.java), backend.apiRunner),
            ProfileResponseMapper(CityResponseMapper()), Dispatchers.IO)
        // The profile is fetched first, so the cached links and the view model work over a loaded
        // profile.
        runBlocking { profiles.fetchProfile() }
        val cachedLinks = CachedLinkRepositoryImpl(dataStore, profiles)
        // Returns the view model together with the invoice id, which the screen also takes as an
        // argument.
        return PaymentTypeViewModel(
            PaymentTypeRepositoryImpl(PaymentTypeRemoteDataSourceImpl(backend.retrofit.create(PaymentTypeApi::class.java), backend.apiRunner)),
            profiles, invoices, showAlert,
            SavedStateHandle(mapOf("invoiceId" to invoice.invoiceId.toString(), "sourceType" to "DEBT", "gateway" to "ipg")),
            Dispatchers.IO, cachedLinks,
            AutoLoginRepositoryImpl(AutoLoginRemoteDataSourceImpl(backend.retrofit.create(AutoLoginApi::class.java), backend.apiRunner), cachedLinks),
            AuthRepositoryImpl(AuthLocalDataSourceImpl(dataStore), Dispatchers.IO),
            backend.appRepository(),
        ) to invoice.invoiceId
    }

    @Test
    fun thePaymentTypeScreenOffersDirectDebitForTheInvoiceAmount() {
        val (viewModel, invoiceId) = paymentTypeViewModel()
        val texts = showComposable({ it.contains("فعال\u200cسازی پرداخت مستقیم") }) {
            // The screen is given the same invoice id, source type DEBT and gateway ipg that its
            // view model's saved state holds.
            PaymentTypeScreen({}, {}, { _, _ -> }, { _, _ -> }, {}, null, invoiceId.toString(), null, "DEBT", "ipg", null, viewModel)
        }
        // An empty wallet is not offered.
        assertTrue(texts.toString(), texts.contains("درگاه بانکی") && texts.contains("فعال\u200cسازی پرداخت مستقیم") && "کیف پول" !in texts)
    }

    @Test
    fun thePaymentTypeScreenPaysFromAWalletThatCoversTheInvoice() {
        // 2,000,000 rials covers the 450,000 invoice, so this time the wallet option is offered.
        backend.fundWallet(2_000_000)
        val (viewModel, invoiceId) = paymentTypeViewModel()
        val routes = mutableListOf<String>()
        showComposable({ "کیف پول" in it }) {
            PaymentTypeScreen({}, {}, { route, _ -> routes += route }, { _, _ -> }, {}, null, invoiceId.toString(), null, "DEBT", "ipg", null, viewModel)
        }
        // Choosing the wallet brings up its pay button, and paying navigates to Home.
        clickText("کیف پول") { "پرداخت از کیف پول" in it }
        clickText("پرداخت از کیف پول") { routes.isNotEmpty() }
        assertEquals(listOf("Home"), routes)
        // The backend's record confirms the payment went through the wallet flow and was not only
        // shown on screen.
        assertEquals("paid", paymentStatus(invoiceId))
    }
}
