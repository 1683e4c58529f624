/*
 * Drives the Home screen under Robolectric against the test backend. viewModel() builds
 * HomeViewModel with real repositories over the backend's Retrofit. showHome() composes HomeScreen
 * in a bare Activity after putting the section view models into the owner's store. Tests act on
 * the view model or on Compose semantics nodes found through texts, laidOut and click. They read
 * state and screen texts, dialogs through ShadowDialog, routes and web-view addresses through
 * callback lists, and analytics through a FirebaseAnalytics instance. The file-level suppression
 * lets this code reach members whose visibility would otherwise refuse it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ir.dorbenor.home

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import ir.dorbenor.BackendTest
import ir.dorbenor.TestOwner
import ir.dorbenor.awaitMain
import org.robolectric.shadows.ShadowDialog
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.createGraph
import ir.dorbenor.app.presentation.DorbenorAppNavGraph
import ir.dorbenor.core.domain.DataResultMapper
import ir.dorbenor.disposeCompositions
import ir.dorbenor.wallet.data.dataSource.remote.WalletApi
import ir.dorbenor.wallet.data.dataSource.remote.WalletRemoteDataSourceImpl
import ir.dorbenor.wallet.data.repository.WalletRepositoryImpl
import ir.dorbenor.wallet.domain.usecase.PaymentThroughBankUseCase
import ir.dorbenor.wallet.domain.usecase.PaymentThroughWalletUseCase
import ir.dorbenor.wallet.presentation.viewModel.WalletViewModel
import androidx.compose.ui.semantics.getOrNull
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import ir.dorbenor.home.data.datasource.banner.BannerApi
import ir.dorbenor.eventLog
import ir.dorbenor.semanticsNodes
import ir.dorbenor.texts
import ir.dorbenor.home.data.datasource.banner.BannerRemoteDataSourceImpl
import ir.dorbenor.home.data.repository.BannerRepositoryImpl
import ir.dorbenor.home.domain.usecase.banner.BannerUseCase
import ir.dorbenor.home.presentation.viewmodel.BannerViewModel
import ir.dorbenor.assist.data.dataSource.remote.CarAssistApi
import ir.dorbenor.assist.data.dataSource.remote.CarAssistRemoteDataSourceImpl
import ir.dorbenor.assist.data.repository.CarAssistRepositoryImpl
import ir.dorbenor.assist.data.model.CarAssistDto
import ir.dorbenor.assist.data.model.CarPriceDataDto
import ir.dorbenor.assist.data.model.CarServiceDataDto
import ir.dorbenor.assist.data.model.FuelTrackerDataDto
import ir.dorbenor.assist.data.model.MileageDataDto
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ir.dorbenor.assist.domain.usecase.GetCarAssistUseCase
import ir.dorbenor.assist.presentation.mapper.CarAssistMapper
import ir.dorbenor.assist.presentation.mapper.CarAssistResponseMapper
import ir.dorbenor.assist.presentation.viewmodel.CarAssistViewModel
import ir.dorbenor.debtsShortcut.data.remote.DebtsShortcutApi
import ir.dorbenor.debtsShortcut.data.remote.DebtsShortcutRemoteDataSourceImpl
import ir.dorbenor.debtsShortcut.data.repository.DebtsShortcutRepositoryImpl
import ir.dorbenor.debtsShortcut.presentation.viewmodel.DebtsShortcutViewModel
import androidx.navigation.NavHostController
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import androidx.test.core.app.ApplicationProvider
import coil.size.Size
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.data.datasource.profile.ProfileApi
import ir.dorbenor.core.data.datasource.profile.ProfileRemoteDataSourceImpl
import ir.dorbenor.core.data.mapper.CityResponseMapper
import ir.dorbenor.core.data.mapper.ProfileResponseMapper
import ir.dorbenor.core.data.mapper.autoPayInformation.AutoPayHintDialogFreewayMapper
import ir.dorbenor.core.data.mapper.autoPayInformation.AutoPayHintDialogMapper
import ir.dorbenor.core.data.mapper.autoPayInformation.AutoPayHintDialogTehranMapper
import ir.dorbenor.core.data.mapper.autoPayInformation.AutoPayInformationMapper
import ir.dorbenor.core.data.mapper.autoPayInformation.AutoPayInsufficientBalanceDialogMapper
import ir.dorbenor.core.data.mapper.autoPayInformation.AutoPayNotEnabledDialogMapper
import ir.dorbenor.core.data.repository.CarRepositoryImpl
import ir.dorbenor.core.data.repository.ProfileRepositoryImpl
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.home.data.datasource.autopay.AutoPayApi
import ir.dorbenor.home.data.datasource.autopay.AutoPayRemoteDataSourceImpl
import ir.dorbenor.home.data.datasource.carbox.CarBoxApi
import ir.dorbenor.home.data.datasource.carbox.CarBoxRemoteDataSourceImpl
import ir.dorbenor.home.data.datasource.home.remote.HomeApi
import ir.dorbenor.home.data.datasource.home.remote.HomeRemoteDataSourceImpl
import ir.dorbenor.home.data.datasource.homeStructure.HomeStructureApi
import ir.dorbenor.home.data.datasource.homeStructure.HomeStructureRemoteDataSourceImpl
import ir.dorbenor.home.data.datasource.rateApp.RateAppLocalDataSourceImpl
import ir.dorbenor.home.data.repository.AutoPayRepositoryImpl
import ir.dorbenor.home.data.repository.CarBoxRepositoryImpl
import ir.dorbenor.home.data.repository.HomeRepositoryImpl
import ir.dorbenor.home.data.repository.HomeStructureRepositoryImpl
import ir.dorbenor.home.data.repository.RateAppRepositoryImpl
import ir.dorbenor.home.domain.usecase.carbox.CarBoxUseCase
import ir.dorbenor.home.domain.usecase.dialog.FetchDialogUseCase
import ir.dorbenor.home.domain.usecase.dialog.UpdateDialogStatusUseCase
import ir.dorbenor.home.domain.usecase.homeStructure.HomeStructureUseCase
import ir.dorbenor.home.presentation.model.HomeStructureItem
import ir.dorbenor.home.presentation.screen.HomeScreen
import ir.dorbenor.home.presentation.viewmodel.HomeAction
import ir.dorbenor.home.presentation.viewmodel.sendAction
import ir.dorbenor.home.presentation.viewmodel.HomeContract
import kotlinx.coroutines.flow.update
import ir.dorbenor.home.presentation.viewmodel.HomeViewModel
import ir.dorbenor.home.presentation.viewmodel.fetchHomeStructure
import ir.dorbenor.home.presentation.viewmodel.handleDeleteLicenseButtonPressed
import ir.dorbenor.home.presentation.viewmodel.model.HomeSheetType
import ir.dorbenor.home.domain.entity.carBox.CarData
import kotlinx.coroutines.flow.first
import ir.dorbenor.home.presentation.viewmodel.onAutoPayItemSwitchPress
import com.google.firebase.analytics.FirebaseAnalytics
import com.webengage.sdk.android.WebEngage
import ir.dorbenor.framework.logging.data.EventLogRepositoryImpl
import ir.dorbenor.framework.logging.data.util.logger.lib.SentryLogger
import ir.dorbenor.framework.logging.data.util.logger.lib.WebEngageLogger
import ir.dorbenor.service.analytics.AnalyticsServiceWrapper
import ir.dorbenor.service.analytics.CustomAppMetricaService
import ir.dorbenor.service.analytics.CustomFirebaseAnalyticsService
import ir.dorbenor.service.analytics.CustomMetrixService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Home through HomeScreen with its HomeViewModel joined as the Hilt component joins it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomeScreenTest : BackendTest<HomeBackend>(HomeBackend(), null) {
    /**
     * Runs after each test and disposes the compositions it made.
     */
    @After
    fun disposeScreens() = disposeCompositions()

    /** Firebase's stand-in: what the analytics wrapper that the component builds logs. */
    private val analytics = FirebaseAnalytics()

    /**
     * Builds a new HomeViewModel with every dependency made by hand over the backend. The
     * analytics wrapper gets this file's FirebaseAnalytics, so logged events can be read back.
     * savedState carries the route arguments that the deep-link test sets, and events lets a test
     * pass a logger of its own. Each call makes a new DataStoreManager over the application
     * context and a new car repository from the backend.
     */
    private fun viewModel(savedState: SavedStateHandle = SavedStateHandle(), events: EventLogRepositoryImpl = eventLog()): HomeViewModel {
        val dataStore = DataStoreManager(ApplicationProvider.getApplicationContext())
        // One HomeRepositoryImpl serves the view model and both dialog use cases, so home data and
        // the dialog calls go through the same remote data source.
        val home = HomeRepositoryImpl(HomeRemoteDataSourceImpl(backend.apiRunner, backend.retrofit.create(HomeApi::class.java)))
        return HomeViewModel(
            home,
            backend.carRepository(),
            backend.appRepository(events),
            AutoPayRepositoryImpl(AutoPayRemoteDataSourceImpl(backend.retrofit.create(AutoPayApi::class.java), backend.apiRunner),
                AutoPayInformationMapper(AutoPayNotEnabledDialogMapper(),
                    AutoPayHintDialogMapper(AutoPayHintDialogFreewayMapper(), AutoPayHintDialogTehranMapper()),
                    AutoPayInsufficientBalanceDialogMapper())),
            ProfileRepositoryImpl(ProfileRemoteDataSourceImpl(backend.retrofit.create(ProfileApi::class.java), backend.apiRunner),
                ProfileResponseMapper(CityResponseMapper()), Dispatchers.IO),
            RateAppRepositoryImpl(RateAppLocalDataSourceImpl(dataStore, backend.apiRunner), Dispatchers.IO),
            FetchDialogUseCase(home),
            UpdateDialogStatusUseCase(home),
            Size.Companion,
            showAlert,
            AnalyticsServiceWrapper(CustomMetrixService(), CustomFirebaseAnalyticsService().also { it.analytics = analytics }, CustomAppMetricaService()),
            savedState,
            events,
            CarBoxUseCase(CarBoxRepositoryImpl(CarBoxRemoteDataSourceImpl(backend.retrofit.create(CarBoxApi::class.java), backend.exceptionMapper))),
            HomeStructureUseCase(HomeStructureRepositoryImpl(
                HomeStructureRemoteDataSourceImpl(backend.retrofit.create(HomeStructureApi::class.java), backend.exceptionMapper))),
            Dispatchers.IO,
        )
    }

    /** Home composed with its real view model; its sections' view models built as the component builds them. */
    private fun showHome(model: HomeViewModel, owner: TestOwner, routes: MutableList<String>, webViews: MutableList<String>,
                         navController: NavHostController): Activity {
        // A bare Activity is enough: the screen gets its lifecycle, saved state and view-model
        // store from owner, through the ComposeView below.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Home's banner sections get their view model with hiltViewModel(): it is built here as the component builds it.
        ViewModelProvider(owner.viewModelStore, object : ViewModelProvider.Factory {
            // The factory ignores modelClass and always builds a BannerViewModel. The cast holds
            // because it is only asked for that class. The get call at the end creates the model
            // at once, so it is in owner's store before the screen looks it up.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = BannerViewModel(
                BannerUseCase(BannerRepositoryImpl(BannerRemoteDataSourceImpl(backend.retrofit.create(BannerApi::class.java), backend.exceptionMapper))),
                eventLog()) as T
        })[BannerViewModel::class.java]
        // So does its car-debt section (the shortcut box).
        ViewModelProvider(owner.viewModelStore, object : ViewModelProvider.Factory {
            // The same pattern as for the banner: the get builds the model now, stored under
            // DebtsShortcutViewModel's class.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = DebtsShortcutViewModel(
                DebtsShortcutRepositoryImpl(DebtsShortcutRemoteDataSourceImpl(backend.retrofit.create(DebtsShortcutApi::class.java)))) as T
        })[DebtsShortcutViewModel::class.java]
        // And its car-status section (the assistant strip), through a Moshi that reads the card subtypes by their "type".
        val assistRetrofit = Retrofit.Builder().baseUrl(backend.stub.url()).callFactory(backend.retrofit.callFactory())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(PolymorphicJsonAdapterFactory.of(CarAssistDto::class.java, "type")
                .withSubtype(MileageDataDto::class.java, "MILEAGE").withSubtype(CarPriceDataDto::class.java, "CAR_PRICE")
                .withSubtype(FuelTrackerDataDto::class.java, "FUEL_TRACKER").withSubtype(CarServiceDataDto::class.java, "CAR_SERVICE"))
                .add(KotlinJsonAdapterFactory()).build())).build()
        // The assistant view model takes model.carRepository, the home view model's own instance,
        // so both read and update the same cars.
        ViewModelProvider(owner.viewModelStore, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = CarAssistViewModel(
                GetCarAssistUseCase(CarAssistRepositoryImpl(CarAssistRemoteDataSourceImpl(assistRetrofit.create(CarAssistApi::class.java))),
                    { CarAssistResponseMapper(CarAssistMapper()) }),
                eventLog(), model.carRepository, Dispatchers.IO) as T
        })[CarAssistViewModel::class.java]
        // And its wallet sheet.
        val wallet = WalletRemoteDataSourceImpl(backend.retrofit.create(WalletApi::class.java), backend.apiRunner)
        // The wallet view model shares the home view model's profileRepository; one remote data
        // source backs two WalletRepositoryImpl instances, one for the bank use case and one for
        // the wallet use case.
        ViewModelProvider(owner.viewModelStore, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = WalletViewModel(model.profileRepository,
                PaymentThroughBankUseCase(WalletRepositoryImpl(wallet)), PaymentThroughWalletUseCase(WalletRepositoryImpl(wallet)),
                Dispatchers.IO, DataResultMapper(), showAlert, eventLog()) as T
        })[WalletViewModel::class.java]
        // Home's own navigation (to a route it names itself) goes through the app's nav graph.
        navController.navigatorProvider.addNavigator(ComposeNavigator())
        // The graph starts at Splash and is filled by DorbenorAppNavGraph with do-nothing
        // callbacks. Home's own navigate calls therefore reach real routes, which the tests read
        // back from currentDestination, such as CarServiceHomeScreen and MissionOnBoardingScreen.
        navController.graph = navController.createGraph(startDestination = "Splash") {
            DorbenorAppNavGraph({}, {}, {}, { _, _ -> }, { _, _ -> }, navController, {}, { _, _ -> })(this)
        }
        // The view-tree owners are set before setContent because ComposeView needs a lifecycle
        // owner when it starts composing. The back-pressed dispatcher comes from owner, so
        // owner.onBackPressedDispatcher reaches the screen's back handling.
        activity.setContentView(ComposeView(activity).apply {
            setViewTreeLifecycleOwner(owner)
            setViewTreeSavedStateRegistryOwner(owner)
            setViewTreeViewModelStoreOwner(owner)
            setContent {
                CompositionLocalProvider(LocalOnBackPressedDispatcherOwner provides owner) {
                    // Route callbacks add to routes, the web-view callback keeps only the address,
                    // and the remaining callbacks do nothing.
                    HomeScreen(model, navController, null, null, { routes += it }, { address, _ -> webViews += address }, {}, {})
                }
            }
        })
        return activity
    }

    @Test
    fun screenLoadsTheCarBoxMenuDebtChipsAndAssistantCardsRoutesATileBackClosesTheAddCarSheetTheMileageDialogStoresTheKilometerAndTheFeatureSheetAndWalletPromptShow() {
        // Every object that the test inspects later is made here and passed into showHome, so
        // callbacks and state land where the asserts look.
        val model = viewModel()
        val routes = mutableListOf<String>()
        val webViews = mutableListOf<String>()
        val owner = TestOwner()
        val navController = NavHostController(ApplicationProvider.getApplicationContext())
        val activity = showHome(model, owner, routes, webViews, navController)
        // The wait covers both the current car's content and the drawer menu, because later steps
        // use each.
        awaitMain { model.state.value.homeContentData.homeContentItems.containsKey(backend.carId) &&
            model.state.value.drawerMenu.drawerItems is UiState.Success }
        val items = model.state.value.homeContentData.homeContentItems
        // Content is keyed by car id, and -1, the add-new item, must be the last key; the keys'
        // text is the failure message.
        assertTrue(items.keys.toString(), items.containsKey(backend.carId) && items.keys.last() == -1)
        assertFalse(model.state.value.homeContentData.carBoxLoading)
        // Home shows the user's car in the car box and the tiles of the stand-in's home structure.
        awaitMain { texts(activity.window.decorView).containsAll(listOf("12 ب 345", "خلافی")) }
        // The assertion repeats the wait's condition with the window's texts as its message, so a
        // failure shows what was on screen; later asserts follow the same pattern.
        assertTrue(texts(activity.window.decorView).toString(), texts(activity.window.decorView).containsAll(listOf("12 ب 345", "خلافی")))
        // The car-debt section shows the selected car's debt chips from the stand-in, each with its unpaid count.
        val chips = listOf("عوارض آزادراهی", "طرح ترافیک تهران", "خلافی خودرو", "عوارض سالیانه")
        awaitMain { texts(activity.window.decorView).containsAll(chips) }
        assertTrue(texts(activity.window.decorView).toString(), texts(activity.window.decorView).containsAll(chips))
        // Each of the four chips has one text ending with the unpaid-count suffix, so exactly four
        // such texts are expected.
        assertEquals(4, texts(activity.window.decorView).count { it.endsWith("مورد پرداخت نشده") })
        // The car-status section shows the assistant's cards for that car.
        val cards = listOf("قیمت خودرو", "آخرین سرویس", "آخرین سوخت‌گیری", "کارکرد")
        awaitMain { texts(activity.window.decorView).containsAll(cards) }
        assertTrue(texts(activity.window.decorView).toString(), texts(activity.window.decorView).containsAll(cards))

        // The server's dialog message shows over Home; its button goes to its route and marks it seen.
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = ShadowDialog.getLatestDialog()
        assertTrue("با ثبت کارکرد خودرو، یادآوری سرویس‌ها دقیق‌تر می‌شود." in texts(message.window!!.decorView))
        awaitMain { click(message.window!!.decorView, "ثبت کارکرد") }
        // Being seen is checked on the backend: after the button, a direct GET of the dialog
        // endpoint must fail. The destination is checked right after.
        awaitMain { !message.isShowing && runCatching { backend.get("app/v2/dialog-message") }.isFailure }
        assertEquals("CarServiceHomeScreen", navController.currentDestination?.route)
        assertTrue(runCatching { backend.get("app/v2/dialog-message") }.isFailure)

        // A page tile from the server structure is routed through the screen's callback.
        runBlocking { model.fetchHomeStructure(backend.carId) }
        val tiles = model.state.value.homeContentData.homeContentItems[backend.carId]!!.structureItems
            .filterIsInstance<HomeStructureItem.Tiles>().flatMap { it.value }
        // first() fails the test when no tile has routeType Page.
        val page = tiles.first { it.routeType == "Page" }
        model.event(HomeContract.Event.OnHomeTileClicked(page))
        awaitMain { routes.isNotEmpty() }
        // The callback gets routeTarget with routeParameters appended, or routeTarget alone when
        // the parameters are null.
        assertEquals(listOf(page.routeTarget + (page.routeParameters ?: "")), routes)
        // The "more" tile opens the tile-list sheet; a tile in it routes as a Home tile does.
        awaitMain { click(activity.window.decorView, "بیشتر") }
        awaitMain { click(activity.window.decorView, "سوخت") }
        // A second route means exactly one more, from the sheet's tile, after the Page tile's
        // route.
        awaitMain { routes.size == 2 }
        assertEquals("FuelTrackerListScreen", routes.last())

        // The sheet is opened on the view model, and the main looper is idled a few times with
        // short sleeps so the sheet is composed before it is clicked.
        model.setAddUpdateCarSheetVisibilityTo(true)
        repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        // "ثبت" with no plate asks for it.
        awaitMain { click(activity.window.decorView, "ثبت") }
        awaitMain { "پلاک را وارد کنید!" in texts(activity.window.decorView) }
        assertTrue("پلاک را وارد کنید!" in texts(activity.window.decorView))
        // Back goes through owner's dispatcher, the one given to the composition, and must clear
        // the sheet's flag in state.
        owner.onBackPressedDispatcher.onBackPressed()
        awaitMain { !model.state.value.homeSheetsState.isAddUpdateCarSheetVisible }
        assertFalse(model.state.value.homeSheetsState.isAddUpdateCarSheetVisible)

        // Deleting the only car from the car switcher shows the last-car warning, not the delete sheet.
        awaitMain { click(activity.window.decorView, "12 ب 345") }
        awaitMain { click(activity.window.decorView, "حذف") }
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        val warning = ShadowDialog.getLatestDialog()
        assertTrue(texts(warning.window!!.decorView).any { it.startsWith("حذف تنها پلاک") })
        assertEquals(HomeSheetType.CAR_SELECTION, model.state.value.mainSheetType)
        awaitMain { click(warning.window!!.decorView, "بستن") }
        awaitMain { !warning.isShowing }
        // The switcher is closed on the view model, so the next clicks land on Home itself.
        model.hideMainBottomSheet()

        // The mileage card of the car-status section opens its dialog.
        awaitMain { click(activity.window.decorView, "کارکرد") }
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        // The input keeps digits only; confirm sends the kilometer through the car update to the server.
        val input = semanticsNodes(dialog.window!!.decorView).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        input.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("12a345"))
        awaitMain { semanticsNodes(dialog.window!!.decorView).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "12345" } }
        awaitMain { click(dialog.window!!.decorView, "ثبت") }
        // The kilometer is read from the home view model's car repository, cast to
        // CarRepositoryImpl to reach carsInfoFlow.
        awaitMain { (model.carRepository as CarRepositoryImpl).carsInfoFlow.value.first?.kilometer == 12345 }
        assertEquals(12345, (model.carRepository as CarRepositoryImpl).carsInfoFlow.value.first?.kilometer)
        // Checked right after the kilometer arrives: confirming must also have closed the dialog.
        assertFalse(dialog.isShowing)
        // The mileage card shows the car's new kilometer.
        awaitMain { "12,345" in texts(activity.window.decorView) }
        assertTrue("12,345" in texts(activity.window.decorView))

        // The drawer's item opens the feature-availability sheet with the server's features. The drawer's sections are
        // a lazy list: its account section is scrolled to first.
        awaitMain { model.state.value.featureAvailability is DataResult.Success }
        // Parents of the node holding the account section's text are walked up to the first one
        // that can scroll to an index, and that list is scrolled to index 2.
        generateSequence(semanticsNodes(laidOut(activity.window.decorView)).first { "سوابق پرداخت و استعلام" in texts(it) }) { it.parent }
            .first { it.config.contains(SemanticsActions.ScrollToIndex) }.config[SemanticsActions.ScrollToIndex].action!!.invoke(2)
        awaitMain { click(activity.window.decorView, "امکانات فعال") }
        awaitMain { texts(activity.window.decorView).containsAll(listOf("freewayAutoPay", "sendLogsToSentry")) }
        assertEquals(HomeSheetType.FEATURE_AVAILABILITY, model.state.value.mainSheetType)
        // A row's switch changes the app's features: freeway auto-pay (the fourth row) off.
        val rows = semanticsNodes(activity.window.decorView).filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.takeLast(10)
        rows[3].config[SemanticsActions.OnClick].action!!.invoke()
        // The change is waited for in the app repository's flow and then asserted in Home's state,
        // so it must have reached both.
        awaitMain { (model.appRepository.featureAvailabilityFlow.value as? DataResult.Success)?.value?.freewayAutoPay == false }
        assertEquals(false, (model.state.value.featureAvailability as DataResult.Success).value.freewayAutoPay)
        // Its button opens the bug-report (contact-us) sheet in its place.
        awaitMain { click(activity.window.decorView, "گزارش خطا یا پیشنهاد") }
        // Checked with no wait: the click must change mainSheetType at once.
        assertEquals(HomeSheetType.CONTACT_US, model.state.value.mainSheetType)
        model.hideMainBottomSheet()

        // The drawer's Dialog item shows its title and description.
        awaitMain { click(activity.window.decorView, "قوانین و مقررات") }
        // The latest dialog must be the rules dialog, shown with its description text, and the
        // close button must hide it.
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        val rules = ShadowDialog.getLatestDialog()
        assertTrue("استفاده از برنامه به معنی پذیرش قوانین و مقررات آن است." in texts(rules.window!!.decorView))
        awaitMain { click(rules.window!!.decorView, "بستن") }
        awaitMain { !rules.isShowing }
        // A bottom-bar item routes as a Home tile does; the missions tile goes to the missions page.
        awaitMain { click(activity.window.decorView, "اعلان‌ها") }
        awaitMain { routes.last() == "Notifications" }
        assertEquals("Notifications", routes.last())
        awaitMain { click(activity.window.decorView, "جزئیات") }
        assertEquals("MissionOnBoardingScreen", navController.currentDestination?.route)

        // Auto-pay turned on from the car box with an empty wallet: confirmed, the charge prompt opens the top-up page.
        awaitMain { click(activity.window.decorView, "فعال‌سازی پرداخت خودکار") }
        // Turning auto-pay on from the car box opens a dialog that has its own switches.
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true }
        val turnOn = ShadowDialog.getLatestDialog()
        // The dialog's freeway switch is logged as the car box's switches are.
        semanticsNodes(turnOn.window!!.decorView).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The toggle is logged into analytics with the new state as a string under "value".
        awaitMain { analytics.loggedEvents.isNotEmpty() }
        assertEquals(listOf("toggle_freeway_auto_pay" to "true"), analytics.loggedEvents.map { it.key to it.value.getString("value") })
        awaitMain { click(turnOn.window!!.decorView, "فعال‌سازی") }
        awaitMain { !turnOn.isShowing }
        // The charge prompt depends on a state flag, so the wait needs both the flag and a shown
        // dialog.
        awaitMain { model.state.value.homeSheetsState.isChargeWalletDialogAfterEnablingAutoPayVisible && ShadowDialog.getLatestDialog()?.isShowing == true }
        val prompt = ShadowDialog.getLatestDialog()
        awaitMain { click(prompt.window!!.decorView, "شارژ کیف پول") }
        awaitMain { webViews.isNotEmpty() }
        // The prompt's button passes the top-up address to the web-view callback instead of
        // navigating.
        assertEquals(listOf("https://app.example/user/topup"), webViews)
        // Opening the prompt sets isWalletDialogShownOnce, which the next step relies on.
        assertTrue(model.state.value.homeSheetsState.isWalletDialogShownOnce)
        // Once shown, the flag set again shows it no more.
        model._mutableState.update { it.copy(homeSheetsState = it.homeSheetsState.copy(isChargeWalletDialogAfterEnablingAutoPayVisible = true)) }
        repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // A switch turned on with an empty wallet asks for a charge; the dialog's button opens the wallet sheet.
        semanticsNodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The switch is logged through the analytics wrapper.
        assertEquals(listOf("toggle_freeway_auto_pay" to "true", "toggle_tehran_auto_pay" to "true"), analytics.loggedEvents.map { it.key to it.value.getString("value") })
        // Before clicking, the wait checks that the latest dialog is shown and is the charge
        // prompt, found by its button text. The event log before it keeps the dialog's freeway
        // event first and this switch's tehran event after it.
        awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true && "شارژ کیف پول" in texts(ShadowDialog.getLatestDialog().window!!.decorView) }
        awaitMain { click(ShadowDialog.getLatestDialog().window!!.decorView, "شارژ کیف پول") }
        // The wallet sheet is found by its balance line's prefix, then mainSheetType must be
        // WALLET.
        awaitMain { texts(activity.window.decorView).any { it.startsWith("موجودی: ") } }
        assertEquals(HomeSheetType.WALLET, model.state.value.mainSheetType)
    }

    @Test
    fun openingHomeKeepsTheSignedInUserOfTheAnalytics() {
        // A user is logged in to WebEngage before Home is built with a logger chain ending in
        // WebEngageLogger; opening Home must keep that user id.
        WebEngage.get().user().login("101")
        val model = viewModel(events = SentryLogger().let { EventLogRepositoryImpl(it, it, it, it, WebEngageLogger()) })
        // A loaded drawer serves as the sign that Home's startup work has run before the user id
        // is read.
        awaitMain { model.state.value.drawerMenu.drawerItems is UiState.Success }
        assertEquals("101", WebEngage.get().user().userId)
    }

    @Test
    fun autoPaySwitchStoresAKnownSettingAndRefusesAnUnknownOne() = runBlocking {
        val model = viewModel()
        awaitMain { model.state.value.homeContentData.homeContentItems.containsKey(backend.carId) }
        // freeway() reads state again on every call, so it shows the latest settings of the
        // backend car.
        fun freeway() = model.state.value.homeContentData.homeContentItems[backend.carId]!!.carData.carSettings
            .first { it.key == "automatic_freeway_payment" }.enabled
        assertFalse(freeway())

        model.onAutoPayItemSwitchPress(backend.carId, "automatic_freeway_payment", true)
        awaitMain { freeway() }
        assertTrue(freeway())
        // Loading must have ended once the switch is stored.
        assertFalse(model.state.value.homeContentData.generalLoading)

        // The server refuses an unknown key: loading ends and the settings stay as they were.
        model.onAutoPayItemSwitchPress(backend.carId, "no_such_setting", true)
        // Checked right after the call with no wait, so the refused request must have ended
        // loading by the time the call returns.
        assertFalse(model.state.value.homeContentData.generalLoading)
        assertTrue(freeway())

        // With no car there is nothing to ask the server, and no loading is left on.
        model.onAutoPayItemSwitchPress(null, "automatic_freeway_payment", false)
        // A null car id must leave generalLoading false, with no request.
        assertFalse(model.state.value.homeContentData.generalLoading)
    }

    @Test
    fun addedCarJoinsTheCarBoxAndDeletingAsksForASheetUnlessItIsTheLastCar() = runBlocking {
        val model = viewModel()
        awaitMain { model.state.value.homeContentData.homeContentItems.containsKey(backend.carId) }
        // The first car's box data is kept, to try the delete again after a second car is added.
        val only = model.state.value.homeContentData.homeContentItems[backend.carId]!!.carData.carBoxData
        // One car and the add-new item: deleting it shows the last-car warning instead of the sheet.
        model.handleDeleteLicenseButtonPressed(only)
        assertTrue(model.state.value.homeSheetsState.isDeleteLastCarWarningDialogVisible)
        assertEquals(null, model.state.value.mainSheetType)

        // A plate the user has already is refused: the server's message is shown and the sheet stays.
        model.setAddUpdateCarSheetVisibilityTo(true)
        model.addCar(CarData(license = backend.license))
        awaitMain { alerts.itemsFlow.value.isNotEmpty() }
        assertTrue(alerts.itemsFlow.value.toString(), alerts.itemsFlow.value.any { it.message == "این پلاک قبلا ثبت شده است." })
        assertTrue(model.state.value.homeSheetsState.isAddUpdateCarSheetVisible)

        model.addCar(CarData(license = "55ج66677"))
        // Three keys means two cars plus the add-new item; a successful add also closes the sheet.
        awaitMain { model.state.value.homeContentData.homeContentItems.size == 3 }
        assertFalse(model.state.value.homeSheetsState.isAddUpdateCarSheetVisible)
        model.handleDeleteLicenseButtonPressed(only)
        assertEquals(HomeSheetType.DELETE_CAR, model.state.value.mainSheetType)
        // With two cars the delete sheet is set, and ShowMainBottomSheet must be the first effect
        // read from the effect flow.
        assertEquals(HomeContract.Effect.ShowMainBottomSheet, model.effect.first())
    }

    @Test
    fun carBoxStartsOnTheStoredCarAndDeletingItShowsTheCarLeft() {
        // A second car is added and stored as current before the view model exists, so Home must
        // start on it.
        val second = backend.addCar("221045622")
        runBlocking { backend.carRepository().storeCurrentCarId(second) }
        val model = viewModel()
        val activity = showHome(model, TestOwner(), mutableListOf(), mutableListOf(), NavHostController(ApplicationProvider.getApplicationContext()))
        awaitMain { model.state.value.homeContentData.currentCar?.carBoxData?.id == second }
        // The keys keep the backend's order with -1 last, and forcedCurrentPage 1 is the stored
        // car's index in that order.
        assertEquals(listOf(backend.carId, second, -1), model.state.value.homeContentData.homeContentItems.keys.toList())
        assertEquals(1, model.state.value.homeContentData.forcedCurrentPage)

        // Deleted from the car switcher (its row is the last), it gives its place to the car left: shown, current, stored.
        val pressLastDelete = { semanticsNodes(laidOut(activity.window.decorView)).lastOrNull { "حذف" in texts(it) }
            ?.let { it.config[SemanticsActions.OnClick].action!!.invoke() } != null }
        // pressLastDelete clicks the last node whose texts include the delete label, the second
        // car's switcher row, and returns false while there is none, so the wait retries it.
        awaitMain { click(activity.window.decorView, "22 د 456") }
        // The switcher's rows and the delete sheet read the plate as its parts, not as the stored code.
        awaitMain { "22 د 456 ایران 22" in texts(activity.window.decorView) && pressLastDelete() }
        // The second press hits the confirmation sheet's delete, again the last such node; the
        // sheet's question shows the plate split into its parts.
        awaitMain { "خودروی با پلاک 22 د 456 ایران 22 حذف شود؟" in texts(activity.window.decorView) && pressLastDelete() }
        // The wait needs both the remaining car's plate on screen and the backend's DataStore
        // holding that car's id as current.
        awaitMain { "12 ب 345" in texts(activity.window.decorView) && runBlocking { backend.dataStore.currentCarId.first() } == backend.carId }
        assertTrue(texts(activity.window.decorView).toString(), "12 ب 345" in texts(activity.window.decorView))
        assertEquals(backend.carId, model.state.value.homeContentData.currentCar?.carBoxData?.id)
        assertEquals(backend.carId, runBlocking { backend.dataStore.currentCarId.first() })
        // Home leaves the window, so no late answer asks the next test's screen for a frame.
        activity.setContentView(View(activity))
        // Idling after the content is swapped runs pending main-thread work against the empty view
        // before the test ends.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun paymentAndReferralDeepLinksOpenTheRateDialogAndTheReferralSheet() {
        // The first-payment flag is reset to false, so this success counts as the first payment
        // and raises the rate dialog.
        runBlocking { RateAppRepositoryImpl(RateAppLocalDataSourceImpl(DataStoreManager(ApplicationProvider.getApplicationContext()),
            backend.apiRunner), Dispatchers.IO).setFirstPaymentSuccess(false) }
        // A successful payment with a referral argument of 1 opens both the rate dialog and the
        // introduction-to-friends sheet.
        val paid = viewModel(SavedStateHandle(mapOf("paymentResult" to "success", "introductionFriends" to "1")))
        awaitMain { paid.state.value.homeSheetsState.isRateStoreDialogVisible && paid.state.value.mainSheetType != null }
        assertTrue(paid.state.value.homeSheetsState.isRateStoreDialogVisible)
        assertEquals(HomeSheetType.INTRODUCTION_TO_FRIENDS, paid.state.value.mainSheetType)

        // A failed payment and a blank referral argument open neither; nor do the route's own placeholders, as the app
        // navigates to Home by its route pattern.
        val failed = viewModel(SavedStateHandle(mapOf("paymentResult" to "failed", "introductionFriends" to " ")))
        // The literal placeholders {paymentResult} and {introductionFriends} must be treated as
        // absent arguments.
        val pattern = viewModel(SavedStateHandle(mapOf("paymentResult" to "{paymentResult}", "introductionFriends" to "{introductionFriends}")))
        // Both view models are awaited until their drawers load, then checked for neither the
        // dialog nor a sheet.
        awaitMain { failed.state.value.drawerMenu.drawerItems is UiState.Success && pattern.state.value.drawerMenu.drawerItems is UiState.Success }
        for (model in listOf(failed, pattern)) {
            assertFalse(model.state.value.homeSheetsState.isRateStoreDialogVisible)
            assertEquals(null, model.state.value.mainSheetType)
        }
    }

    /**
     * Lays the view out, then gathers the texts of every semantics node under it into one flat
     * list.
     */
    private fun texts(view: View): List<String> = semanticsNodes(laidOut(view)).flatMap { texts(it) }

    /** Lays the view's Compose roots out, as a frame would: a lazy list (the drawer's sections) composes its rows then. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun laidOut(view: View): View = view.also {
        // Recurses through child views until it meets Compose roots, which it measures and lays
        // out; other views are passed over.
        if (it is RootForTest) it.measureAndLayoutForTest() else if (it is ViewGroup) (0 until it.childCount).forEach { i -> laidOut(it.getChildAt(i)) }
    }

    /** Presses the clickable node showing exactly this text; false while there is none. */
    private fun click(view: View, text: String): Boolean = semanticsNodes(laidOut(view)).firstOrNull { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    }?.let { it.config[SemanticsActions.OnClick].action!!.invoke() } != null

}
