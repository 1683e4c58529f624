/*
 * Exercises the car price flow. `CarPriceTest` drives `CarPriceUseCase` directly: it searches
 * brands, presses picker items, submits, and reads the use case's `carPriceFlow` state and the
 * alerts. `EditCarPriceSheetTest` composes the edit sheet over its own instance of the same use
 * case through `CarCareScreenHost`. It opens each picker, waits for its item, picks it and
 * confirms, then checks the car the backend saved. Each test stores the current car id before
 * submitting.
 */
package ir.dorbenor.carcare

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import ir.dorbenor.BackendTest
import ir.dorbenor.app.presentation.AlertHandler
import ir.dorbenor.calendar.domain.CalendarUseCase
import ir.dorbenor.carService.presentation.carPrice.viewModel.EditCarPriceSheetViewModel
import ir.dorbenor.carService.presentation.carPrice.viewModel.PickerSheetViewModel
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.home.data.datasource.carPrice.api.CarPriceApi
import ir.dorbenor.home.data.datasource.carPrice.remote.CarPriceRemoteDataSourceImpl
import ir.dorbenor.home.data.repository.CarPriceRepositoryImpl
import ir.dorbenor.home.domain.entity.carPrice.state.CarPriceItemModel
import ir.dorbenor.home.domain.entity.carPrice.state.PickerType
import ir.dorbenor.home.domain.usecase.carPrice.CarPriceUseCase
import ir.dorbenor.home.presentation.screen.sheet.editCarPrice.EditCarPriceSheet
import ir.dorbenor.persianCalendar.PersianCalendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The car price through CarPriceUseCase as the view models share it: form, submit, inquiry. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CarPriceTest : BackendTest<CarCareBackend>(CarCareBackend(), null) {
    /**
     * JUnit builds a new test instance for each test method, so every test gets a fresh repository
     * and use case with an empty price state.
     */
    private val cars = backend.carRepository()
    /**
     * The IO scope runs submits off the test thread; the tests therefore poll for their results.
     */
    private val useCase = CarPriceUseCase(
        CarPriceRepositoryImpl(CarPriceRemoteDataSourceImpl(backend.retrofit.create(CarPriceApi::class.java)), CalendarUseCase(PersianCalendar())),
        cars, ShowAlertUseCase(alerts, backend.exceptionMapper), backend.exceptionMapper, CoroutineScope(Dispatchers.IO))

    /**
     * Checks up to 100 times, sleeping 50 ms after each failed check, about 5 seconds at most. It
     * returns silently, so the following assertion reports a timeout.
     */
    private fun waitFor(done: () -> Boolean) = repeat(100) { if (!done()) Thread.sleep(50) }

    @Test
    fun aSubmittedFormPricesTheCurrentCar() = runBlocking {
        cars.storeCurrentCarId(backend.carId)
        // The picker is set to the model type before the brand search, and the assertion below
        // reads the model list.
        useCase.updateCurrentPickerSheetType(PickerType.CarModel())
        useCase.fetchCarBrand("dena")
        // The list is read as `List<*>`, and each item is cast to `CarPriceItemModel` to compare
        // labels.
        val models = useCase.carPriceFlow.value.editCarPriceSheetData.pickerSheetData.modelState.list.value as List<*>
        assertEquals(listOf("دنا"), models.map { (it as CarPriceItemModel).label })

        // Type id "1001" with its label and year "1403" are pressed directly, without opening
        // pickers. After both, the form allows submitting.
        useCase.onPickerItemPress(PickerType.CarType(), formItem = CarPriceItemModel(id = "1001", label = "پلاس"))
        useCase.onPickerItemPress(PickerType.CarYear(), formItem = CarPriceItemModel(id = "1403", label = "1403"))
        assertTrue(useCase.carPriceFlow.value.editCarPriceSheetData.isSubmitButtonEnable)
        useCase.onSubmitCarPriceForm(backend.license, backend.carId)
        // The inquiry result arrives from the IO scope; its car type must be the label picked
        // above.
        waitFor { useCase.carPriceFlow.value.carPriceData.priceInquiryInfo != null }
        assertEquals("پلاس", useCase.carPriceFlow.value.carPriceData.priceInquiryInfo?.car?.type)
    }

    @Test
    fun anIncompleteNationalCodeLeavesSubmitDisabled() = runBlocking {
        cars.storeCurrentCarId(backend.carId)
        // Five digits keep submitting disabled; the ten-digit value enables it.
        useCase.updateNationalCode("12345")
        assertFalse(useCase.carPriceFlow.value.editCarPriceSheetData.isSubmitButtonEnable)
        useCase.updateNationalCode("1234567890")
        assertTrue(useCase.carPriceFlow.value.editCarPriceSheetData.isSubmitButtonEnable)
    }

    @Test
    fun aTypeTheServerCannotPriceLeavesNoPriceAndShowsItsReason() = runBlocking {
        cars.storeCurrentCarId(backend.carId)
        // Type id "9999" is one the backend refuses. The submit should produce exactly one alert
        // with the backend's reason and leave the inquiry result null.
        useCase.onPickerItemPress(PickerType.CarType(), formItem = CarPriceItemModel(id = "9999", label = "?"))
        useCase.onSubmitCarPriceForm(backend.license, backend.carId)
        waitFor { alerts.itemsFlow.value.isNotEmpty() }
        assertEquals(listOf("تیپ خودرو معتبر نیست."), alerts.itemsFlow.value.map { it.message })
        assertEquals(null, useCase.carPriceFlow.value.carPriceData.priceInquiryInfo)
    }
}

/** The edit-car-price sheet with its pickers: model, year and type picked, then submitted for the car. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EditCarPriceSheetTest : CarCareScreenHost() {
    @Test
    fun theSheetPicksModelYearAndTypeAndSavesThemForTheCar() {
        val cars = backend.carRepository()
        runBlocking {
            // The car is written with only its id and licence, so the type and year checked at the
            // end can only come from the sheet.
            cars.updateCar(backend.carId, Car(id = backend.carId, license = backend.license))
            cars.storeCurrentCarId(backend.carId)
        }
        // A separate handler on Unconfined dispatchers, so alerts from this sheet are recorded on
        // the calling thread.
        val alerts = AlertHandler(CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined)
        val useCase = CarPriceUseCase(CarPriceRepositoryImpl(CarPriceRemoteDataSourceImpl(backend.retrofit.create(CarPriceApi::class.java)),
            CalendarUseCase(PersianCalendar())), cars, ShowAlertUseCase(alerts, backend.exceptionMapper), backend.exceptionMapper,
            CoroutineScope(Dispatchers.IO))
        // Set by the sheet's first callback; waiting on it shows that the submit closed the sheet.
        var dismissed = false
        show({ it.contains("مدل خودرو: انتخاب کنید") }) {
            EditCarPriceSheet({ dismissed = true }, null, EditCarPriceSheetViewModel(useCase, cars), PickerSheetViewModel(useCase))
        }
        // Model, then year, then type: the model is found through the search field before its item
        // can be picked.
        click("مدل خودرو: انتخاب کنید")
        setText("جستجوی مدل خودرو", "dena")
        pick("○ دنا")
        click("سال ساخت: انتخاب کنید")
        pick("○ 1403")
        click("تیپ خودرو: انتخاب کنید")
        pick("○ پلاس")
        click("ثبت و استعلام قیمت")
        waitFor { dismissed }
        val car = backend.get("v1/cars").getJSONArray("data").getJSONObject(0)
        // The backend stores the picked type by its id, "1001", together with the picked year.
        assertEquals(listOf(true, "1001", "1403"), listOf(dismissed, car.optString("car_type_id"), car.optString("build_year")))
    }

    /** Waits for the picker's item, picks it and confirms. */
    private fun pick(item: String) {
        // Unlike `node`, this compares each entry of the Text property exactly, waiting until the
        // item row has been composed.
        waitFor { nodes().any { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == item } } }
        click(item)
        click("تایید")
    }
}
