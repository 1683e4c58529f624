/*
 * Drives the car road stack against the CarCareBackend test server: the Retrofit API, the remote
 * data source, and a mapper chain that ends in a Persian CalendarUseCase. CarRoadServicesUseCase
 * is invoked with a license, optional filters and a page number, and its result is read back from
 * its state. The tests cover one service mapped to a dated item, a type filter that leaves
 * nothing, filters read from the repository, a second page appended to the first, a page past the
 * end, and an unknown car.
 */
package ir.dorbenor.carcare

import ir.dorbenor.BackendTest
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
import ir.dorbenor.carService.domain.useCase.carRoad.CarRoadServicesUseCase
import ir.dorbenor.carService.domain.useCase.carRoad.FetchCarRoadFiltersUseCase
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.persianCalendar.PersianCalendar
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The car road timeline: services and fuel records of one car, with type filters. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CarRoadTest : BackendTest<CarCareBackend>(CarCareBackend(), null) {
    /**
     * The mappers nest from the response down to single entities, and the innermost one turns each
     * record's date into a formatted Persian date through PersianCalendar.
     */
    private val repository = CarRoadRepositoryImpl(
        CarRoadRemoteDataSourceImpl(backend.retrofit.create(CarRoadApi::class.java), backend.apiRunner),
        CarRoadResponseMapper(CarRoadDataMapper(CarRoadEntityMapper(
            CarRoadButtonEntityMapper(), CarRoadIconEntityMapper(), CalendarUseCase(PersianCalendar())))),
        CarRoadFilterMapper()
    )

    @Test
    fun showsTheCarsServicesAsPersianDatedItemsAndFiltersByType() = runBlocking {
        // One oil-change service for the test car's license; the timeline should hold exactly this
        // item.
        backend.post("v1/car-service", JSONObject().put("license", backend.license).put("serviced_at", "2024-03-22 10:00:00")
            .put("service_types", JSONArray().put("تعویض روغن موتور")).put("price", 2_500_000))
        val useCase = CarRoadServicesUseCase(repository)

        // The three nulls leave the filters unset and the last argument is the page number; the
        // result lands in the use case's state, not in a return value.
        useCase(backend.license, null, null, null, 1)
        val page = useCase.state.value.carRoadResponse.value!!
        assertEquals(1, page.data.data.size)
        // The serviced_at value comes back as formattedDate in the Persian year/month/day form
        // made by the mapper chain.
        assertEquals("1403/01/03", page.data.data[0].formattedDate)
        assertEquals("تعویض روغن موتور", page.data.data[0].title)

        // Filtering to the fuel-tracker type hides the service, so the state becomes UiState.Empty
        // rather than a Success with no rows.
        useCase(backend.license, listOf("App\\FuelTracker"), null, null, 1)
        assertEquals(UiState.Empty, useCase.state.value.carRoadResponse)

        // The filters are read straight from the use case's repository; the use case itself is not
        // invoked. Keys come back in backend order, with the fuel type first.
        val filters = FetchCarRoadFiltersUseCase(repository).carRoadRepository.fetchFilters()
        assertEquals(listOf("App\\FuelTracker", "App\\CarService"), (filters as DataResult.Success).value.map { it.key })
    }

    @Test
    fun aLaterPageIsAppendedAfterTheItemsAlreadyShown() = runBlocking {
        // Eleven services on consecutive days, so the timeline spans more than one page.
        for (day in 1..11) backend.post("v1/car-service", JSONObject().put("license", backend.license)
            .put("serviced_at", "2024-03-%02d 10:00:00".format(day)).put("service_types", JSONArray().put("تعویض روغن موتور")))
        val useCase = CarRoadServicesUseCase(repository)
        useCase(backend.license, null, null, null, 1)
        // Page 2 is asked for after page 1 on the same use case, so its items add to the same
        // state.
        useCase(backend.license, null, null, null, 2)
        val dates = useCase.state.value.carRoadResponse.value!!.data.data.map { it.date!! }
        // More than ten items newest-first after two calls means page 2 was appended after page 1,
        // in date order, rather than replacing it.
        assertTrue(dates.size > 10)
        assertEquals(dates.sortedDescending(), dates)
        // A page past the end leaves the list already shown unchanged instead of clearing it.
        useCase(backend.license, null, null, null, 99)
        assertEquals(dates, useCase.state.value.carRoadResponse.value?.data?.data?.map { it.date })
    }

    @Test
    fun anUnknownCarEndsInAnErrorState() = runBlocking {
        val useCase = CarRoadServicesUseCase(repository)
        // A license with no car on the backend makes the call fail, and the state becomes
        // UiState.Error.
        useCase("99ج99911", null, null, null, 1)
        assertTrue(useCase.state.value.carRoadResponse is UiState.Error)
    }
}
