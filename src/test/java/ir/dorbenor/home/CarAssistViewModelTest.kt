/*
 * Checks the car-assistant view model against the test backend. A Retrofit client with a
 * polymorphic Moshi feeds the assistant API into the data source, repository and use case. The
 * backend's car repository supplies which car is current. The test stores a current car id and
 * fetches the cars before it subscribes the view model. It then edits the kilometer and switches
 * to a second car with showCar, reading the card types and the mileage card's text from the view
 * model's state.
 */
package ir.dorbenor.home

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import ir.dorbenor.BackendTest
import ir.dorbenor.assist.data.dataSource.remote.CarAssistApi
import ir.dorbenor.assist.data.dataSource.remote.CarAssistRemoteDataSourceImpl
import ir.dorbenor.assist.data.model.CarAssistDto
import ir.dorbenor.assist.data.model.CarPriceDataDto
import ir.dorbenor.assist.data.model.CarServiceDataDto
import ir.dorbenor.assist.data.model.FuelTrackerDataDto
import ir.dorbenor.assist.data.model.MileageDataDto
import ir.dorbenor.assist.data.repository.CarAssistRepositoryImpl
import ir.dorbenor.assist.domain.usecase.GetCarAssistUseCase
import ir.dorbenor.assist.presentation.mapper.CarAssistMapper
import ir.dorbenor.assist.presentation.mapper.CarAssistResponseMapper
import ir.dorbenor.assist.presentation.model.CarAssistType
import ir.dorbenor.assist.presentation.model.MileageData
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.assist.presentation.viewmodel.CarAssistViewModel
import ir.dorbenor.awaitMain
import ir.dorbenor.eventLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** Car assistant strip: the box's car's cards load with their values, and a new mileage is stored on that car. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CarAssistViewModelTest : BackendTest<HomeBackend>(HomeBackend(), null) {
    @Test
    fun cardsLoadForTheSelectedCarAndTheMileageIsStored() = runBlocking {
        // The app's Moshi reads the card subtypes by their "type".
        val moshi = Moshi.Builder().add(PolymorphicJsonAdapterFactory.of(CarAssistDto::class.java, "type")
            .withSubtype(MileageDataDto::class.java, "MILEAGE").withSubtype(CarPriceDataDto::class.java, "CAR_PRICE")
            .withSubtype(FuelTrackerDataDto::class.java, "FUEL_TRACKER").withSubtype(CarServiceDataDto::class.java, "CAR_SERVICE"))
            .add(KotlinJsonAdapterFactory()).build()
        // The base URL is the backend stub's and the call factory is the backend Retrofit's, so
        // assistant requests reach the same server as the car repository; only the converter
        // differs.
        val retrofit = Retrofit.Builder().baseUrl(backend.stub.url()).callFactory(backend.retrofit.callFactory())
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
        val cars = backend.carRepository()
        // The current car id is stored and the car list fetched before the view model is built, so
        // its first load already has a car to ask cards for.
        cars.storeCurrentCarId(backend.carId)
        cars.fetchCars()
        val viewModel = CarAssistViewModel(
            GetCarAssistUseCase(CarAssistRepositoryImpl(CarAssistRemoteDataSourceImpl(retrofit.create(CarAssistApi::class.java))),
                { CarAssistResponseMapper(CarAssistMapper()) }),
            eventLog(), cars, Dispatchers.IO)
        viewModel.subscribe()
        // The list of types is compared whole, so both which cards arrive and their order in state
        // are checked.
        awaitMain { !viewModel.state.value.isLoading }
        assertEquals(listOf(CarAssistType.CAR_PRICE, CarAssistType.CAR_SERVICE, CarAssistType.FUEL_TRACKER, CarAssistType.MILEAGE),
            viewModel.state.value.carAssistResponse.data.map { it.type })

        // The kilometer goes in as text; the wait reads the first of the pair in carsInfoFlow,
        // where it must arrive as the number 12345.
        viewModel.updateKilometerClicked("12345")
        awaitMain { cars.carsInfoFlow.value.first?.kilometer == 12345 }
        assertEquals(12345, cars.carsInfoFlow.value.first?.kilometer)
        // The mileage card shows the stored kilometer.
        awaitMain { mileage(viewModel) == "12,345" }
        // The card shows the stored number with a grouping comma: 12345 is shown as 12,345.
        assertEquals("12,345", mileage(viewModel))

        // The strip follows the car in Home's car box, not the stored one: its cards and its mileage.
        val second = backend.addCar("221045622")
        cars.fetchCars()
        viewModel.showCar(second)
        awaitMain { !viewModel.state.value.isLoading }
        // The second car has no kilometer yet, so its card shows a dash rather than the first
        // car's 12,345.
        assertEquals("—", mileage(viewModel))
        // 700 has fewer than four digits, so the card shows it with no separator.
        viewModel.updateKilometerClicked("700")
        awaitMain { mileage(viewModel) == "700" }
        // Both cars are looked up by id in the successful car list: the first keeps 12345 and the
        // second has 700, so the update went to the car passed to showCar.
        assertEquals(listOf(12345, 700), listOf(backend.carId, second).map { id ->
            (cars.carsInfoFlow.value.second as DataResult.Success).value.single { it.id == id }.kilometer })
    }

    /**
     * single() fails the test unless exactly one MileageData card is in state; the result is null
     * when that card carries no data.
     */
    private fun mileage(viewModel: CarAssistViewModel) =
        viewModel.state.value.carAssistResponse.data.filterIsInstance<MileageData>().single().data?.mileage
}
