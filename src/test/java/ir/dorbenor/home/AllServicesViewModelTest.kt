/*
 * Checks all services by two paths. First, it reads the home structure from the backend and
 * follows its all-services tile through the app's real nav graph. Second, it loads tiles through
 * AllServicesViewModel for the car named in SavedStateHandle. This class passes null where other
 * tests pass a test dispatcher, and the view model test idles Robolectric's main looper by hand.
 * The suppression gives access to non-public members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ir.dorbenor.home

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import ir.dorbenor.BackendTest
import ir.dorbenor.app.presentation.DorbenorAppNavGraph
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.home.data.datasource.homeStructure.HomeStructureApi
import ir.dorbenor.home.data.datasource.homeStructure.HomeStructureRemoteDataSourceImpl
import ir.dorbenor.home.data.repository.HomeStructureRepositoryImpl
import ir.dorbenor.home.domain.entity.homeStructure.HomeStructureUiModel
import ir.dorbenor.home.domain.usecase.homeStructure.HomeStructureUseCase
import ir.dorbenor.eventLog
import ir.dorbenor.home.data.datasource.home.remote.HomeApi
import ir.dorbenor.home.data.datasource.home.remote.HomeRemoteDataSourceImpl
import ir.dorbenor.home.data.repository.HomeRepositoryImpl
import ir.dorbenor.home.domain.entity.homeStructure.HomeTileUiModel
import ir.dorbenor.home.domain.usecase.allservices.FetchAllServicesDataUseCase
import ir.dorbenor.home.presentation.viewmodel.allservices.AllServicesContract
import ir.dorbenor.home.presentation.viewmodel.allservices.AllServicesViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * All services: Home's tile opens its page for the car through the app's nav graph; through AllServicesViewModel
 * the car's tiles load, a tile click routes or opens the add-car sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AllServicesViewModelTest : BackendTest<HomeBackend>(HomeBackend(), null) {
    @Test
    fun homeTileOpensTheAllServicesPageOfTheCar() = runBlocking {
        val home = (HomeStructureUseCase(HomeStructureRepositoryImpl(HomeStructureRemoteDataSourceImpl(
            backend.retrofit.create(HomeStructureApi::class.java), backend.exceptionMapper))).fetchHomeStructure(backend.carId.toString())
            as DataResult.Success<HomeStructureUiModel>).value
        // single fails the test unless exactly one tile routes to AllServicesScreen.
        val tile = home.homeTiles.flatMap { it }.filterIsInstance<HomeTileUiModel>().single { it.routeTarget == "AllServicesScreen" }
        val navController = NavHostController(ApplicationProvider.getApplicationContext())
        // ComposeNavigator has to be registered before the graph is set, because the graph's
        // destinations are composable ones.
        navController.navigatorProvider.addNavigator(ComposeNavigator())
        navController.graph = navController.createGraph(startDestination = "Splash") {
            // Every callback is a no-op; only the graph's routes matter to this test.
            DorbenorAppNavGraph({}, {}, {}, { _, _ -> }, { _, _ -> }, navController, {}, { _, _ -> })(this)
        }
        // The route target is joined to its parameters. The resulting string must match the
        // destination pattern asserted below and carry the car id as its argument.
        navController.navigate(tile.routeTarget + tile.routeParameters)
        assertEquals("AllServicesScreen?carId={carId}", navController.currentDestination?.route)
        assertEquals(backend.carId.toString(), navController.currentBackStackEntry?.arguments?.getString("carId"))
    }

    @Test
    fun tilesLoadForTheCarAndAClickRoutes() = runBlocking {
        val viewModel = AllServicesViewModel(
            backend.carRepository(),
            FetchAllServicesDataUseCase(HomeRepositoryImpl(HomeRemoteDataSourceImpl(backend.apiRunner, backend.retrofit.create(HomeApi::class.java)))),
            eventLog(),
            SavedStateHandle(mapOf("carId" to backend.carId.toString())),
            showAlert,
            Dispatchers.IO,
        )
        // Polls up to 100 times at 50 ms each, about five seconds in all. Each round idles the
        // main looper so results posted to main get applied. The sleeping stops once tiles exist.
        repeat(100) { if (viewModel.state.value.allServicesData.homeTiles.isEmpty()) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
        val tiles = viewModel.state.value.allServicesData.homeTiles.map { it as HomeTileUiModel }
        val addCar = tiles.first { it.routeTarget == "AddNewLicense" }
        val page = tiles.first { it.routeType == "Page" }

        // The add-car tile opens a sheet in state instead of routing. The Page tile emits a
        // navigation effect.
        viewModel.event(AllServicesContract.Event.OnTileClicked(addCar))
        viewModel.event(AllServicesContract.Event.OnTileClicked(page))
        // Idles the looper so that both events are handled before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.state.value.isAddUpdateCarSheetVisible)
        // The effect carries the route type, the target joined to its parameters (a null is
        // treated as empty), and the tile title's text.
        assertEquals(
            AllServicesContract.Effect.NavigateToRouteTarget("Page", page.routeTarget + (page.routeParameters ?: ""), page.title?.text),
            viewModel.effect.first(),
        )
    }
}
