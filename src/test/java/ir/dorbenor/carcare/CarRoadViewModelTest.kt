/*
 * Tests the car road screen in two ways against the CarCareBackend server. The first builds
 * CarRoadViewModel by hand, with the current car stored and a type argument in SavedStateHandle.
 * It waits on Dispatchers.IO loading with awaitMain and checks the preselected filters and the
 * filtered service list. The second composes CarRoadScreen inside a NavHost: a tap on a row must
 * open the detail route with the service id, and going back must list a service saved meanwhile.
 * In both tests the repository has to be stored with the current car before the view model is
 * built.
 */
package ir.dorbenor.carcare

import androidx.lifecycle.SavedStateHandle
import ir.dorbenor.BackendTest
import ir.dorbenor.awaitMain
import ir.dorbenor.calendar.domain.CalendarUseCase
import ir.dorbenor.carService.data.carRoad.mapper.CarRoadButtonEntityMapper
import ir.dorbenor.carService.data.carRoad.mapper.CarRoadDataMapper
import ir.dorbenor.carService.data.carRoad.mapper.CarRoadEntityMapper
import ir.dorbenor.carService.data.carRoad.mapper.CarRoadFilterMapper
import ir.dorbenor.carService.data.carRoad.mapper.CarRoadIconEntityMapper
import ir.dorbenor.carService.data.carRoad.mapper.CarRoadResponseMapper
import ir.dorbenor.carService.data.carRoad.remote.CarRoadApi
import ir.dorbenor.carService.data.carRoad.remote.CarRoadRemoteDataSourceImpl
import ir.dorbenor.carService.data.carRoad.repository.CarRoadRepositoryImpl
import ir.dorbenor.carService.domain.useCase.DateFormatterUseCase
import ir.dorbenor.carService.domain.useCase.carRoad.CarRoadServicesUseCase
import ir.dorbenor.carService.domain.useCase.carRoad.FetchCarRoadFiltersUseCase
import ir.dorbenor.carService.presentation.road.viewModel.CarRoadViewModel
import ir.dorbenor.carService.presentation.road.screen.CarRoadScreen
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.usecase.car.GetCarUseCase
import ir.dorbenor.eventLog
import ir.dorbenor.texts
import ir.dorbenor.persianCalendar.PersianCalendar
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The car road screen through its ViewModel: the current car's services, type preselected. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CarRoadViewModelTest : BackendTest<CarCareBackend>(CarCareBackend(), null) {
    @Test
    fun listsTheCurrentCarsRecentServicesWithTheNavigatedTypeSelected() = runBlocking {
        // The pattern matches the backend's serviced_at strings; the same formatter is also handed
        // to DateFormatterUseCase.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // 10L * 24 * 3600 * 1000 is 864,000,000 ms, which dates the service ten days before now,
        // inside the recent range the view model's date filter is expected to cover.
        backend.post("v1/car-service", JSONObject().put("license", backend.license)
            .put("serviced_at", format.format(Date(System.currentTimeMillis() - 10L * 24 * 3600 * 1000)))
            .put("service_types", JSONArray().put("تعویض روغن موتور")).put("price", 2_500_000))
        val cars = backend.carRepository()
        // GetCarUseCase reads this stored id, so it must be stored before the view model loads the
        // car, or currentCar stays null and the wait below times out.
        cars.storeCurrentCarId(backend.carId)
        // Same repository wiring as the plain car road test, built here because the view model
        // needs both the services and the filters use case over one repository.
        val repository = CarRoadRepositoryImpl(
            CarRoadRemoteDataSourceImpl(backend.retrofit.create(CarRoadApi::class.java), backend.apiRunner),
            CarRoadResponseMapper(CarRoadDataMapper(CarRoadEntityMapper(
                CarRoadButtonEntityMapper(), CarRoadIconEntityMapper(), CalendarUseCase(PersianCalendar())))),
            CarRoadFilterMapper())
        // The "type" entry in SavedStateHandle stands for the navigation argument that decides
        // which service filter starts selected.
        val viewModel = CarRoadViewModel(CarRoadServicesUseCase(repository), GetCarUseCase(cars),
            FetchCarRoadFiltersUseCase(repository), CalendarUseCase(PersianCalendar()), DateFormatterUseCase(format),
            eventLog(),
            SavedStateHandle(mapOf("type" to "App\\CarService")), Dispatchers.IO)
        // Loading runs on Dispatchers.IO, so the state is polled until both the car and the filter
        // list have arrived; reading it earlier would race that work.
        awaitMain { viewModel.uiState.value.currentCar != null && viewModel.uiState.value.serviceFilters is UiState.Success }
        val state = viewModel.uiState.value
        assertEquals(backend.license, state.currentCar?.license)
        // Only the filter named by the "type" argument is selected; the fuel filter stays off.
        assertEquals(listOf("App\\CarService"), state.serviceFilters.value!!.filter { it.isSelected }.map { it.key })
        assertTrue(state.isServiceFilterSelected && state.isDateFilterSelected)

        // The list is fetched only on this explicit call, using the preselected type and date
        // filters.
        viewModel.fetchServicesWithFilter()
        awaitMain { viewModel.uiState.value.carRoadState.carRoadResponse is UiState.Success }
        val items = viewModel.uiState.value.carRoadState.carRoadResponse.value!!.data.data
        assertEquals(listOf("تعویض روغن موتور"), items.map { it.title })
    }
}

/** The car road screen composed: a row's tap opens the route its button names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CarRoadScreenTest : CarCareScreenHost() {
    @Test
    fun aRowOpensTheServiceItNames() {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // The id from the backend's "data" object is what the detail route must receive when the
        // row is tapped.
        val id = backend.post("v1/car-service", JSONObject().put("license", backend.license).put("serviced_at", format.format(Date()))
            .put("service_types", JSONArray().put("تعویض روغن موتور"))).getJSONObject("data").getInt("id")
        val cars = backend.carRepository()
        // The current car is stored inside runBlocking because this test body is not itself a
        // coroutine.
        runBlocking { cars.storeCurrentCarId(backend.carId) }
        val calendar = CalendarUseCase(PersianCalendar())
        val repository = CarRoadRepositoryImpl(CarRoadRemoteDataSourceImpl(backend.retrofit.create(CarRoadApi::class.java), backend.apiRunner),
            CarRoadResponseMapper(CarRoadDataMapper(CarRoadEntityMapper(CarRoadButtonEntityMapper(), CarRoadIconEntityMapper(), calendar))),
            CarRoadFilterMapper())
        // This SavedStateHandle is empty, so no type argument is preselected for this screen.
        val model = CarRoadViewModel(CarRoadServicesUseCase(repository), GetCarUseCase(cars), FetchCarRoadFiltersUseCase(repository),
            calendar, DateFormatterUseCase(format), eventLog(), SavedStateHandle(), Dispatchers.IO)
        var opened: String? = null
        lateinit var navController: NavHostController
        // show waits until some node's text contains the service title before the body goes on.
        show({ "تعویض روغن موتور" in it }) {
            // NavHost needs a ViewModelStoreOwner in composition, so one with a fresh empty store
            // is provided around it.
            CompositionLocalProvider(LocalViewModelStoreOwner provides object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }) {
                navController = rememberNavController()
                NavHost(navController, "CarTransactionScreen") {
                    composable("CarTransactionScreen") { CarRoadScreen(navController, model) }
                    // The detail destination only records its id argument, which is enough to
                    // prove which route the row opened.
                    composable("ServiceDetailScreen?id={id}") { opened = it.arguments?.getString("id") }
                }
            }
        }
        // The tap goes through the row's button, whose route carries the service id as the query
        // argument.
        click("تعویض روغن موتور")
        waitFor { opened != null }
        assertEquals(id.toString(), opened)

        // Back on the road, page 1 is asked again: a service saved meanwhile is listed with the first.
        backend.post("v1/car-service", JSONObject().put("license", backend.license).put("serviced_at", format.format(Date()))
            .put("service_types", JSONArray().put("بازدید فنی")))
        navController.navigateUp()
        // Both titles must appear after navigating up, which shows that page 1 was fetched again
        // on return rather than kept from before.
        waitFor { nodes().flatMap { texts(it) }.containsAll(listOf("بازدید فنی", "تعویض روغن موتور")) }
        assertTrue(nodes().flatMap { texts(it) }.containsAll(listOf("بازدید فنی", "تعویض روغن موتور")))
    }
}
