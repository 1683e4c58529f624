package ir.dorbenor.carcare

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import ir.dorbenor.calendar.domain.CalendarUseCase
import ir.dorbenor.carService.presentation.carPrice.screen.carPriceDetail.CarPriceDetailScreen
import ir.dorbenor.carService.presentation.carPrice.viewModel.CarPriceDetailViewModel
import ir.dorbenor.carinformation.domain.usecase.GetCarInfoUseCase
import ir.dorbenor.carinformation.domain.usecase.SearchCarPriceBrandUseCase
import ir.dorbenor.carinformation.presentation.screen.CarInformationScreen
import ir.dorbenor.carinformation.presentation.viewmodel.CarInformationContract
import ir.dorbenor.carinformation.presentation.viewmodel.CarInformationViewModel
import ir.dorbenor.core.domain.entity.car.Car
import ir.dorbenor.core.domain.usecase.car.GetCarUseCase
import ir.dorbenor.home.data.datasource.carPrice.api.CarPriceApi
import ir.dorbenor.home.data.datasource.carPrice.remote.CarPriceRemoteDataSourceImpl
import ir.dorbenor.home.data.repository.CarPriceRepositoryImpl
import ir.dorbenor.mycarapp.R
import ir.dorbenor.persianCalendar.PersianCalendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import ir.dorbenor.TestOwner
import ir.dorbenor.marketView.data.dataSource.MarketViewApi
import ir.dorbenor.marketView.data.dataSource.MarketViewRemoteDataSourceImpl
import ir.dorbenor.marketView.data.repository.MarketViewRepositoryImpl
import ir.dorbenor.marketView.domain.usecase.FetchMarketViewUseCase
import ir.dorbenor.marketView.presentation.mapper.MarketViewMapper
import ir.dorbenor.marketView.presentation.viewModel.MarketViewViewModel

/** The car information form with its real view model against the stand-in (its own class: one DataStore a JVM). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CarInformationScreenTest : CarCareScreenHost() {
    @Test
    fun theCarInformationFormOpensTheRoutesSectionAndSavesTheCarWithThePickedItems() {
        val cars = backend.carRepository()
        runBlocking { cars.storeCurrentCarId(backend.carId) }
        val prices = CarPriceRepositoryImpl(CarPriceRemoteDataSourceImpl(backend.retrofit.create(CarPriceApi::class.java)),
            CalendarUseCase(PersianCalendar()))
        val model = CarInformationViewModel(GetCarUseCase(cars), GetCarInfoUseCase(prices), SearchCarPriceBrandUseCase(prices),
            cars, Dispatchers.IO, showAlert)
        show({ it.contains("کد ملی مالک") }) {
            CarInformationScreen(rememberNavController(), "CAR_PAYMENT_INFO", model)
        }
        waitFor { model.state.value.currentCar.license == backend.license }
        // The stand-in refuses a national code whose check digit is wrong: its error is shown.
        setText("کد ملی مالک", "0012345678")
        click("ثبت اطلاعات")
        waitFor { alerts.itemsFlow.value.isNotEmpty() }
        assertEquals(listOf("کد ملی معتبر نیست."), alerts.itemsFlow.value.map { it.message })
        model.event(CarInformationContract.Event.OnNationalCodeValueChange("0012345679"))
        click("اطلاعات قیمت خودرو")
        // A model offers its types and years; each pick lands in the form and, saved, in the car.
        for ((picker, item) in listOf("مدل خودرو" to "دنا", "تیپ خودرو" to "توربو", "سال ساخت" to "1402", "رنگ" to "مشکی")) {
            click(picker)
            waitFor { model.state.value.pickerSheetType.name != "NONE" && model.state.value.carModelList.isNotEmpty() }
            click(item)
            click(if (picker == "مدل خودرو") "تایید" else "بستن")
        }
        assertEquals("توربو", model.state.value.carPriceForm.typeLabel)
        click("ثبت اطلاعات")
        val saved = { backend.get("v1/cars").getJSONArray("data").getJSONObject(0) }
        waitFor { saved().optString("national_code") == "0012345679" }
        assertEquals(listOf("0012345679", "1002", "1402", "black"),
            listOf("national_code", "car_type_id", "build_year", "color").map { saved().optString(it) })
    }
}

/**
 * The car price detail with its real view model: the car's price and trend chart (its axis labels) from the stand-in with
 * the market view under them, the detail reloaded with a new kilometer, and the reminder chosen in the sheet saved.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CarPriceDetailScreenTest : CarCareScreenHost() {
    @Test
    fun theDetailShowsTheCarsPriceAndChartAndTheSheetSavesTheChosenReminder() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val cars = backend.carRepository()
        runBlocking {
            cars.updateCar(backend.carId, Car(id = backend.carId, license = backend.license, carTypeId = "1001", buildYear = "1403",
                kilometer = 12000, remindEvery = "monthly"))
            cars.storeCurrentCarId(backend.carId)
        }
        val inquiry = backend.get("v1/car-price/inquiry?license=${backend.license}")
        val price = inquiry.getJSONObject("price").getString("normal_formatted")
        val info = GetCarInfoUseCase(CarPriceRepositoryImpl(CarPriceRemoteDataSourceImpl(backend.retrofit.create(CarPriceApi::class.java)),
            CalendarUseCase(PersianCalendar())))
        val model = CarPriceDetailViewModel(GetCarUseCase(cars), info, info, cars, Dispatchers.IO)
        val chartTitle = context.getString(R.string.chart_title_p1) + " 6 " + context.getString(R.string.chart_title_p2)
        // The market view's own view model, as the component builds it.
        val owner = TestOwner()
        ViewModelProvider(owner.viewModelStore, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = MarketViewViewModel(FetchMarketViewUseCase(
                MarketViewRepositoryImpl(MarketViewRemoteDataSourceImpl(backend.retrofit.create(MarketViewApi::class.java))), MarketViewMapper())) as T
        })[MarketViewViewModel::class.java]
        val texts = show({ it.contains(price) && it.contains(chartTitle) && it.contains("دنا پلاس") }) {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { CarPriceDetailScreen(onBack = {}, viewModel = model) }
        }
        assertEquals(listOf(true, true, true), listOf(texts.contains(price), texts.contains(chartTitle), texts.contains("دنا پلاس")))
        // The line graph has drawn the trend's points: an empty graph would leave its box 0 px high.
        assertTrue(nodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "CarPriceChart" }.size.height > 0)
        // Its y axis counts in the unit of the page's prices (toman), in six steps up to 5/6 of the highest.
        val chart = inquiry.getJSONArray("chart")
        val highest = (0 until chart.length()).maxOf { chart.getJSONObject(it).getString("price_formatted").filter(Char::isDigit).toLong() }
        val yLabels = drawnTexts().mapNotNull { it.toLongOrNull() }
        assertTrue(yLabels.toString(), yLabels.distinct().size == 6 && kotlin.math.abs(yLabels.max() - highest * 5 / 6) < highest / 1000)
        // The trend's highest and lowest prices read in tomans as the app writes the unit.
        val trend = (0 until chart.length()).map { chart.getJSONObject(it) }.sortedBy { it.getLong("price") }.map { it.getString("price_formatted") + " تومان" }
        assertTrue(texts.toString(), texts.containsAll(listOf(trend.first(), trend.last())))
        // A new kilometer, once stored, is the detail's.
        model.updateKilometer(model.state.value.currentCar.asDto(), model.state.value.currentCar.copy(kilometer = 13000).asDto())
        waitFor { model.state.value.currentCar.kilometer == 13000 }
        assertEquals(13000, model.state.value.currentCar.kilometer)

        click("تغییر")
        click("○ هفتگی")
        click("ثبت یادآوری")
        waitFor { backend.get("v1/cars").getJSONArray("data").getJSONObject(0).optString("remind_every") == "WEEKLY" }
        assertEquals("WEEKLY", backend.get("v1/cars").getJSONArray("data").getJSONObject(0).optString("remind_every"))
    }
}
