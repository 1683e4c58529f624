package ir.dorbenor.carcare

import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import ir.dorbenor.calendar.domain.CalendarUseCase
import ir.dorbenor.carService.presentation.carPrice.screen.carPriceDetail.CarPriceDetailScreen
import ir.dorbenor.carService.presentation.carPrice.viewModel.CarPriceDetailViewModel
import ir.dorbenor.carinformation.domain.usecase.GetCarInfoUseCase
import ir.dorbenor.carinformation.domain.usecase.SearchCarPriceBrandUseCase
import ir.dorbenor.carinformation.presentation.screen.CarInformationScreen
import ir.dorbenor.carinformation.presentation.viewmodel.CarInformationViewModel
import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.data.datasource.car.CarApi
import ir.dorbenor.core.data.datasource.car.CarLocalDataSourceImpl
import ir.dorbenor.core.data.datasource.car.CarRemoteDataSourceImpl
import ir.dorbenor.core.data.repository.CarRepositoryImpl
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.domain.usecase.car.GetCarUseCase
import ir.dorbenor.home.data.datasource.carPrice.api.CarPriceApi
import ir.dorbenor.home.data.datasource.carPrice.remote.CarPriceRemoteDataSourceImpl
import ir.dorbenor.home.data.repository.CarPriceRepositoryImpl
import ir.dorbenor.persianCalendar.PersianCalendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The car information form (job 9) with its real view model against the stand-in (its own class: one DataStore a JVM). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CarInformationScreenTest : CarCareScreenHost() {
    @Test
    fun theCarInformationFormOpensTheRoutesSectionAndSavesTheCar() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val cars = CarRepositoryImpl(CarRemoteDataSourceImpl(backend.retrofit.create(CarApi::class.java), backend.apiRunner),
            CarLocalDataSourceImpl(DataStoreManager(context), backend.apiRunner), CoroutineScope(Dispatchers.IO), Dispatchers.IO)
        runBlocking { cars.storeCurrentCarId(backend.carId) }
        val prices = CarPriceRepositoryImpl(CarPriceRemoteDataSourceImpl(backend.retrofit.create(CarPriceApi::class.java)),
            CalendarUseCase(PersianCalendar()))
        val model = CarInformationViewModel(GetCarUseCase(cars), GetCarInfoUseCase(prices), SearchCarPriceBrandUseCase(prices),
            cars, Dispatchers.IO)
        show({ it.contains("کد ملی مالک") }) {
            CarInformationScreen(rememberNavController(), "CAR_PAYMENT_INFO", model)
        }
        waitFor { model.state.value.currentCar.license == backend.license }
        setText("کد ملی مالک", "0012345679")
        click("ثبت اطلاعات")
        waitFor { backend.get("v1/cars").getJSONArray("data").getJSONObject(0).optString("national_code") == "0012345679" }
        assertEquals("0012345679", backend.get("v1/cars").getJSONArray("data").getJSONObject(0).optString("national_code"))
    }
}

/** The car price detail (job 8) with its real view model: the car's price from the stand-in, and its reminder saved from the sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CarPriceDetailScreenTest : CarCareScreenHost() {
    @Test
    fun theDetailShowsTheCarsPriceAndTheSheetSavesItsReminder() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val cars = CarRepositoryImpl(CarRemoteDataSourceImpl(backend.retrofit.create(CarApi::class.java), backend.apiRunner),
            CarLocalDataSourceImpl(DataStoreManager(context), backend.apiRunner), CoroutineScope(Dispatchers.IO), Dispatchers.IO)
        runBlocking {
            cars.updateCar(backend.carId, Car(id = backend.carId, license = backend.license, carTypeId = "1001", buildYear = "1403",
                kilometer = 12000, remindEvery = "monthly"))
            cars.storeCurrentCarId(backend.carId)
        }
        val price = backend.get("v1/car-price/inquiry?license=${backend.license}").getJSONObject("price").getString("normal_formatted")
        val info = GetCarInfoUseCase(CarPriceRepositoryImpl(CarPriceRemoteDataSourceImpl(backend.retrofit.create(CarPriceApi::class.java)),
            CalendarUseCase(PersianCalendar())))
        val model = CarPriceDetailViewModel(GetCarUseCase(cars), info, info, cars, Dispatchers.IO)
        assertEquals(true, show({ it.contains(price) }) { CarPriceDetailScreen(onBack = {}, viewModel = model) }.contains(price))

        click("تغییر")
        click("ثبت یادآوری")
        waitFor { backend.get("v1/cars").getJSONArray("data").getJSONObject(0).optString("remind_every") == "MONTHLY" }
        assertEquals("MONTHLY", backend.get("v1/cars").getJSONArray("data").getJSONObject(0).optString("remind_every"))
    }
}
