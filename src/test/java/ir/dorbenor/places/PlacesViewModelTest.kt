/*
 * Tests view models of the magazine, market view, gas station, car wash and mission features under
 * Robolectric. Each is built by hand on real use cases and repositories against the test backend.
 * A view model starts work on creation or on an event, and awaitMain runs the main looper until
 * its state or an effect shows the result. Effects are collected by a coroutine on
 * Dispatchers.Main, launched before the event that sends them so none is missed. Preferences go
 * through a DataStore on the application context, which tearDown clears while also shutting down
 * the backend.
 */
package ir.dorbenor.places

import android.os.Looper
import dagger.Lazy
import com.webengage.sdk.android.WebEngage
import ir.dorbenor.app.presentation.AlertHandler
import ir.dorbenor.awaitMain
import ir.dorbenor.carwash.data.dataSource.remote.CarWashApi
import ir.dorbenor.carwash.data.dataSource.remote.CarWashRemoteDataSourceImpl
import ir.dorbenor.carwash.data.repository.CarWashRepositoryImpl
import ir.dorbenor.carwash.domain.usecase.GetCarWashDetailUseCase
import ir.dorbenor.carwash.presentation.mapper.CarWashMapper
import ir.dorbenor.carwash.presentation.viewmodel.CarWashDetailContract
import ir.dorbenor.carwash.presentation.viewmodel.CarWashDetailViewModel
import ir.dorbenor.eventLog
import ir.dorbenor.missionOnboarding.data.dataSource.remote.MissionApi
import ir.dorbenor.missionOnboarding.data.dataSource.remote.MissionRemoteDataSourceImpl
import ir.dorbenor.missionOnboarding.data.repository.MissionRepositoryImpl
import ir.dorbenor.missionOnboarding.domain.usecase.ClaimUseCase
import ir.dorbenor.missionOnboarding.domain.usecase.GetOnBoardingMissionUseCase
import ir.dorbenor.missionOnboarding.presentation.mapper.ButtonMapper
import ir.dorbenor.missionOnboarding.presentation.mapper.ClaimMapper
import ir.dorbenor.missionOnboarding.presentation.mapper.MissionMapper
import ir.dorbenor.missionOnboarding.presentation.model.MissionDoingUiModel
import ir.dorbenor.missionOnboarding.presentation.viewmodel.MissionViewModel
import androidx.test.core.app.ApplicationProvider
import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.data.datastore.DataStoreRepositoryImpl
import ir.dorbenor.core.presentation.util.MoshiConvertor
import ir.dorbenor.gasstation.data.dataSource.remote.GasStationApi
import ir.dorbenor.gasstation.data.dataSource.remote.GasStationRemoteDataSourceImpl
import ir.dorbenor.gasstation.data.repository.GasStationRepositoryImpl
import ir.dorbenor.gasstation.domain.usecase.GetGasStationDetailsUseCase
import ir.dorbenor.gasstation.domain.usecase.GetLiveVotesUseCase
import ir.dorbenor.gasstation.presentation.viewmodel.livereportbox.LiveReportsViewModel
import java.time.Duration
import ir.dorbenor.gasstation.domain.usecase.VoteGasStationUseCase
import ir.dorbenor.gasstation.domain.usecase.cityselection.GetGasStationCitiesUseCase
import ir.dorbenor.gasstation.presentation.viewmodel.stationdetail.GasStationDetailContract
import ir.dorbenor.gasstation.presentation.viewmodel.stationdetail.GasStationDetailViewModel
import ir.dorbenor.gasstation.domain.usecase.cityselection.GetSelectedGasStationCityUseCase
import ir.dorbenor.gasstation.domain.usecase.cityselection.StoreSelectedGasStationCityUseCase
import ir.dorbenor.gasstation.presentation.viewmodel.cityselection.GasStationCitySelectionContract
import ir.dorbenor.gasstation.presentation.viewmodel.cityselection.GasStationCitySelectionViewModel
import ir.dorbenor.core.domain.preferenceskeys.CorePreferencesKeys
import ir.dorbenor.core.domain.repository.AppRepository
import ir.dorbenor.core.domain.usecase.GetLogItemsUseCase
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.framework.logging.data.EventLogRepositoryImpl
import ir.dorbenor.framework.logging.data.util.logger.lib.SentryLogger
import ir.dorbenor.framework.logging.data.util.logger.lib.WebEngageLogger
import ir.dorbenor.gasstation.domain.usecase.intro.CheckIsIntroPageShownUseCase
import ir.dorbenor.gasstation.domain.usecase.intro.StoreIntroPageStatusUseCase
import ir.dorbenor.gasstation.presentation.viewmodel.intropage.GasStationIntroPageContract
import ir.dorbenor.gasstation.presentation.viewmodel.intropage.GasStationIntroPageViewModel
import ir.dorbenor.magazine.data.remote.MagazineApi
import ir.dorbenor.magazine.data.remote.MagazineRemoteDataSourceImpl
import ir.dorbenor.magazine.data.repository.MagazineRepositoryImpl
import ir.dorbenor.magazine.domain.usecase.FetchArticlesUseCase
import ir.dorbenor.magazine.domain.usecase.GetArticleDetailsUseCase
import ir.dorbenor.magazine.presentation.viewmodel.MagazineContract
import ir.dorbenor.magazine.presentation.viewmodel.MagazineViewModel
import ir.dorbenor.magazine.presentation.viewmodel.selectcategories.SelectCategoriesContract
import ir.dorbenor.magazine.presentation.viewmodel.selectcategories.SelectCategoriesViewModel
import ir.dorbenor.marketView.data.dataSource.MarketViewApi
import ir.dorbenor.marketView.data.dataSource.MarketViewRemoteDataSourceImpl
import ir.dorbenor.marketView.data.repository.MarketViewRepositoryImpl
import ir.dorbenor.marketView.domain.usecase.FetchMarketViewUseCase
import ir.dorbenor.marketView.presentation.mapper.MarketViewMapper
import ir.dorbenor.marketView.presentation.viewModel.MarketViewViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The magazine category choice and the market view, through their view models as the Hilt component builds them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlacesViewModelTest {
    /**
     * A new backend for each test, since JUnit makes a new instance for each.
     */
    private val backend = PlacesBackend()

    @After
    fun tearDown() {
        // Clears stored keys such as the chosen city and the intro status, so they do not carry
        // into the next test.
        runBlocking { DataStoreManager(ApplicationProvider.getApplicationContext()).clearPrefs() }
        backend.shutdown()
    }

    /** Runs the main looper, where viewModelScope works, until the condition holds. */
    @Test
    fun confirmedCategoriesAreSubscribedAndClosePage() {
        val api = backend.retrofit.create(MagazineApi::class.java)
        val repository = MagazineRepositoryImpl(api, MagazineRemoteDataSourceImpl(api))
        // A local factory, so a second view model can be built later over the same repository.
        fun viewModel() = SelectCategoriesViewModel(FetchArticlesUseCase(repository), FetchArticlesUseCase(repository), GetArticleDetailsUseCase(repository))
        val viewModel = viewModel()
        // The view model loads the categories on creation; waiting on isLoading lets that finish.
        awaitMain { !viewModel.state.value.isLoading }
        assertEquals(3, viewModel.state.value.allCategories.data.size)

        var effect: SelectCategoriesContract.Effect? = null
        // Launched before the clicks, so the effect sent on confirm is not missed.
        CoroutineScope(Dispatchers.Main).launch { effect = viewModel.effect.first() }
        // Clicks toggle: 2 and 3 are selected, while 1 is selected and then deselected, leaving
        // {2, 3}.
        listOf("2", "3", "1", "1").forEach { viewModel.event(SelectCategoriesContract.Event.OnClickCategory(it)) }
        awaitMain { viewModel.state.value.selectedCategoryIds == setOf("2", "3") }
        viewModel.event(SelectCategoriesContract.Event.OnConfirmSelectedCategories)
        awaitMain { effect != null }
        assertEquals(SelectCategoriesContract.Effect.ClosePage, effect)
        // The confirm subscribed 2 and 3 on the server, as the no-argument details call reads
        // back.
        assertEquals(listOf("2", "3"), runBlocking { GetArticleDetailsUseCase(repository)().getOrThrow().data.map { it.id } })

        // A new view model reads the subscriptions on load and starts with them selected.
        val edit = viewModel()
        awaitMain { !edit.state.value.isLoading }
        assertEquals(setOf("2", "3"), edit.state.value.selectedCategoryIds)
    }

    @Test
    fun aUserWhoLeavesTheCategoryChoiceEmptyIsSentThereOnceThenBack() {
        val api = backend.retrofit.create(MagazineApi::class.java)
        val repository = MagazineRepositoryImpl(api, MagazineRemoteDataSourceImpl(api))
        val viewModel = MagazineViewModel(GetArticleDetailsUseCase(repository), FetchArticlesUseCase(repository), Dispatchers.IO)
        val effects = mutableListOf<MagazineContract.Effect>()
        // Collects every effect, not just the first, to check that the two entries give different
        // ones.
        CoroutineScope(Dispatchers.Main).launch { viewModel.effect.collect { effects.add(it) } }
        // The first entry, with no subscriptions, leads to the category choice.
        viewModel.event(MagazineContract.Event.OnEnterScreen)
        awaitMain { effects.size == 1 }
        // The second entry, still with none, closes the page instead of sending the user round
        // again.
        viewModel.event(MagazineContract.Event.OnEnterScreen)
        awaitMain { effects.size == 2 }
        assertEquals(listOf(MagazineContract.Effect.NavigateToScreen("SelectMagazineCategories"), MagazineContract.Effect.ClosePage), effects)
    }

    @Test
    fun theMarketViewLoadsTheModels() {
        val api = backend.retrofit.create(MarketViewApi::class.java)
        val viewModel = MarketViewViewModel(FetchMarketViewUseCase(MarketViewRepositoryImpl(MarketViewRemoteDataSourceImpl(api)), MarketViewMapper()))
        // The backend's market view has two models; loading is false once they arrive.
        awaitMain { viewModel.state.value.marketViewResponse.results.size == 2 }
        assertFalse(viewModel.state.value.loading)
    }

    @Test
    fun theMarketViewStopsLoadingWhenTheFetchFails() {
        // Shut down before the view model exists, so its first fetch fails; the test checks only
        // that loading does not stay on.
        backend.shutdown()
        val api = backend.retrofit.create(MarketViewApi::class.java)
        val viewModel = MarketViewViewModel(FetchMarketViewUseCase(MarketViewRepositoryImpl(MarketViewRemoteDataSourceImpl(api)), MarketViewMapper()))
        awaitMain { !viewModel.state.value.loading }
        assertFalse(viewModel.state.value.loading)
    }

    @Test
    fun theConfirmedGasStationCityIsStoredAndPreselectedNextTime() {
        val api = backend.retrofit.create(GasStationApi::class.java)
        val repository = GasStationRepositoryImpl(GasStationRemoteDataSourceImpl(api), api)
        val prefs = DataStoreRepositoryImpl(DataStoreManager(ApplicationProvider.getApplicationContext()))
        val moshi = MoshiConvertor(backend.moshi)
        // Each view model gets its own event log; only the preferences store is shared, and it
        // carries the confirmed city to the second view model.
        fun viewModel() = GasStationCitySelectionViewModel(GetGasStationCitiesUseCase(repository),
            GetSelectedGasStationCityUseCase(prefs, moshi), StoreSelectedGasStationCityUseCase(prefs, moshi),
            eventLog())

        val first = viewModel()
        awaitMain { first.state.value.cities.size == 2 }
        // With nothing stored, the test expects the Tehran entry to be preselected.
        assertEquals("تهران", first.state.value.selectedCity!!.name)
        var effect: GasStationCitySelectionContract.Effect? = null
        CoroutineScope(Dispatchers.Main).launch { effect = first.effect.first() }
        // Selects the second city and then confirms; both events are sent, in that order, before
        // waiting.
        first.event(GasStationCitySelectionContract.Event.OnSelectCity(first.state.value.cities[1]))
        first.event(GasStationCitySelectionContract.Event.OnConfirmPressed)
        awaitMain { effect != null }
        assertEquals(GasStationCitySelectionContract.Effect.CitySelectionConfirmed, effect)

        val second = viewModel()
        awaitMain { second.state.value.cities.isNotEmpty() }
        // The new view model takes the stored choice, the second city, rather than the default.
        assertEquals("اصفهان", second.state.value.selectedCity!!.name)
    }

    @Test
    fun aCarWashPageLoadsAndOpensTheNavigationApps() {
        val api = backend.retrofit.create(CarWashApi::class.java)
        // Lazy wraps the mapper, so it is built when the use case asks for it.
        val viewModel = CarWashDetailViewModel(GetCarWashDetailUseCase(CarWashRepositoryImpl(CarWashRemoteDataSourceImpl(api), api),
            Lazy { CarWashMapper(ButtonMapper()) }), Dispatchers.IO)
        // Loading starts only when the detail is requested, here for car wash 703.
        viewModel.getCarWashDetail("703")
        awaitMain { !viewModel.state.value.isLoading }
        val carWash = viewModel.state.value.carWash
        assertEquals("کارواش زاینده‌رود", carWash.titleText)

        var effect: CarWashDetailContract.Effect? = null
        CoroutineScope(Dispatchers.Main).launch { effect = viewModel.effect.first() }
        // The event carries the coordinates from the loaded state, and the effect must echo them
        // back.
        viewModel.event(CarWashDetailContract.Event.OnNavigationClicked(carWash.latitude, carWash.longitude))
        awaitMain { effect != null }
        // 32.65 and 51.67 are the loaded car wash's coordinates.
        assertEquals(CarWashDetailContract.Effect.OpenNavigationApps(32.65, 51.67), effect)
    }

    @Test
    fun aReportFromTheStationPageIsAnsweredAndShownOnTheStation() {
        val api = backend.retrofit.create(GasStationApi::class.java)
        val repository = GasStationRepositoryImpl(GasStationRemoteDataSourceImpl(api), api)
        val viewModel = GasStationDetailViewModel(GetGasStationDetailsUseCase(repository), VoteGasStationUseCase(repository), Dispatchers.IO)
        // Station 604 starts with no report, so a vote visibly changes lastReportTime.
        viewModel.getGasStation("604")
        awaitMain { !viewModel.state.value.isLoading }
        val station = viewModel.state.value.gasStation
        assertEquals("بدون گزارش", station.lastReportTime)

        var effect: GasStationDetailContract.Effect? = null
        CoroutineScope(Dispatchers.Main).launch { effect = viewModel.effect.first() }
        // false is the negative answer, after which the station shows 0 percent probability.
        viewModel.vote(station, false)
        // Waits for both the message effect and the refreshed station.
        awaitMain { effect != null && viewModel.state.value.gasStation.lastReportTime != station.lastReportTime }
        assertEquals("گزارش شما ثبت شد. ممنون!", (effect as GasStationDetailContract.Effect.ShowMessage).snackBar.message)
        assertTrue(viewModel.state.value.gasStation.probabilityText.endsWith("0٪"))
    }

    @Test
    fun theLiveReportsBoxAddsTheLatestReportsOneByOne() {
        val api = backend.retrofit.create(GasStationApi::class.java)
        val repository = GasStationRepositoryImpl(GasStationRemoteDataSourceImpl(api), api)
        // Station 601 is read and voted on first, so the live votes list is expected to hold that
        // vote.
        val station = runBlocking { GetGasStationDetailsUseCase(repository)("601").first().getOrThrow() }
        runBlocking { VoteGasStationUseCase(repository)(station.id, ir.dorbenor.gasstation.data.model.ReportGasStation(true)).first().getOrThrow() }
        val votes = runBlocking { GetLiveVotesUseCase(repository)().first().getOrThrow() }

        val viewModel = LiveReportsViewModel()
        viewModel.setReportList(votes)
        // Advances the main clock by 1600 ms; by then one report has been added.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600))
        assertEquals(votes.take(1), viewModel.state.value.reportsList.toList())
        // 1500 ms more, 3100 in all: a second report has been added, and the test expects it to be
        // votes[0] again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(listOf(votes[0], votes[0]), viewModel.state.value.reportsList.toList())
    }

    @Test
    fun enteringTheGasStationIntroLogsItsItemsStoresItAndGoesOnceToTheCityChoiceWhenNoCityIsSet() {
        // SentryLogger fills four slots and WebEngageLogger the fifth, so the tracked WebEngage
        // events can be read below.
        val events = SentryLogger().let { EventLogRepositoryImpl(it, it, it, it, WebEngageLogger()) }
        val manager = DataStoreManager(ApplicationProvider.getApplicationContext())
        val prefs = DataStoreRepositoryImpl(manager)
        // The page's log items arrive on their own; the tap below waits for them as a user's would.
        var logItemsServed = false
        // Delegates everything to the backend's repository, but flags when getLogItems has
        // answered.
        val app = backend.appRepository(events).let { repo ->
            object : AppRepository by repo {
                override suspend fun getLogItems(apkHash: String?) = repo.getLogItems(apkHash).also { logItemsServed = true }
            }
        }
        val viewModel = GasStationIntroPageViewModel(CheckIsIntroPageShownUseCase(prefs), StoreIntroPageStatusUseCase(prefs),
            GetSelectedGasStationCityUseCase(prefs, MoshiConvertor(backend.moshi)), GetLogItemsUseCase(app), events)
        // Waits for the log items as well as the loading, so the click below has them to log.
        awaitMain { !viewModel.state.value.isLoading && logItemsServed }
        // No city has been stored, so the enter button should lead to the city choice.
        assertFalse(viewModel.state.value.hasSelectedCity)

        val effects = mutableListOf<GasStationIntroPageContract.Effect>()
        CoroutineScope(Dispatchers.Main).launch { viewModel.effect.collect { effects.add(it) } }
        viewModel.event(GasStationIntroPageContract.Event.OnEnterButtonClicked)
        awaitMain { effects.isNotEmpty() }
        // The last Fuel_login event recorded carries page fuel_station and source home.
        assertEquals(mapOf("page" to "fuel_station", "source" to "home"),
            WebEngage.get().analytics().trackedEvents.last { it.key == "Fuel_login" }.value)
        // The click also stored that the intro page has been shown.
        assertTrue(runBlocking { CheckIsIntroPageShownUseCase(prefs)().first() })
        // Another key written to the store, once seen on the main thread, pushes the city choice no second time.
        var written: String? = null
        // Collecting the token on Main lets its arrival show that the store's change has reached
        // the main thread.
        CoroutineScope(Dispatchers.Main).launch { prefs.read(CorePreferencesKeys.fcmToken).collect { written = it } }
        runBlocking { prefs.save(CorePreferencesKeys.fcmToken, "fcm-1") }
        awaitMain { written == "fcm-1" }
        // Exactly one effect: the navigation to city selection with closeAfterSubmit false.
        assertEquals(listOf(GasStationIntroPageContract.Effect.NavigateToDestinationInclusive("GasStationCitySelectionScreen?closeAfterSubmit=false")), effects)
    }

    @Test
    fun theMissionPageListsTheMissionsAndShowsTheClaimsAnswerOrAlertsARefusal() {
        val repository = MissionRepositoryImpl(MissionRemoteDataSourceImpl(backend.retrofit.create(MissionApi::class.java)))
        // Unconfined runs alert work at once on the calling thread, so alerts land in itemsFlow
        // without needing a looper.
        val alerts = AlertHandler(CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined)
        val viewModel = MissionViewModel(GetOnBoardingMissionUseCase(repository, MissionMapper(ButtonMapper())),
            ClaimUseCase(repository, Lazy { ClaimMapper() }), Dispatchers.IO, ShowAlertUseCase(alerts, backend.exceptionMapper))
        awaitMain { !viewModel.state.value.isLoading }
        val remaining = viewModel.state.value.mission.remainingMissions.map { it as MissionDoingUiModel }
        assertEquals(listOf(21, 22, 23, 24, 25, 26), remaining.map { it.id })
        // Mission 22's button targets Profile, the page the screen test opens.
        assertEquals("Profile", remaining[1].doButton.routeTarget)

        // Claiming 21 succeeds and shows the answer dialog with the server's title.
        viewModel.onClaimClicked(21)
        awaitMain { viewModel.state.value.showDialog }
        assertEquals("آفرین!", viewModel.state.value.dialog.title)

        // Mission 23 is not open yet: the server refuses it with 422, which arrives as an alert
        // rather than a dialog.
        viewModel.onClaimClicked(23)
        awaitMain { alerts.itemsFlow.value.isNotEmpty() }
        assertEquals(listOf("این ماموریت هنوز فعال نشده است."), alerts.itemsFlow.value.map { it.message })
    }

    @Test
    fun aFailedMissionFetchStopsLoadingAndAlerts() {
        // With the backend down, the missions fetch made on creation fails; loading must end and
        // an alert must be raised.
        backend.shutdown()
        val repository = MissionRepositoryImpl(MissionRemoteDataSourceImpl(backend.retrofit.create(MissionApi::class.java)))
        val alerts = AlertHandler(CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined)
        val viewModel = MissionViewModel(GetOnBoardingMissionUseCase(repository, MissionMapper(ButtonMapper())),
            ClaimUseCase(repository, Lazy { ClaimMapper() }), Dispatchers.IO, ShowAlertUseCase(alerts, backend.exceptionMapper))
        awaitMain { !viewModel.state.value.isLoading }
        assertFalse(viewModel.state.value.isLoading)
        assertTrue(alerts.itemsFlow.value.isNotEmpty())
    }
}
