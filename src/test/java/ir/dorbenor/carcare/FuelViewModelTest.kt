package ir.dorbenor.carcare

import androidx.test.core.app.ApplicationProvider
import ir.dorbenor.BackendTest
import ir.dorbenor.awaitMain
import ir.dorbenor.calendar.domain.CalendarUseCase
import ir.dorbenor.carService.data.fuel.remote.FuelApi
import ir.dorbenor.carService.data.fuel.remote.FuelRemoteDataSourceImpl
import ir.dorbenor.carService.data.fuel.repository.FuelRepositoryImpl
import ir.dorbenor.carService.domain.fuel.usecase.AddFuelUseCase
import ir.dorbenor.carService.domain.fuel.usecase.DeleteFuelUseCase
import ir.dorbenor.carService.domain.fuel.usecase.FetchFuelDataUseCase
import ir.dorbenor.carService.domain.fuel.usecase.FetchFuelPricesUseCase
import ir.dorbenor.carService.domain.fuel.usecase.UpdateFuelUseCase
import ir.dorbenor.carService.domain.useCase.DateFormatterUseCase
import ir.dorbenor.carService.presentation.fuel.viewmodel.FuelContract
import ir.dorbenor.carService.presentation.fuel.viewmodel.FuelViewModel
import ir.dorbenor.core.domain.usecase.car.GetCarUseCase
import ir.dorbenor.core.util.resource.ResourceProviderImpl
import ir.dorbenor.persianCalendar.PersianCalendar
import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The add-fuel screen (job 7) through its ViewModel: pick a price, litres and today, then save. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FuelViewModelTest : BackendTest<CarCareBackend>(CarCareBackend(), null) {
    @Test
    fun savesAFillUpForTheCurrentCar() = runBlocking {
        val cars = backend.carRepository()
        cars.storeCurrentCarId(backend.carId)
        val fuel = FuelRepositoryImpl(FuelRemoteDataSourceImpl(backend.retrofit.create(FuelApi::class.java)))
        val calendar = CalendarUseCase(PersianCalendar())
        fun model() = FuelViewModel(GetCarUseCase(cars), FetchFuelPricesUseCase(fuel), FetchFuelDataUseCase(fuel),
            AddFuelUseCase(fuel), UpdateFuelUseCase(fuel), DeleteFuelUseCase(fuel),
            showAlert,
            calendar, DateFormatterUseCase(SimpleDateFormat("yyyy-MM-dd HH:mm:ss")),
            ResourceProviderImpl(ApplicationProvider.getApplicationContext()), Dispatchers.IO)
        val viewModel = model()
        viewModel.event(FuelContract.Event.FetchDefaultData)
        awaitMain { viewModel.state.value.currentCar.id == backend.carId && viewModel.state.value.fuelPriceModels.isNotEmpty() }
        val price = viewModel.state.value.fuelPriceModels[1]
        viewModel.event(FuelContract.Event.OnSelectFuelPrice(price))
        viewModel.event(FuelContract.Event.OnLiterValueChanged("20"))
        viewModel.event(FuelContract.Event.OnKilometerValueChanged("12000"))
        viewModel.event(FuelContract.Event.OnCalendarDateSelected(calendar.getToday()))
        awaitMain { viewModel.state.value.fuelData.selectedDate != null && viewModel.state.value.fuelData.liter == "20" }

        viewModel.event(FuelContract.Event.AddFuel)
        awaitMain { false }
        assertEquals(FuelContract.Effect.NavigateUp, withTimeout(20_000) { viewModel.effect.first() })

        // The edit form opens on the saved fill-up; its litres changed and saved, it keeps its km.
        val id = backend.get("v1/fuel-tracker?license=${backend.license}").getJSONArray("data").getJSONObject(0).getInt("id").toString()
        val edit = model()
        edit.event(FuelContract.Event.FetchFuelData(id))
        awaitMain { edit.state.value.fuelData.liter.isNotEmpty() }
        val form = edit.state.value
        assertEquals(listOf("20", "12000", price.price, calendar.getToday().persianVeryShortDate),
            listOf(form.fuelData.liter, form.fuelData.kilometer, form.fuelData.selectedPrice, form.fuelData.selectedDate?.persianVeryShortDate))
        assertEquals(listOf(price.title), form.fuelPriceModels.filter { it.isSelected }.map { it.title })
        edit.event(FuelContract.Event.OnLiterValueChanged("25"))
        edit.event(FuelContract.Event.UpdateFuel(id))
        val saved = { backend.get("v1/fuel-tracker/$id").getJSONObject("data") }
        awaitMain { saved().getInt("fuel_liter") == 25 }
        assertEquals(listOf(25, 12000), listOf(saved().getInt("fuel_liter"), saved().optInt("mileage")))
    }
}
