/*
 * Drives FuelViewModel, the add/edit fill-up screen, with use cases over a FuelRepositoryImpl
 * connected to the CarCareBackend server and work on Dispatchers.IO. The edit test first stores
 * the current car and posts a fill-up directly to the backend. It sends FetchFuelData, polls with
 * awaitMain until the form is filled, changes the litres, sends UpdateFuel, and polls the backend
 * until the saved record changes. The add test sends AddFuel with no date chosen and expects the
 * date alert in the base test's alerts instead of a crash.
 */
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
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The add/update-fuel screen's edit through its ViewModel: the form opens on a saved fill-up, and its new litres are saved. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FuelViewModelTest : BackendTest<CarCareBackend>(CarCareBackend(), null) {
    @Test
    fun theEditFormOpensOnASavedFillUpAndSavesItsNewLitres() = runBlocking {
        val cars = backend.carRepository()
        // GetCarUseCase reads the stored current car, so it is stored before the view model is
        // built.
        cars.storeCurrentCarId(backend.carId)
        val fuel = FuelRepositoryImpl(FuelRemoteDataSourceImpl(backend.retrofit.create(FuelApi::class.java)))
        // The price at index 1 is used, and the later assertion expects exactly that entry to be
        // the one marked selected.
        val price = backend.get("v1/fuel-tracker/fuel-prices").getJSONArray("data").getJSONObject(1)
        // The fill-up is created straight on the backend, so only the edit path goes through the
        // view model.
        val id = backend.post("v1/fuel-tracker", JSONObject().put("car_user_id", backend.carId).put("fuel_liter", 20).put("mileage", 12000)
            .put("fuel_liter_price", price.getInt("price")).put("submitted_at", "2024-03-22 10:00:00")).getJSONObject("data").getInt("id").toString()
        val edit = FuelViewModel(GetCarUseCase(cars), FetchFuelPricesUseCase(fuel), FetchFuelDataUseCase(fuel),
            AddFuelUseCase(fuel), UpdateFuelUseCase(fuel), DeleteFuelUseCase(fuel),
            showAlert,
            CalendarUseCase(PersianCalendar()), DateFormatterUseCase(SimpleDateFormat("yyyy-MM-dd HH:mm:ss")),
            ResourceProviderImpl(ApplicationProvider.getApplicationContext()), Dispatchers.IO)
        // Loading the fill-up by id runs on Dispatchers.IO, so the form is polled until its litres
        // field is filled.
        edit.event(FuelContract.Event.FetchFuelData(id))
        awaitMain { edit.state.value.fuelData.liter.isNotEmpty() }
        val form = edit.state.value
        // The form keeps litres and mileage as strings and the price as an Int, and it shows the
        // saved submitted_at as a Persian short date.
        assertEquals(listOf("20", "12000", price.getInt("price"), "1403/01/03"),
            listOf(form.fuelData.liter, form.fuelData.kilometer, form.fuelData.selectedPrice, form.fuelData.selectedDate?.persianVeryShortDate))
        // Exactly one price option is selected, the one the fill-up was saved with.
        assertEquals(listOf(price.getString("title")), form.fuelPriceModels.filter { it.isSelected }.map { it.title })
        edit.event(FuelContract.Event.OnLiterValueChanged("25"))
        // The update sends the whole form again, so the mileage must survive next to the new
        // litres.
        edit.event(FuelContract.Event.UpdateFuel(id))
        // Each call reads the record fresh from the backend, so the poll sees the saved value
        // rather than a copy.
        val saved = { backend.get("v1/fuel-tracker/$id").getJSONObject("data") }
        awaitMain { saved().getInt("fuel_liter") == 25 }
        // The mileage is read with optInt, which gives 0 and not an exception if the field is
        // missing.
        assertEquals(listOf(25, 12000), listOf(saved().getInt("fuel_liter"), saved().optInt("mileage")))
    }

    @Test
    fun aFillUpWithoutADateAsksForTheDateInsteadOfCrashing() = runBlocking {
        val fuel = FuelRepositoryImpl(FuelRemoteDataSourceImpl(backend.retrofit.create(FuelApi::class.java)))
        // No current car is stored in this test; the missing date is what stops the add first.
        val add = FuelViewModel(GetCarUseCase(backend.carRepository()), FetchFuelPricesUseCase(fuel), FetchFuelDataUseCase(fuel),
            AddFuelUseCase(fuel), UpdateFuelUseCase(fuel), DeleteFuelUseCase(fuel),
            showAlert,
            CalendarUseCase(PersianCalendar()), DateFormatterUseCase(SimpleDateFormat("yyyy-MM-dd HH:mm:ss")),
            ResourceProviderImpl(ApplicationProvider.getApplicationContext()), Dispatchers.IO)
        add.event(FuelContract.Event.OnLiterValueChanged("20"))
        // With litres entered but no date, AddFuel shows an alert through showAlert and sends
        // nothing.
        add.event(FuelContract.Event.AddFuel)
        // The alert arrives asynchronously, so its list is polled until it is not empty.
        awaitMain { alerts.itemsFlow.value.isNotEmpty() }
        assertEquals(listOf("لطفا تاریخ را انتخاب کنید."), alerts.itemsFlow.value.map { it.message })
    }
}
