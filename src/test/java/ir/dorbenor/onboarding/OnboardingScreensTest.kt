package ir.dorbenor.onboarding

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import ir.dorbenor.app.presentation.AlertHandler
import ir.dorbenor.app.presentation.AlertType
import ir.dorbenor.calendar.domain.CalendarUseCase
import ir.dorbenor.core.data.ApiErrorBodyR
import ir.dorbenor.core.data.datasource.DataExceptionMapperImpl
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
import ir.dorbenor.splash.data.dataSource.remote.SplashApi
import ir.dorbenor.splash.data.dataSource.remote.SplashRemoteDataSourceImpl
import ir.dorbenor.splash.data.repository.SplashRepositoryImpl
import ir.dorbenor.splash.domain.usecase.FetchVersionStatusUseCase
import ir.dorbenor.splash.presentation.screen.SplashScreen
import ir.dorbenor.splash.presentation.viewModel.SplashViewModel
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
    private val home = "Home?paymentResult={paymentResult}&introductionFriends={introductionFriends}"
    private val noLogging = Proxy.newProxyInstance(LoggingEvent::class.java.classLoader, arrayOf(LoggingEvent::class.java)) { _, m, _ -> if (m.returnType == java.lang.Boolean.TYPE) false else null } as LoggingEvent
    private val eventLog = EventLogRepositoryImpl(noLogging, noLogging, noLogging, noLogging, noLogging)
    private val alerts = AlertHandler(CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined)
    private val errorMapper = DataExceptionMapperImpl(setup.retrofit.responseBodyConverter<ApiErrorBodyR>(ApiErrorBodyR::class.java, emptyArray()))
    private val showAlert = ShowAlertUseCase(alerts, errorMapper)
    private val cars = CarRepositoryImpl(
        CarRemoteDataSourceImpl(setup.retrofit.create(CarApi::class.java), setup.apiRunner),
        CarLocalDataSourceImpl(setup.dataStoreManager, setup.apiRunner), CoroutineScope(Dispatchers.IO), Dispatchers.IO,
    )
    private lateinit var activity: ComponentActivity
    private var route: String? = null

    @After
    fun tearDown() = setup.stub.shutdown()

    @Test
    fun theSplashSendsANewUserToSignUpAndASignedInOneHome() {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val splash = {
            SplashViewModel(
                GetAuthTokenUseCase(setup.dataStoreManager),
                FetchVersionStatusUseCase(SplashRepositoryImpl(SplashRemoteDataSourceImpl(setup.retrofit.create(SplashApi::class.java)), Dispatchers.IO)),
                AppRepositoryImpl(
                    AppRemoteDataSourceImpl(setup.retrofit.create(AppApi::class.java), setup.apiRunner),
                    AppLocalDataSourceImpl(setup.dataStoreManager, setup.apiRunner),
                    eventLog, FeatureAvailabilityMapper(), MoshiConvertor(moshi), Dispatchers.IO,
                ),
                setup.dataStoreRepository, eventLog,
            )
        }
        show { SplashScreen({ route = it }, {}, splash()) }
        waitFor { route != null }
        assertEquals("Signup", route)

        setup.signIn("09121234567")
        route = null
        show { SplashScreen({ route = it }, {}, splash()) }
        waitFor { route != null }
        assertEquals(home, route)
    }

    @Test
    fun theWalkThroughButtonTakesASignedInUserHome() {
        setup.signIn("09121234567")
        val model = WalkThroughViewModel(AuthRepositoryImpl(AuthLocalDataSourceImpl(setup.dataStoreManager), Dispatchers.IO))
        show {
            val navController = rememberNavController()
            NavHost(navController, "WalkThrough") {
                composable("WalkThrough") { WalkThroughScreen(navController, model) }
                composable(home) { Text("خانه") }
                composable("Signup") { Text("ثبت نام") }
            }
        }
        waitFor { model.uiState.value.isUserAuthenticated != null }
        click(nodes().first { "شروع" in texts(it) })
        waitFor { "خانه" in nodes().flatMap(::texts) }
        assertEquals(listOf("خانه"), nodes().flatMap(::texts))
    }

    @Test
    fun theFirstPlateIsAddedAtTheServerAndLeadsToTheCarDetails() {
        setup.signIn("09121234567")
        show { OnBoardingLicenseScreen({ to, _ -> route = to }, OnBoardingLicenseViewModel(cars, showAlert, eventLog, Dispatchers.IO)) }
        // The plate's inputs run right to left: region, three digits, (letter), two digits.
        setText(0, "11")
        setText(1, "345")
        setText(2, "12")
        click(nodes().first { texts(it) == listOf("-") })
        click(dialogNodes().first { SemanticsActions.OnClick in it.config })
        click(nodes().first { activity.getString(R.string.onBoardingRegisterContinueTitle) in texts(it) })
        waitFor { route != null }
        assertEquals("OnBoardingCarInfoScreen", route)
        runBlocking { assertEquals(1, setup.retrofit.create(CarApi::class.java).fetchCars().data!!.size) }
    }

    @Test
    fun theCarDetailsRefuseAShortNationalCodeAndGoHomeWithAFullOne() {
        setup.signIn("09121234567")
        runBlocking { setup.retrofit.create(CarApi::class.java).addCar(ir.dorbenor.core.domain.entity.car.CarBody(license = "12ب34511")) }
        val carPrice = CarPriceUseCase(
            CarPriceRepositoryImpl(CarPriceRemoteDataSourceImpl(setup.retrofit.create(CarPriceApi::class.java)), CalendarUseCase(PersianCalendar())),
            cars, showAlert, errorMapper, CoroutineScope(Dispatchers.IO),
        )
        val model = OnBoardingCarInfoViewModel(cars, carPrice, showAlert, eventLog, Dispatchers.IO)
        var navigations = 0
        show { OnBoardingCarInfoScreen({ to, _ -> route = to; navigations++ }, {}, model) }
        waitFor { model.uiState.value.carsInfo.value?.first != null }

        setText(0, "123456789")
        click(nodes().first { "ثبت و ادامه" in texts(it) })
        waitFor { alerts.itemsFlow.value.isNotEmpty() }
        assertEquals(AlertType.Error, alerts.itemsFlow.value.first().type)
        assertNull(route)

        setText(0, "0012345679")
        click(nodes().first { "ثبت و ادامه" in texts(it) })
        waitFor { route != null }
        assertEquals(home, route)
        assertEquals(1, navigations)
    }

    private fun show(screen: @Composable () -> Unit) {
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { screen() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun roots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(view: View = activity.window.decorView): List<SemanticsNode> =
        roots(view).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }

    private fun dialogNodes() = nodes(ShadowDialog.getLatestDialog().window!!.decorView)

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun setText(field: Int, value: String) {
        nodes().filter { SemanticsActions.SetText in it.config }[field].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
