package ir.dorbenor.carcare

import androidx.test.core.app.ApplicationProvider
import ir.dorbenor.app.presentation.AlertHandler
import ir.dorbenor.calendar.domain.CalendarUseCase
import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.data.datasource.car.CarApi
import ir.dorbenor.core.data.datasource.car.CarLocalDataSourceImpl
import ir.dorbenor.core.data.datasource.car.CarRemoteDataSourceImpl
import ir.dorbenor.core.data.repository.CarRepositoryImpl
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.home.data.datasource.carPrice.api.CarPriceApi
import ir.dorbenor.home.data.datasource.carPrice.remote.CarPriceRemoteDataSourceImpl
import ir.dorbenor.home.data.repository.CarPriceRepositoryImpl
import ir.dorbenor.home.domain.entity.carPrice.state.CarPriceItemModel
import ir.dorbenor.home.domain.entity.carPrice.state.PickerType
import ir.dorbenor.home.domain.usecase.carPrice.CarPriceUseCase
import ir.dorbenor.persianCalendar.PersianCalendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The car price (job 8) through CarPriceUseCase as the view models share it: form, submit, inquiry. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CarPriceTest {
    private val backend = CarCareBackend()
    private val alerts = AlertHandler(CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined)
    private val cars = CarRepositoryImpl(CarRemoteDataSourceImpl(backend.retrofit.create(CarApi::class.java), backend.apiRunner),
        CarLocalDataSourceImpl(DataStoreManager(ApplicationProvider.getApplicationContext()), backend.apiRunner),
        CoroutineScope(Dispatchers.IO), Dispatchers.IO)
    private val useCase = CarPriceUseCase(
        CarPriceRepositoryImpl(CarPriceRemoteDataSourceImpl(backend.retrofit.create(CarPriceApi::class.java)), CalendarUseCase(PersianCalendar())),
        cars, ShowAlertUseCase(alerts, backend.exceptionMapper), backend.exceptionMapper, CoroutineScope(Dispatchers.IO))

    @After
    fun tearDown() = backend.shutdown()

    private fun waitFor(done: () -> Boolean) = repeat(100) { if (!done()) Thread.sleep(50) }

    @Test
    fun aSubmittedFormPricesTheCurrentCar() = runBlocking {
        cars.storeCurrentCarId(backend.carId)
        useCase.updateCurrentPickerSheetType(PickerType.CarModel())
        useCase.fetchCarBrand("dena")
        val models = useCase.carPriceFlow.value.editCarPriceSheetData.pickerSheetData.modelState.list.value as List<*>
        assertEquals(listOf("دنا"), models.map { (it as CarPriceItemModel).label })

        useCase.onPickerItemPress(PickerType.CarType(), formItem = CarPriceItemModel(id = "1001", label = "پلاس"))
        useCase.onPickerItemPress(PickerType.CarYear(), formItem = CarPriceItemModel(id = "1403", label = "1403"))
        assertTrue(useCase.carPriceFlow.value.editCarPriceSheetData.isSubmitButtonEnable)
        useCase.onSubmitCarPriceForm(backend.license, backend.carId)
        waitFor { useCase.carPriceFlow.value.carPriceData.priceInquiryInfo != null }
        assertEquals("پلاس", useCase.carPriceFlow.value.carPriceData.priceInquiryInfo?.car?.type)
    }

    @Test
    fun aTypeTheServerCannotPriceLeavesNoPriceAndShowsItsReason() = runBlocking {
        cars.storeCurrentCarId(backend.carId)
        useCase.onPickerItemPress(PickerType.CarType(), formItem = CarPriceItemModel(id = "9999", label = "?"))
        useCase.onSubmitCarPriceForm(backend.license, backend.carId)
        waitFor { alerts.itemsFlow.value.isNotEmpty() }
        assertEquals(listOf("تیپ خودرو معتبر نیست."), alerts.itemsFlow.value.map { it.message })
        assertEquals(null, useCase.carPriceFlow.value.carPriceData.priceInquiryInfo)
    }
}
