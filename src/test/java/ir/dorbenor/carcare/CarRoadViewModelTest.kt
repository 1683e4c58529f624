package ir.dorbenor.carcare

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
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
import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.data.datasource.car.CarApi
import ir.dorbenor.core.data.datasource.car.CarLocalDataSourceImpl
import ir.dorbenor.core.data.datasource.car.CarRemoteDataSourceImpl
import ir.dorbenor.core.data.repository.CarRepositoryImpl
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.usecase.car.GetCarUseCase
import ir.dorbenor.framework.logging.data.EventLogRepositoryImpl
import ir.dorbenor.framework.logging.data.util.logger.lib.SentryLogger
import ir.dorbenor.persianCalendar.PersianCalendar
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The car road screen (job 5) through its ViewModel: the current car's services, type preselected. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CarRoadViewModelTest {
    private val backend = CarCareBackend()

    @After
    fun tearDown() = backend.shutdown()

    private fun waitFor(done: () -> Boolean) =
        repeat(100) { if (!done()) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }

    @Test
    fun listsTheCurrentCarsRecentServicesWithTheNavigatedTypeSelected() = runBlocking {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        backend.post("v1/car-service", JSONObject().put("license", backend.license)
            .put("serviced_at", format.format(Date(System.currentTimeMillis() - 10L * 24 * 3600 * 1000)))
            .put("service_types", JSONArray().put("تعویض روغن موتور")).put("price", 2_500_000))
        val dataStore = DataStoreManager(ApplicationProvider.getApplicationContext())
        val cars = CarRepositoryImpl(CarRemoteDataSourceImpl(backend.retrofit.create(CarApi::class.java), backend.apiRunner),
            CarLocalDataSourceImpl(dataStore, backend.apiRunner), CoroutineScope(Dispatchers.IO), Dispatchers.IO)
        cars.storeCurrentCarId(backend.carId)
        val repository = CarRoadRepositoryImpl(
            CarRoadRemoteDataSourceImpl(backend.retrofit.create(CarRoadApi::class.java), backend.apiRunner),
            CarRoadResponseMapper(CarRoadDataMapper(CarRoadEntityMapper(
                CarRoadButtonEntityMapper(), CarRoadIconEntityMapper(), CalendarUseCase(PersianCalendar())))),
            CarRoadFilterMapper())
        val logger = SentryLogger()
        val viewModel = CarRoadViewModel(CarRoadServicesUseCase(repository), GetCarUseCase(cars),
            FetchCarRoadFiltersUseCase(repository), CalendarUseCase(PersianCalendar()), DateFormatterUseCase(format),
            EventLogRepositoryImpl(logger, logger, logger, logger, logger),
            SavedStateHandle(mapOf("type" to "App\\CarService")), Dispatchers.IO)
        waitFor { viewModel.uiState.value.currentCar != null && viewModel.uiState.value.serviceFilters is UiState.Success }
        val state = viewModel.uiState.value
        assertEquals(backend.license, state.currentCar?.license)
        assertEquals(listOf("App\\CarService"), state.serviceFilters.value!!.filter { it.isSelected }.map { it.key })
        assertTrue(state.isServiceFilterSelected && state.isDateFilterSelected)

        viewModel.fetchServicesWithFilter()
        waitFor { viewModel.uiState.value.carRoadState.carRoadResponse is UiState.Success }
        val items = viewModel.uiState.value.carRoadState.carRoadResponse.value!!.data.data
        assertEquals(listOf("تعویض روغن موتور"), items.map { it.title })
    }
}
