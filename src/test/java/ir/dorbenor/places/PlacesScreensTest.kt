/*
 * Composes real screens in a Robolectric activity, backed by view models, use cases and
 * repositories that talk to the test backend, and drives them through the Compose semantics tree
 * as a user would. Each test builds its view model and hands it to show or setContent. It then
 * finds nodes by text, content description or toggle state, clicks them, and polls with waitFor
 * until the screen or the view model's state catches up. nodes reads every window, so dialogs
 * count too. Navigation is seen through the callbacks given to the screens, which record the route
 * in a local variable.
 */
package ir.dorbenor.places

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import ir.dorbenor.BackendTest
import ir.dorbenor.carwash.data.dataSource.remote.CarWashApi
import ir.dorbenor.carwash.data.dataSource.remote.CarWashRemoteDataSourceImpl
import ir.dorbenor.carwash.data.repository.CarWashRepositoryImpl
import ir.dorbenor.carwash.domain.usecase.GetCarWashListUseCase
import ir.dorbenor.carwash.domain.usecase.GetCarWashPageDetailUseCase
import ir.dorbenor.carwash.presentation.mapper.CarWashMapper
import ir.dorbenor.carwash.presentation.mapper.CarWashPageDetailMapper
import ir.dorbenor.carwash.presentation.screen.CarWashScreen
import ir.dorbenor.carwash.presentation.viewmodel.CarWashViewModel
import ir.dorbenor.click
import ir.dorbenor.core.domain.usecase.GetLogItemsUseCase
import ir.dorbenor.disposeCompositions
import ir.dorbenor.eventLog
import ir.dorbenor.missionOnboarding.presentation.mapper.ButtonMapper
import ir.dorbenor.missionOnboarding.data.dataSource.remote.MissionApi
import ir.dorbenor.missionOnboarding.data.dataSource.remote.MissionRemoteDataSourceImpl
import ir.dorbenor.missionOnboarding.data.repository.MissionRepositoryImpl
import ir.dorbenor.missionOnboarding.domain.usecase.ClaimUseCase
import ir.dorbenor.missionOnboarding.domain.usecase.GetOnBoardingMissionUseCase
import ir.dorbenor.missionOnboarding.presentation.mapper.ClaimMapper
import ir.dorbenor.missionOnboarding.presentation.mapper.MissionMapper
import ir.dorbenor.missionOnboarding.presentation.viewmodel.MissionViewModel
import ir.dorbenor.missionOnboarding.presentation.screen.MissionOnBoardingScreen
import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.data.datastore.DataStoreRepositoryImpl
import ir.dorbenor.core.presentation.util.MoshiConvertor
import ir.dorbenor.gasstation.domain.usecase.GetLiveVotesUseCase
import ir.dorbenor.gasstation.domain.usecase.cityselection.GetSelectedGasStationCityUseCase
import ir.dorbenor.gasstation.domain.usecase.cityselection.StoreSelectedGasStationCityUseCase
import ir.dorbenor.gasstation.domain.usecase.stationslist.GetSuperStationsUseCase
import ir.dorbenor.gasstation.presentation.model.cityselection.GasStationCityUiModel
import ir.dorbenor.gasstation.presentation.screen.stationslist.GasStationScreen
import ir.dorbenor.gasstation.presentation.viewmodel.GasStationViewModel
import ir.dorbenor.gasstation.data.dataSource.remote.GasStationApi
import ir.dorbenor.gasstation.data.dataSource.remote.GasStationRemoteDataSourceImpl
import ir.dorbenor.gasstation.data.repository.GasStationRepositoryImpl
import ir.dorbenor.gasstation.domain.usecase.GetGasStationDetailsUseCase
import ir.dorbenor.gasstation.domain.usecase.VoteGasStationUseCase
import ir.dorbenor.gasstation.presentation.screen.stationdetail.GasStationDetailScreen
import ir.dorbenor.gasstation.presentation.viewmodel.stationdetail.GasStationDetailViewModel
import ir.dorbenor.magazine.data.remote.MagazineApi
import ir.dorbenor.magazine.data.remote.MagazineRemoteDataSourceImpl
import ir.dorbenor.magazine.data.repository.MagazineRepositoryImpl
import ir.dorbenor.magazine.domain.usecase.FetchArticlesUseCase
import ir.dorbenor.magazine.domain.usecase.GetArticleDetailsUseCase
import ir.dorbenor.magazine.domain.usecase.LikeArticleUseCase
import ir.dorbenor.magazine.presentation.screen.MagazineScreen
import ir.dorbenor.magazine.presentation.screen.articledetails.ArticlesDetailsScreen
import ir.dorbenor.magazine.presentation.viewmodel.MagazineViewModel
import ir.dorbenor.magazine.presentation.viewmodel.articledetails.ArticleDetailsViewModel
import ir.dorbenor.appRetrofit
import ir.dorbenor.semanticsNodes
import ir.dorbenor.texts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.Call
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The magazine pages, composed with their view models against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlacesScreensTest : BackendTest<PlacesBackend>(PlacesBackend(), null) {
    /**
     * Runs after each test, so screens composed by one test do not outlive it.
     */
    @After
    fun disposeScreens() = disposeCompositions()

    private val api = backend.retrofit.create(MagazineApi::class.java)
    private val repository = MagazineRepositoryImpl(api, MagazineRemoteDataSourceImpl(api))
    /**
     * Set by show, or directly by a test that composes more than once into one activity; nodes
     * reads its window.
     */
    private lateinit var activity: ComponentActivity

    @Test
    fun theMagazineListsTheSubscribedArticlesAndOpensTheClickedOne() {
        // Subscribes to categories 1 and 3 before the screen opens; with no subscriptions,
        // entering the magazine sends the user to the category choice, as PlacesViewModelTest
        // shows.
        runBlocking { FetchArticlesUseCase(repository)(listOf("1", "3")).getOrThrow() }
        var target: String? = null
        val model = MagazineViewModel(GetArticleDetailsUseCase(repository), FetchArticlesUseCase(repository), Dispatchers.IO)
        // Only the fourth callback is recorded; it receives the route of the clicked article.
        show("نگهداری باتری در زمستان") { MagazineScreen(model, {}, {}, { _, route, _ -> target = route }) }
        assertTrue(texts().contains("بازار خودرو"))
        // Clicks the first node whose texts contain the article title; the expected route carries
        // that article's id, 301.
        click(nodes().first { "نگهداری باتری در زمستان" in texts(it) })
        waitFor { target != null }
        assertEquals("ArticlesDetailsScreen/301", target)
    }

    @Test
    fun theArticlePageCountsALikeThenADislikeInItsPlace() {
        // The article id reaches the view model only through the saved-state key articleId, as
        // navigation would pass it.
        val model = ArticleDetailsViewModel(GetArticleDetailsUseCase(repository), LikeArticleUseCase(repository),
            FetchArticlesUseCase(repository), SavedStateHandle(mapOf("articleId" to "301")))
        show("نگهداری باتری در زمستان") { ArticlesDetailsScreen(model) {} }
        // 12 is the article's starting like count.
        assertTrue(texts().contains("12"))
        click(nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("پسندیدم") == true })
        // A like raises the shown count from 12 to 13.
        waitFor { "13" in texts() }
        assertTrue(runBlocking { GetArticleDetailsUseCase(repository)("301").getOrThrow().isLiked })
        click(nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("نپسندیدم") == true })
        // The dislike shows 2 dislikes and must also take back the like: the like count is 12
        // again both on the server and on screen, and 13 is gone.
        waitFor { "2" in texts() }
        val server = runBlocking { GetArticleDetailsUseCase(repository)("301").getOrThrow() }
        assertEquals(12 to 2, server.likeCount to server.dislikeCount)
        assertTrue(texts().toString(), "12" in texts() && "13" !in texts())
    }

    @Test
    fun theStationPageSendsTheAnswerPickedInTheReportDialog() {
        val gas = backend.retrofit.create(GasStationApi::class.java)
        val stations = GasStationRepositoryImpl(GasStationRemoteDataSourceImpl(gas), gas)
        val model = GasStationDetailViewModel(GetGasStationDetailsUseCase(stations), VoteGasStationUseCase(stations), Dispatchers.IO)
        // The navigation lambda builds a controller on activity, which show sets before it
        // composes.
        show("گزارش وضعیت سوپر") { GasStationDetailScreen("604", model) { NavController(activity) } }
        assertTrue(texts().toString(), "آدرس: اصفهان، خیابان حافظ" in texts())
        // Opens the report dialog; its answers live in a separate window, which nodes reaches.
        click(nodes().first { "گزارش وضعیت سوپر" in texts(it) })
        waitFor { "ندارد" in texts() }
        click(nodes().first { "ندارد" in texts(it) })
        // The message text alone could appear before the state holds the new report, so the wait
        // also requires lastReportTime to have left its no-report value.
        waitFor { "گزارش شما ثبت شد. ممنون!" in texts() && model.state.value.gasStation.lastReportTime != "بدون گزارش" }
        assertTrue(texts().toString(), "گزارش شما ثبت شد. ممنون!" in texts())
        // After this single negative answer, the station's probability reads 0 percent.
        assertEquals("احتمال وجود سوپر: 0٪", model.state.value.gasStation.probabilityText)
    }

    /**
     * The tall window keeps more of the page on screen, so list entries and the details button are
     * among the semantics nodes.
     */
    @Test
    @Config(qualifiers = "w400dp-h1400dp")
    fun theGasStationPageListsTheCitysSuperStationsThenAllAndOpensAStationAndItsMapMarksTheList() {
        // The two openings' list requests (four) wait until the test lets each answer; later ones pass.
        val held = Collections.synchronizedList(mutableListOf<Pair<Call, CountDownLatch>>())
        // A client of its own, so that requests can be held. Because it is not the backend's
        // Retrofit client, the interceptor adds the bearer token itself.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            if (chain.request().url.encodedPath.endsWith("fuel-station") && held.size < 4) {
                // Each held request blocks its OkHttp thread on a latch; the 20-second timeout
                // lets it go on if the test never releases it.
                CountDownLatch(1).also { held += chain.call() to it }.await(20, TimeUnit.SECONDS)
            }
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${backend.token}").build())
        }.build()
        // Retrofit for the gas station API at the backend's URL, but over the holding client.
        val gas = appRetrofit(backend.stub.url(), client).create(GasStationApi::class.java)
        val stations = GasStationRepositoryImpl(GasStationRemoteDataSourceImpl(gas), gas)
        val prefs = DataStoreRepositoryImpl(DataStoreManager(ApplicationProvider.getApplicationContext()))
        val moshi = MoshiConvertor(backend.moshi)
        // Stores city 1 before any view model reads it, so both openings start from that city's
        // list.
        runBlocking { StoreSelectedGasStationCityUseCase(prefs, moshi)(GasStationCityUiModel(1, "تهران", 35.6892, 51.389)) }
        lateinit var model: GasStationViewModel
        var target: String? = null
        // One activity serves both openings; each setContent replaces the previous screen and its
        // view model.
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // An opening builds the list twice (the city's, then the settled search's, on screen); the map marks the list on
        // screen once each whether the replaced list's page comes after the other's (first opening) or before it.
        for (opening in 1..2) {
            model = GasStationViewModel(GetSuperStationsUseCase(stations), GetSelectedGasStationCityUseCase(prefs, moshi),
                VoteGasStationUseCase(stations), GetLiveVotesUseCase(stations), eventLog(), Dispatchers.IO)
            activity.setContent { GasStationScreen({}, { target = it }, model) }
            // Each opening adds two held list requests, so after opening n there are 2n held: 2,
            // then 4.
            waitFor { held.size == 2 * opening }
            // The earlier request of the pair is the city's list, which is later replaced; the
            // later one is the list left on screen.
            val (replaced, onScreen) = held.takeLast(2)
            // Opening 1 answers the on-screen request first and opening 2 answers the replaced one
            // first, so both arrival orders are checked.
            for ((call, latch) in if (opening == 1) listOf(onScreen, replaced) else listOf(replaced, onScreen)) {
                latch.countDown()
                // A call leaves the dispatcher once its answer is handed to the main looper, where its page is mapped.
                waitFor { call !in client.dispatcher.runningCalls() }
                // Running the main looper lets that page be handled before the other request is
                // released.
                shadowOf(Looper.getMainLooper()).idle()
            }
            waitFor { "جایگاه تجریش" in texts() }
            // Whichever order the pages came in, the markers are the two stations of the list on
            // screen, each once.
            assertEquals(listOf("جایگاه آزادی", "جایگاه تجریش"), model.state.value.mapMarkers.map { it.title })
        }
        assertTrue("جایگاه تجریش" in texts() && "جایگاه ونک" !in texts() && "جایگاه نقش جهان" !in texts())
        // Flips the first toggleable node; the test expects it to widen the list from the city's
        // stations to all of them.
        click(nodes().first { SemanticsProperties.ToggleableState in it.config })
        // The map's markers are the stations of the list on screen, nearest first, each once.
        val all = listOf("جایگاه آزادی", "جایگاه ونک", "جایگاه تجریش")
        // Waits on the markers as well as the text, so the assertions below see the settled state.
        waitFor { "جایگاه ونک" in texts() && model.state.value.mapMarkers.map { it.title } == all }
        assertTrue(texts().toString(), "جایگاه ونک" in texts() && "جایگاه نقش جهان" !in texts())
        assertEquals(all, model.state.value.mapMarkers.map { it.title })
        click(nodes().first { "جزئیات" in texts(it) })
        waitFor { target != null }
        // Any of stations 601 to 603 may come first, so only the route pattern is checked.
        assertTrue(target, target!!.matches(Regex("GasStationDetailScreen/60[123]")))
        // Storing another city while the screen is open must reload the list for it: city 3, whose
        // only station becomes the only marker.
        runBlocking { StoreSelectedGasStationCityUseCase(prefs, moshi)(GasStationCityUiModel(3, "اصفهان", 32.6539, 51.666)) }
        waitFor { "جایگاه نقش جهان" in texts() && model.state.value.mapMarkers.map { it.title } == listOf("جایگاه نقش جهان") }
        assertEquals(listOf("جایگاه نقش جهان"), model.state.value.mapMarkers.map { it.title })
    }

    /**
     * The tall window gives the list room, so the found car wash and its details button are on
     * screen.
     */
    @Test
    @Config(qualifiers = "w400dp-h1400dp")
    fun theCarWashPageSearchesMarksTheFoundCarWashAndOpensIt() {
        val api = backend.retrofit.create(CarWashApi::class.java)
        val washes = CarWashRepositoryImpl(CarWashRemoteDataSourceImpl(api), api)
        val events = eventLog()
        val app = backend.appRepository(events)
        // The lambdas supply the mappers the use cases need.
        val model = CarWashViewModel(GetCarWashListUseCase(washes) { CarWashMapper(ButtonMapper()) },
            GetCarWashPageDetailUseCase(washes) { CarWashPageDetailMapper() }, GetLogItemsUseCase(app), events, Dispatchers.IO)
        var target: String? = null
        show("کارواش آفتاب") { CarWashScreen({}, { target = it }, model) }
        assertTrue(texts().toString(), "کارواش‌های نزدیک شما" in texts())
        assertTrue(texts().none { it.startsWith("برای یافتن کارواش") })
        // Types the city into the first node offering SetText; waitFor then lets the main clock
        // run past the search's delay.
        setText(0, "اصفهان")
        waitFor { "کارواش آفتاب" !in texts() && model.state.value.mapMarkers.map { it.title } == listOf("کارواش زاینده‌رود") }
        assertTrue(texts().toString(), "کارواش زاینده‌رود" in texts() && "کارواش آفتاب" !in texts())
        assertEquals(listOf("کارواش زاینده‌رود"), model.state.value.mapMarkers.map { it.title })
        click(nodes().first { "جزئیات" in texts(it) })
        waitFor { target != null }
        // 703 is the id of the car wash found for that city.
        assertEquals("CarWashDetailScreen/703", target)
        // Back from the detail the page is composed again over the same list, and marks it once.
        activity.setContent {}
        waitFor { "کارواش زاینده‌رود" !in texts() }
        activity.setContent { CarWashScreen({}, {}, model) }
        waitFor { "کارواش زاینده‌رود" in texts() }
        // Still one marker: the recomposed screen must not add its list's markers a second time.
        assertEquals(listOf("کارواش زاینده‌رود"), model.state.value.mapMarkers.map { it.title })
    }

    @Test
    fun theMissionPageClaimsAMissionCountsItClosesTheAnswerAndOpensTheNextMissionsPage() {
        val repository = MissionRepositoryImpl(MissionRemoteDataSourceImpl(backend.retrofit.create(MissionApi::class.java)))
        val model = MissionViewModel(GetOnBoardingMissionUseCase(repository, MissionMapper(ButtonMapper())),
            ClaimUseCase(repository, dagger.Lazy { ClaimMapper() }), Dispatchers.IO, showAlert)
        show("افزودن پلاک") {
            val navController = rememberNavController()
            // A real NavHost with a Profile destination, so navigation from a mission's button
            // shows up as that page's text.
            NavHost(navController, "MissionOnBoardingScreen") {
                composable("MissionOnBoardingScreen") { MissionOnBoardingScreen(model, navController) }
                composable("Profile") { Text("profile page") }
            }
        }
        // 0 / 6 means none of the six missions has been claimed yet.
        assertTrue(texts().toString(), "0 / 6" in texts())
        // Claims the first mission; both the answer dialog and the progress 1 / 6 must appear.
        click(nodes().first { "انجام دادم" in texts(it) })
        waitFor { "آفرین!" in texts() && "1 / 6" in texts() }
        assertTrue(texts().toString(), "1 / 6" in texts())
        assertTrue(texts().toString(), "ماموریت «افزودن پلاک» انجام شد." in texts())
        // Continue closes the answer dialog.
        click(nodes().first { "ادامه" in texts(it) })
        waitFor { "آفرین!" !in texts() }
        assertTrue("آفرین!" !in texts())
        // The next mission's button opens the page it names, through the page's effect handler.
        click(nodes().first { "انجام ماموریت" in texts(it) })
        // The second mission's route target is Profile, as PlacesViewModelTest checks.
        waitFor { "profile page" in texts() }
        assertTrue(texts().toString(), "profile page" in texts())
    }

    /**
     * Each call makes a new activity, so the screen composes from scratch. It then waits for a
     * text showing the content has loaded and asserts it, printing all texts if it is missing.
     */
    private fun show(text: String, screen: @Composable () -> Unit) {
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { screen() }
        waitFor { text in texts() }
        assertTrue(texts().toString(), text in texts())
    }

    /**
     * Polls every 20 ms for up to 20 seconds and returns quietly at the deadline; the caller's
     * assertion that follows reports the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < deadline) {
            // The main clock moves on with the real one, so delays on the main thread (a search's debounce) run out.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            // The real sleep gives IO threads and OkHttp time to answer between polls.
            Thread.sleep(20)
        }
    }

    private fun setText(field: Int, value: String) {
        // Picks the field-th node, in tree order, that accepts SetText and runs its action
        // directly; idling the looper then lets the screen react to the new text.
        nodes().filter { SemanticsActions.SetText in it.config }[field].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The strings of every node in every window, flattened into one list for contains checks.
     */
    private fun texts() = nodes().flatMap { texts(it) }

    /** The semantics of every window: the activity's and the dialogs'. */
    private fun nodes(): List<SemanticsNode> {
        // WindowManagerGlobal is a hidden platform class, reached by reflection, that lists the
        // root views of the windows the process has open.
        val windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val names = windows.javaClass.getMethod("getViewRootNames").invoke(windows) as Array<*>
        val dialogs = names.map { windows.javaClass.getMethod("getRootView", String::class.java).invoke(windows, it) as View }
        // distinct keeps the activity's decor view only once if it is also among the roots.
        return (listOf(activity.window.decorView) + dialogs).distinct().flatMap { semanticsNodes(it) }
    }
}
