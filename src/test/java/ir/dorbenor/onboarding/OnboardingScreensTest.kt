/*
 * Runs each onboarding screen with its view model wired by hand against the test backend and
 * checks where the screen navigates. Each test renders one screen into a fresh ComponentActivity
 * through show, drives it through semantics actions such as SetText and OnClick, and waits with
 * awaitMain until a navigation callback sets route or the server state changes. The backend,
 * DataStore, Retrofit and ApiRunner come from one OnboardingSetup per test instance, and signIn on
 * it decides whether a screen sees a signed-in user. Logging is turned off with a proxy, and
 * alerts are collected in an AlertHandler whose itemsFlow the tests read. tearDown disposes the
 * compositions and keeps time running before it stops the backend.
 */
package ir.dorbenor.onboarding

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import ir.dorbenor.app.presentation.AlertHandler
import ir.dorbenor.app.presentation.AlertType
import ir.dorbenor.awaitMain
import ir.dorbenor.calendar.domain.CalendarUseCase
import ir.dorbenor.carService.presentation.carPrice.viewModel.PickerSheetViewModel
import ir.dorbenor.click
import ir.dorbenor.disposeCompositions
import ir.dorbenor.core.data.datasource.app.AppApi
import ir.dorbenor.core.data.datasource.app.AppLocalDataSourceImpl
import ir.dorbenor.core.data.datasource.app.AppRemoteDataSourceImpl
import ir.dorbenor.core.data.datasource.auth.AuthLocalDataSourceImpl
import ir.dorbenor.core.data.datasource.car.CarApi
import ir.dorbenor.core.data.datasource.car.CarLocalDataSourceImpl
import ir.dorbenor.core.data.datasource.car.CarRemoteDataSourceImpl
import ir.dorbenor.core.data.mapper.FeatureAvailabilityMapper
import ir.dorbenor.core.data.repository.AppRepositoryImpl
import ir.dorbenor.core.data.repository.AuthRepositoryImpl
import ir.dorbenor.core.data.repository.CarRepositoryImpl
import ir.dorbenor.core.domain.usecase.GetAuthTokenUseCase
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.core.presentation.util.MoshiConvertor
import ir.dorbenor.exceptionMapper
import ir.dorbenor.framework.logging.data.EventLogRepositoryImpl
import ir.dorbenor.framework.logging.data.util.logger.LoggingEvent
import ir.dorbenor.home.data.datasource.carPrice.api.CarPriceApi
import ir.dorbenor.home.data.datasource.carPrice.remote.CarPriceRemoteDataSourceImpl
import ir.dorbenor.home.data.repository.CarPriceRepositoryImpl
import ir.dorbenor.home.domain.usecase.carPrice.CarPriceUseCase
import ir.dorbenor.mycarapp.R
import ir.dorbenor.onBoarding.carInfo.presentation.screen.OnBoardingCarInfoScreen
import ir.dorbenor.onBoarding.carInfo.presentation.viewModel.OnBoardingCarInfoViewModel
import ir.dorbenor.onBoarding.license.presentation.screen.OnBoardingLicenseScreen
import ir.dorbenor.onBoarding.license.presentation.viewModel.OnBoardingLicenseViewModel
import ir.dorbenor.persianCalendar.PersianCalendar
import ir.dorbenor.semanticsNodes
import ir.dorbenor.splash.data.dataSource.local.SplashLocalDataSourceImpl
import ir.dorbenor.splash.data.dataSource.remote.SplashApi
import ir.dorbenor.splash.data.dataSource.remote.SplashRemoteDataSourceImpl
import ir.dorbenor.splash.data.repository.SplashRepositoryImpl
import ir.dorbenor.splash.domain.usecase.FetchVersionStatusUseCase
import ir.dorbenor.splash.presentation.screen.SplashScreen
import ir.dorbenor.splash.presentation.viewModel.SplashViewModel
import ir.dorbenor.texts
import ir.dorbenor.walkThrough.presentation.screen.WalkThroughScreen
import ir.dorbenor.walkThrough.presentation.viewModel.WalkThroughViewModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The onboarding screens with their view models joined as the Hilt component joins them, against
 * the backend stand-in: where the splash, the walk-through, the first plate and the car's details lead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OnboardingScreensTest {
    private val setup = OnboardingSetup()
    /**
     * The home route pattern with its unfilled placeholders; the screens hand this pattern itself
     * to the navigation callback, so the tests compare against it as is.
     */
    private val home = "Home?paymentResult={paymentResult}&introductionFriends={introductionFriends}"
    /**
     * Each LoggingEvent call is answered by a dynamic proxy: methods with a primitive boolean
     * return get false, since null there would fail on unboxing, and every other method gets null.
     */
    private val noLogging = Proxy.newProxyInstance(LoggingEvent::class.java.classLoader, arrayOf(LoggingEvent::class.java)) { _, m, _ -> if (m.returnType == java.lang.Boolean.TYPE) false else null } as LoggingEvent
    /**
     * The same inert logger fills all five logging slots, so no event reaches any sink.
     */
    private val eventLog = EventLogRepositoryImpl(noLogging, noLogging, noLogging, noLogging, noLogging)
    /**
     * The unconfined scope and dispatcher let the handler run its work on the calling thread
     * instead of a separate one, so alerts can be read from itemsFlow right after they are raised.
     */
    private val alerts = AlertHandler(CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined)
    private val errorMapper = exceptionMapper(setup.retrofit)
    private val showAlert = ShowAlertUseCase(alerts, errorMapper)
    /**
     * The car repository is shared by the license screen, the car-info view model and the car
     * price use case, so all of them see the same cars.
     */
    private val cars = CarRepositoryImpl(
        CarRemoteDataSourceImpl(setup.retrofit.create(CarApi::class.java), setup.apiRunner),
        CarLocalDataSourceImpl(setup.dataStoreManager, setup.apiRunner), CoroutineScope(Dispatchers.IO), Dispatchers.IO,
    )
    /**
     * Replaced on every show; nodes and setText always read the latest activity.
     */
    private lateinit var activity: ComponentActivity
    /**
     * Set only by a screen's navigation callback; tests reset it to null before each navigation
     * they wait for.
     */
    private var route: String? = null

    /** Lets the server's late answers (the car price's refetches) and the sheet's animations run out once the screen is gone. */
    @After
    fun tearDown() {
        // Disposing the compositions first stops the screens from reacting to the answers that
        // still arrive during the loop below.
        disposeCompositions()
        // For two seconds of wall time the main looper is advanced in 50 ms steps of virtual time,
        // with short real sleeps in between, so both the IO threads and the looper's delayed work
        // can finish.
        val end = System.currentTimeMillis() + 2000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // The backend is stopped only after the loop, so late requests still get answers instead
        // of connection errors.
        setup.stub.shutdown()
    }

    @Test
    fun theSplashSendsAFirstLaunchToTheWalkThroughThenANewUserToSignUpAndASignedInOneHome() {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val splashRepository = SplashRepositoryImpl(SplashRemoteDataSourceImpl(setup.retrofit.create(SplashApi::class.java)),
            SplashLocalDataSourceImpl(setup.dataStoreManager, setup.apiRunner), Dispatchers.IO)
        // A factory rather than one instance, because each splash run below needs a fresh view
        // model over the same DataStore.
        val splash = {
            SplashViewModel(
                GetAuthTokenUseCase(setup.dataStoreManager),
                FetchVersionStatusUseCase(splashRepository), splashRepository,
                AppRepositoryImpl(
                    AppRemoteDataSourceImpl(setup.retrofit.create(AppApi::class.java), setup.apiRunner),
                    AppLocalDataSourceImpl(setup.dataStoreManager, setup.apiRunner),
                    eventLog, FeatureAvailabilityMapper(), MoshiConvertor(moshi), Dispatchers.IO,
                ),
                setup.dataStoreRepository, eventLog,
            )
        }
        // The first run on cleared preferences is a first launch, so the splash goes to the
        // walk-through.
        show { SplashScreen({ to, _ -> route = to }, {}, splash()) }
        awaitMain { route != null }
        assertEquals("WalkThrough", route)

        route = null
        // Nothing changes between the runs except route, so going to Signup here relies on the
        // first run having stored that the first launch is over.
        show { SplashScreen({ to, _ -> route = to }, {}, splash()) }
        awaitMain { route != null }
        assertEquals("Signup", route)

        setup.signIn("09121234567")
        route = null
        // With the tokens stored by signIn, the same splash now sends the user to the home route
        // pattern.
        show { SplashScreen({ to, _ -> route = to }, {}, splash()) }
        awaitMain { route != null }
        assertEquals(home, route)
    }

    @Test
    fun theWalkThroughButtonTakesASignedInUserHome() {
        setup.signIn("09121234567")
        // The walk-through's view model reads the auth state from the DataStore that signIn just
        // filled.
        val model = WalkThroughViewModel(AuthRepositoryImpl(AuthLocalDataSourceImpl(setup.dataStoreManager), Dispatchers.IO))
        show {
            val navController = rememberNavController()
            // A real NavHost is used because the walk-through navigates through the controller,
            // not through a callback; the home and Signup destinations are only labels to detect
            // where it went.
            NavHost(navController, "WalkThrough") {
                composable("WalkThrough") { WalkThroughScreen(navController, model) }
                composable(home) { Text("خانه") }
                composable("Signup") { Text("ثبت نام") }
            }
        }
        // The view model resolves isUserAuthenticated asynchronously; a click before that could
        // run without knowing whether the user is signed in.
        awaitMain { model.uiState.value.isUserAuthenticated != null }
        click(nodes().first { "شروع" in texts(it) })
        awaitMain { "خانه" in nodes().flatMap(::texts) }
        // Only the home label remains, which shows the walk-through left the screen rather than
        // just adding a destination on top of it.
        assertEquals(listOf("خانه"), nodes().flatMap(::texts))
    }

    @Test
    fun theFirstPlateIsAddedAtTheServerAndLeadsToTheCarDetails() {
        setup.signIn("09121234567")
        show { OnBoardingLicenseScreen({ to, _ -> route = to }, OnBoardingLicenseViewModel(cars, showAlert, eventLog, Dispatchers.IO)) }
        // The plate's inputs run right to left: region, three digits, (letter), two digits.
        setText(0, "11")
        // Fields are addressed by their position among the SetText nodes, in semantics order.
        setText(1, "345")
        setText(2, "12")
        // The letter slot is a button whose text is "-"; it opens a dialog instead of taking typed
        // input.
        click(nodes().first { texts(it) == listOf("-") })
        // The first clickable node in the newest dialog picks a letter; which letter does not
        // matter to the test.
        click(dialogNodes().first { SemanticsActions.OnClick in it.config })
        click(nodes().first { activity.getString(R.string.onBoardingRegisterContinueTitle) in texts(it) })
        awaitMain { route != null }
        assertEquals("OnBoardingCarInfoScreen", route)
        // The server now holds exactly one car, so the screen added the plate before it navigated.
        runBlocking { assertEquals(1, setup.retrofit.create(CarApi::class.java).fetchCars().data!!.size) }
    }

    /** A signed-in user's first car, and the car-info view model over it as the component joins it. */
    private fun carInfoModel(): OnBoardingCarInfoViewModel {
        setup.signIn("09121234567")
        // The car is added directly at the server before the view model is built, so the form has
        // a car to load.
        runBlocking { setup.retrofit.create(CarApi::class.java).addCar(ir.dorbenor.core.domain.entity.car.CarBody(license = "120234511")) }
        // Stored in a field because awaitUseCaseForm and the picker's view model need the same use
        // case the view model got.
        carPrice = CarPriceUseCase(
            CarPriceRepositoryImpl(CarPriceRemoteDataSourceImpl(setup.retrofit.create(CarPriceApi::class.java)), CalendarUseCase(PersianCalendar())),
            cars, showAlert, errorMapper, CoroutineScope(Dispatchers.IO),
        )
        // Sharing cars and carPrice with the view model keeps its car list and the price sheet in
        // step.
        return OnBoardingCarInfoViewModel(cars, carPrice, showAlert, eventLog, Dispatchers.IO)
    }
    private lateinit var carPrice: CarPriceUseCase

    /** Waits for the car in the view model and in the car price form, which the use case fills on its own thread. */
    private fun awaitUseCaseForm(model: OnBoardingCarInfoViewModel) = awaitMain {
        // Both sides must be ready: the view model's first car and the license in the price sheet
        // form, which the use case fills from a thread of its own.
        model.uiState.value.carsInfo.value?.first != null && carPrice.carPriceFlow.value.editCarPriceSheetData.carPriceSheetFormInfo.license.isNotEmpty()
    }

    @Test
    fun theCarsModelYearAndTypeArePickedAndSentToTheServerWithTheOwnersNationalCode() {
        val model = carInfoModel()
        val picker = PickerSheetViewModel(carPrice)
        show { OnBoardingCarInfoScreen({ to, _ -> route = to }, {}, model, picker) }
        awaitUseCaseForm(model)
        // The ids of the text fields already shown are kept, so the picker's search field, which
        // appears later, can be told apart as the only new one.
        val fields = nodes().filter { SemanticsActions.SetText in it.config }.map { it.id }
        click(nodes().first { texts(it).any { t -> t.startsWith("مدل خودرو") } })
        awaitMain { nodes().any { SemanticsActions.SetText in it.config && it.id !in fields } }
        // The search text goes into the new field that is not among the saved ids.
        nodes().first { SemanticsActions.SetText in it.config && it.id !in fields }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("دنا"))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100)) // the model search's debounce
        // For each row the sheet is opened, the option drawn with a leading "○" is picked and
        // confirmed, and the row's label then reads "row: item", for example "سال ساخت: 1403".
        for ((row, item) in listOf("مدل خودرو" to "دنا", "سال ساخت" to "1403", "تیپ خودرو" to "پلاس")) {
            click(nodes().first { texts(it).any { t -> t.startsWith(row) } })
            awaitMain { nodes().any { texts(it) == listOf("○ $item") } }
            click(nodes().first { texts(it) == listOf("○ $item") })
            click(nodes().first { "تایید" in texts(it) })
            awaitMain { nodes().any { texts(it) == listOf("$row: $item") } }
        }
        // With the sheets closed, the national code field is again the first SetText node.
        setText(0, "0012345679")
        click(nodes().first { "ثبت و ادامه" in texts(it) })
        awaitMain { route != null }
        assertEquals(home, route)
        val car = runBlocking { setup.retrofit.create(CarApi::class.java).fetchCars().data!!.single() }
        // The stored car's type id, build year and national code are compared together, so one
        // mismatch shows all three values.
        assertEquals(listOf("1001", "1403", "0012345679"), listOf(car.carTypeId, car.buildYear, car.nationalCode))
    }

    @Test
    fun theCarDetailsRefuseAShortNationalCodeAndGoHomeWithAFullOne() {
        val model = carInfoModel()
        // Counts the navigation callbacks, so a second navigation from the two submit clicks would
        // be caught.
        var navigations = 0
        val picker = PickerSheetViewModel(carPrice)
        show { OnBoardingCarInfoScreen({ to, _ -> route = to; navigations++ }, {}, model, picker) }
        awaitUseCaseForm(model)

        // Nine digits, one short of the ten used below, must be refused.
        setText(0, "123456789")
        click(nodes().first { "ثبت و ادامه" in texts(it) })
        // The refusal reaches the user as an alert in AlertHandler, and no navigation happens.
        awaitMain { alerts.itemsFlow.value.isNotEmpty() }
        assertEquals(AlertType.Error, alerts.itemsFlow.value.first().type)
        assertNull(route)

        setText(0, "0012345679")
        click(nodes().first { "ثبت و ادامه" in texts(it) })
        awaitMain { route != null }
        assertEquals(home, route)
        // Only the valid submit navigated, exactly once.
        assertEquals(1, navigations)
    }

    private fun show(screen: @Composable () -> Unit) {
        // A new activity per screen, built through its whole lifecycle, so screens never share a
        // window.
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { screen() }
        // Idling the main looper runs the first composition before the test reads any nodes.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun nodes(view: View = activity.window.decorView) = semanticsNodes(view)

    /**
     * Reads the newest shown dialog, which has its own window apart from the activity's.
     */
    private fun dialogNodes() = nodes(ShadowDialog.getLatestDialog().window!!.decorView)

    private fun setText(field: Int, value: String) {
        // The value is sent through the SetText semantics action rather than typed, and the looper
        // is idled right after so the screen recomposes before the next step.
        nodes().filter { SemanticsActions.SetText in it.config }[field].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
