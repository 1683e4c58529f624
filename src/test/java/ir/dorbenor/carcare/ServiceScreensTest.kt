/*
 * Composes the car-service and fuel-tracker screens in a Robolectric ComponentActivity with their
 * real view models and repositories, all wired to the backend's Retrofit, and drives them through
 * the semantics tree. Each test seeds data with direct backend calls and shows a screen with show
 * or showRoutes. It then clicks, types and polls the rendered texts with waitFor until a predicate
 * holds or 20 seconds pass. The activity and nav fields are shared state set by show and
 * showRoutes, so node, click, setText and nodes work only after a screen is shown, and nav only
 * after showRoutes. The compositions are disposed after every test.
 */
package ir.dorbenor.carcare

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import ir.dorbenor.BackendTest
import ir.dorbenor.disposeCompositions
import ir.dorbenor.semanticsNodes
import ir.dorbenor.texts
import ir.dorbenor.calendar.domain.CalendarUseCase
import ir.dorbenor.carService.domain.useCase.DateFormatterUseCase
import ir.dorbenor.calendar.presentation.viewModel.CalendarViewModel
import ir.dorbenor.carService.data.fuel.remote.FuelApi as NewFuelApi
import ir.dorbenor.carService.data.fuel.remote.FuelRemoteDataSourceImpl as NewFuelRemoteDataSourceImpl
import ir.dorbenor.carService.data.fuel.repository.FuelRepositoryImpl as NewFuelRepositoryImpl
import ir.dorbenor.carService.domain.fuel.usecase.AddFuelUseCase
import ir.dorbenor.carService.domain.fuel.usecase.DeleteFuelUseCase
import ir.dorbenor.carService.domain.fuel.usecase.FetchFuelDataUseCase
import ir.dorbenor.carService.domain.fuel.usecase.FetchFuelPricesUseCase
import ir.dorbenor.carService.domain.fuel.usecase.UpdateFuelUseCase
import ir.dorbenor.carService.presentation.fuel.screen.AddUpdateFuelScreen
import ir.dorbenor.carService.presentation.fuel.viewmodel.FuelViewModel
import ir.dorbenor.carService.presentation.homeScreen.CarServiceHomeScreen
import ir.dorbenor.carService.presentation.homeScreen.viewmodel.CarHomeServiceViewModel
import ir.dorbenor.core.domain.DataResultMapper
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.carService.presentation.addService.viewModel.AddServiceViewModel
import ir.dorbenor.core.domain.usecase.car.GetCarUseCase
import ir.dorbenor.core.data.repository.CalendarRepositoryImpl
import ir.dorbenor.core.util.resource.ResourceProviderImpl
import ir.dorbenor.framework.logging.data.util.logger.lib.SentryLogger
import ir.dorbenor.fuelTracker.data.dataSource.FuelApi
import ir.dorbenor.fuelTracker.data.dataSource.remote.FuelRemoteDataSourceImpl
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelPriceModel
import ir.dorbenor.fuelTracker.data.mapper.FuelResponseMapper
import ir.dorbenor.fuelTracker.data.repository.FuelRepositoryImpl
import ir.dorbenor.fuelTracker.presentation.fuelList.screen.FuelTrackerListScreen
import ir.dorbenor.fuelTracker.presentation.fuelList.viewModel.FuelTrackerViewModel
import ir.dorbenor.home.data.datasource.carPrice.api.CarPriceApi
import ir.dorbenor.home.data.datasource.carPrice.remote.CarPriceRemoteDataSourceImpl
import ir.dorbenor.home.data.repository.CarPriceRepositoryImpl
import ir.dorbenor.home.domain.usecase.carPrice.CarPriceUseCase
import ir.dorbenor.persianCalendar.PersianCalendar
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import ir.dorbenor.carService.data.dataSource.carService.api.CarServiceApi
import ir.dorbenor.carService.data.dataSource.carService.remote.CarServiceRemoteDataSourceImpl
import ir.dorbenor.carService.data.repository.CarServiceRepositoryImpl
import ir.dorbenor.carService.presentation.addService.screen.AddServiceScreen
import ir.dorbenor.carService.presentation.carServiceDetail.screen.ServiceDetailScreen
import ir.dorbenor.carService.presentation.carServiceList.screen.CarServiceScreen
import ir.dorbenor.carService.presentation.carServiceList.viewModel.CarServiceViewModel
import ir.dorbenor.carService.presentation.carServiceDetail.viewModel.ServiceDetailViewModel
import kotlinx.coroutines.Dispatchers
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The car service and fuel tracker screens composed with their real view models against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ServiceScreensTest : BackendTest<CarCareBackend>(CarCareBackend(), null) {
    /**
     * Calls the shared disposeCompositions helper after each test, before the next test shows its
     * own screen.
     */
    @After
    fun disposeScreens() = disposeCompositions()

    /**
     * One car-service repository serves the list, detail, home and add-service models; its data
     * source runs calls through the backend's apiRunner, and the repository works on
     * Dispatchers.IO.
     */
    private val repository = CarServiceRepositoryImpl(
        CarServiceRemoteDataSourceImpl(backend.retrofit.create(CarServiceApi::class.java), backend.apiRunner), Dispatchers.IO)

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * The car repository from the backend. Tests store the current car id, and usually fetch cars,
     * before building a model that reads the selected car.
     */
    private val cars = backend.carRepository()
    /**
     * The car price use case shared by the service list, fuel list and car home models. It is
     * built on the same car repository, the test's showAlert and its own IO scope.
     */
    private val carPrice = CarPriceUseCase(CarPriceRepositoryImpl(CarPriceRemoteDataSourceImpl(backend.retrofit.create(CarPriceApi::class.java)),
        CalendarUseCase(PersianCalendar())), cars, showAlert, backend.exceptionMapper, CoroutineScope(Dispatchers.IO))
    /**
     * Formats with the "yyyy-MM-dd HH:mm:ss" pattern. Tests compare only the first ten characters,
     * the yyyy-MM-dd part, with what the backend saved, so the time of day never matters.
     */
    private val format = DateFormatterUseCase(SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))
    /**
     * The plate text the screens are expected to show for the backend's car. Show predicates wait
     * for it, so assertions run only after the car has loaded.
     */
    private val plate = "12 ب 345 ایران 11"

    /**
     * Builds a new CarServiceViewModel on each call, so each screen gets its own list state.
     */
    private fun serviceModel() = CarServiceViewModel(repository, cars, format, CalendarRepositoryImpl(PersianCalendar()),
        ResourceProviderImpl(context), showAlert, carPrice)

    @Test
    fun aServiceAddedOnTheAddScreenIsKeptForTheCarAndATypelessOneIsRefused() {
        // The current car must be stored and fetched before the model is built, because the
        // predicate below waits for that car's plate in the header.
        runBlocking { cars.storeCurrentCarId(backend.carId); cars.fetchCars() }
        val model = serviceModel()
        // Takes the first service type the backend offers. The show predicate waits until its text
        // is on screen so it can be clicked later.
        val type = backend.get("v1/car-service/types").getJSONArray("data").getString(0)
        val calendar = CalendarUseCase(PersianCalendar())
        // The header shows the car's plate as the car switcher does, not its stored code.
        val shown = show({ type in it && plate in it }) { AddServiceScreen(NavHostController(it), null, model, CalendarViewModel(calendar)) }
        assertTrue(shown.toString(), plate in shown)
        click("ثبت")
        // Comparing the whole alert list checks that submitting with no type raised exactly this
        // one message and nothing else.
        assertEquals(listOf("نوع سرویس تعیین نشده‌است!"), alerts.itemsFlow.value.map { it.message })

        click(type)
        // Opens the date picker; waitFor then lets the calendar render before today's day number
        // is clicked.
        click("تاریخ:")
        val today = calendar.getToday()
        waitFor { today.day.toString() in it }
        click(today.day.toString())
        // "کارکرد" is matched as a label through node(), so the mileage field is found by its
        // visible text.
        setText("کارکرد", "42000")
        click("ثبت")
        val deadline = System.currentTimeMillis() + 20000
        // Saving is observed only through the model's navigateUp flag. The loop idles the main
        // looper in 20 ms steps for up to 20 seconds, and a timeout leaves the assertions below to
        // fail on the saved data.
        while (!model.uiState.value.navigateUp && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        // Reads the backend's service list for the car's license and takes index 0 as the service
        // just saved.
        val saved = backend.get("v1/car-service?license=${backend.license}").getJSONArray("data").getJSONObject(0)
        // Checks the type, the mileage as text and the date. Today's Gregorian date is formatted
        // and cut to yyyy-MM-dd, then compared with the first ten characters of serviced_at.
        assertEquals(listOf(type, "42000", format.invoke(today.formattedGregorianDate.time).take(10)),
            listOf(saved.getJSONArray("service_types").getString(0), saved.get("mileage").toString(), saved.getString("serviced_at").take(10)))
    }

    @Test
    fun theDetailScreenShowsTheServiceItsRouteNamesAndItsEditOnReturn() {
        // The service is seeded with a price of 15,000,000. The detail is expected to show
        // 1,500,000 tomans, a tenth of the stored rial value.
        val service = JSONObject().put("license", backend.license).put("serviced_at", "2024-03-22 10:00:00")
            .put("service_types", JSONArray().put("تعویض روغن موتور")).put("mileage", 42000).put("price", 15_000_000).put("reminder_option", 1)
        // Creates the service directly on the backend. Its id is passed both to the view model's
        // SavedStateHandle and to the screen as a string.
        val id = backend.post("v1/car-service", service).getJSONObject("data").getInt("id")
        val model = ServiceDetailViewModel(repository, format, CalendarRepositoryImpl(PersianCalendar()), SavedStateHandle(mapOf("id" to id.toString())))
        // The start route name matches neither empty edit route, so the detail stays the graph's
        // start destination to come back to.
        val texts = showRoutes("ServiceDetailScreen", { "تعویض روغن موتور" in it }) { ServiceDetailScreen(it, id.toString(), model) }
        // The service and reminder days show in the add form's long Persian form, not as the server writes them.
        assertTrue(texts.toString(), texts.containsAll(listOf("کارکرد: 42000 کیلومتر", "هزینه: 1,500,000 تومان",
            "تاریخ: جمعه 3 فروردین 1403", "یادآوری: یکشنبه 2 اردیبهشت 1403")))

        // The edit screen saves and comes back: the detail shows the saved service.
        click("ویرایش")
        // The edit is made with a PUT on the backend while the empty edit route is shown.
        // JSONObject.put changes the seeded object and returns it, so the body keeps every
        // original field with mileage set to 43000.
        backend.send("PUT", "v1/car-service/$id", service.put("mileage", 43000))
        // Going back to the detail must make it show the service as it now is on the backend, with
        // the new mileage.
        nav.navigateUp()
        // waitFor's result only feeds the failure message; the check itself reads the nodes again.
        assertTrue(waitFor { "کارکرد: 43000 کیلومتر" in it }.toString(), "کارکرد: 43000 کیلومتر" in nodes().flatMap { texts(it) })
    }

    @Test
    fun anUnknownServiceLeavesTheDetailEmpty() {
        // The id 999999 was not created by this test, so loading it is expected to end in the
        // screen's no-service text.
        val model = ServiceDetailViewModel(repository, format, CalendarRepositoryImpl(PersianCalendar()), SavedStateHandle(mapOf("id" to "999999")))
        val texts = show({ "سرویسی پیدا نشد" in it }) { ServiceDetailScreen(NavHostController(it), "999999", model) }
        assertTrue(texts.toString(), "سرویسی پیدا نشد" in texts)
    }

    @Test
    fun theServiceListShowsAServiceAddedWhileAwayAndDeletesItOnceConfirmed() {
        runBlocking { cars.storeCurrentCarId(backend.carId); cars.fetchCars() }
        // Waits for both the empty-list text and the plate, so the list has loaded with no
        // services before the add button is pressed.
        val shown = showRoutes("ServiceScreen", { "سرویسی ثبت نشده است" in it && plate in it }) { CarServiceScreen(it, serviceModel()) }
        assertTrue(shown.toString(), plate in shown)
        // The add screen (its own view model) saves the service and goes back to the list.
        click("ثبت سرویس جدید")
        // The service is posted straight to the backend while the empty add route is shown,
        // instead of filling in the add form.
        backend.post("v1/car-service", JSONObject().put("license", backend.license).put("serviced_at", "2024-03-22 10:00:00")
            .put("service_types", JSONArray().put("بازدید فنی")))
        // Returning to the list route must make the list show the service posted while it was
        // away.
        nav.navigateUp()
        // The row is the service card: its date in Persian as the add form shows it, not the server's text.
        val row = waitFor { "بازدید فنی" in it }
        assertTrue(row.toString(), "جمعه 3 فروردین 1403" in row && "2024-03-22 10:00:00" !in row)

        click("حذف")
        // Pressing delete only opens the confirmation dialog; the count of 1 below shows the
        // service is still on the backend at that point.
        assertTrue("این سرویس حذف شود؟" in nodes().flatMap { texts(it) })
        assertEquals(1, backend.get("v1/car-service?license=${backend.license}").getJSONArray("data").length())
        click("تایید")
        val texts = waitFor { "سرویسی ثبت نشده است" in it }
        assertTrue(texts.toString(), "سرویسی ثبت نشده است" in texts)
        // After confirming, the screen's empty text and the backend's empty list together show the
        // delete went through.
        assertEquals(0, backend.get("v1/car-service?license=${backend.license}").getJSONArray("data").length())
    }

    @Test
    fun theAddFuelScreenSavesAFillUpOnTheDayPickedInTheCalendar() {
        runBlocking { cars.storeCurrentCarId(backend.carId) }
        // This screen uses the fuel repository from the carService package, imported under the
        // NewFuel names; its data source takes no apiRunner.
        val fuel = NewFuelRepositoryImpl(NewFuelRemoteDataSourceImpl(backend.retrofit.create(NewFuelApi::class.java)))
        val calendar = CalendarUseCase(PersianCalendar())
        val model = FuelViewModel(GetCarUseCase(cars), FetchFuelPricesUseCase(fuel), FetchFuelDataUseCase(fuel), AddFuelUseCase(fuel),
            UpdateFuelUseCase(fuel), DeleteFuelUseCase(fuel), showAlert, calendar, format, ResourceProviderImpl(context), Dispatchers.IO)
        // The first price the backend offers: its title is the chip to click, and its price is the
        // per-litre amount.
        val price = backend.get("v1/fuel-tracker/fuel-prices").getJSONArray("data").getJSONObject(0)
        // Price chips may show more than the title, so the predicate accepts any text that starts
        // with it.
        val shown = show({ texts -> plate in texts && texts.any { it.startsWith(price.getString("title")) } }) {
            AddUpdateFuelScreen(NavHostController(it), null, model, CalendarViewModel(calendar))
        }
        assertTrue(shown.toString(), plate in shown)
        click(price.getString("title"))
        click("تاریخ:")
        val today = calendar.getToday()
        waitFor { today.day.toString() in it }
        click(today.day.toString())
        setText("لیتر", "20")
        click("ثبت")
        val deadline = System.currentTimeMillis() + 20000
        // Nothing on the model is awaited here, so the save is awaited by polling the backend's
        // fuel list until it is non-empty, for up to 20 seconds.
        while (backend.get("v1/fuel-tracker?license=${backend.license}").getJSONArray("data").length() == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        val saved = backend.get("v1/fuel-tracker?license=${backend.license}").getJSONArray("data").getJSONObject(0)
        // The total is litres times the per-litre price: with a price of 1000, 20 litres must be
        // saved as 20000.
        assertEquals(20 * price.getInt("price"), saved.getInt("fuel_total_price"))
        // As in the service test, only the yyyy-MM-dd part of the saved date is compared with
        // today's picked date.
        assertEquals(format.invoke(today.formattedGregorianDate.time).take(10), saved.getString("submitted_at").take(10))
    }

    @Test
    fun aFillUpAddedOnTheFuelTrackerOnceAPriceIsChosenIsKeptAndAnEditOpensAtItsPrice() {
        val prices = backend.get("v1/fuel-tracker/fuel-prices").getJSONArray("data")
        // The new fill-up uses the first price and the seeded one the second, so the edit must
        // open at a price other than the one just picked.
        val (price, old) = prices.getJSONObject(0) to prices.getJSONObject(1)
        // Seeds a 30-litre fill-up at the second price on 2024-03-22. Its id is kept so it can be
        // read back after the edit.
        val id = backend.post("v1/fuel-tracker", JSONObject().put("car_user_id", backend.carId).put("fuel_liter", 30)
            .put("submitted_at", "2024-03-22 10:00:00").put("fuel_liter_price", old.getInt("price"))).getJSONObject("data").getInt("id")
        runBlocking { cars.storeCurrentCarId(backend.carId); cars.fetchCars() }
        // The app repository's feature availability is fetched before the repository is handed to
        // the model.
        val model = FuelTrackerViewModel(fuelTracker(),
            cars, CalendarRepositoryImpl(PersianCalendar()), format, showAlert, app().also { runBlocking { it.fetchFeatureAvailability() } },
            ResourceProviderImpl(context), carPrice, Dispatchers.IO)
        // The fill-up's row reads its date in Persian, as the list loads it (2024-03-22 is 3 Farvardin 1403).
        val shown = show({ "30 لیتر" in it && plate in it }) { FuelTrackerListScreen(NavHostController(it), model) }
        assertTrue(shown.toString(), plate in shown && "3 فروردین 1403" in shown)
        click("ثبت سوخت جدید")
        waitFor { texts -> texts.any { it.startsWith(price.getString("title")) } }
        setText("لیتر", "20")
        // With litres typed but no price chosen, the submit button's semantics must carry
        // Disabled.
        assertTrue(SemanticsProperties.Disabled in node("ثبت").config)
        click(price.getString("title"))
        // The total of 20 litres at the rial price reads in tomans with the currency's label.
        val total = { texts: List<String> -> texts.any { it.endsWith("  " + DecimalFormat("#,###").format(2 * price.getInt("price")) + " تومان") } }
        // waitFor returns when the predicate holds or on timeout, so applying the predicate again
        // is what fails on a timeout.
        assertTrue(total(waitFor(total)))
        click("ثبت")
        // Re-reads the backend on each call, so waitFor and the assertion both see fresh data.
        val fuels = { backend.get("v1/fuel-tracker?license=${backend.license}").getJSONArray("data") }
        // Two entries mean the new fill-up joined the seeded one; the assertion below takes index
        // 0 as the new one.
        waitFor { fuels().length() == 2 }
        assertEquals(20 * price.getInt("price"), fuels().getJSONObject(0).getInt("fuel_total_price"))

        // The earlier fill-up's edit opens at its price and date; its new litres are saved at that price.
        click("ویرایش")
        // Reads the form straight from the model: the chosen price's title, the total and the
        // short Persian date. The nullable cast lets an empty price selection read as a null title
        // instead of throwing.
        val form = { model.uiState.value.let { listOf((it.fuelPricesModel.first as FuelPriceModel?)?.title, it.addFuelData.totalPrice, it.currentSelectedDate?.persianVeryShortDate) } }
        // The expected values are the second price's title, 30 times its price and 1403/01/03, the
        // short Persian form of 2024-03-22.
        val opened = listOf(old.getString("title"), 30 * old.getInt("price"), "1403/01/03")
        waitFor { form() == opened }
        assertEquals(opened, form())
        setText("لیتر", "25")
        click("ثبت")
        // Reads the edited fill-up by its id. Retyping 25 litres must save 25 times the seeded
        // fill-up's price, not the first price.
        val saved = { backend.get("v1/fuel-tracker/$id").getJSONObject("data").getInt("fuel_total_price") }
        waitFor { saved() == 25 * old.getInt("price") }
        assertEquals(25 * old.getInt("price"), saved())
    }

    @Test
    fun theCarHomeShowsTheSelectedCarWithItsDebtsServicesAndFuelAndSwitchesCars() {
        // Adds a second car with its own license and title, and keeps its id to check the switch
        // later.
        val other = backend.post("v1/cars", JSONObject().put("license", "220633344").put("title", "پژو دوم")).getJSONObject("data").getInt("id")
        backend.post("v1/car-service", JSONObject().put("license", backend.license).put("serviced_at", "2024-03-22 10:00:00")
            .put("service_types", JSONArray().put("بازدید فنی")))
        backend.post("v1/fuel-tracker", JSONObject().put("car_user_id", backend.carId).put("fuel_liter", 20).put("submitted_at", "2024-03-22 10:00:00")
            .put("fuel_liter_price", backend.get("v1/fuel-tracker/fuel-prices").getJSONArray("data").getJSONObject(0).getInt("price")))
        // Reads the FREEWAY shortcut for the car's license, which gives the debt title and main
        // detail text the home screen must show.
        val debt = backend.get("v1/shortcut/${backend.license}/FREEWAY")
        runBlocking { cars.storeCurrentCarId(backend.carId); cars.fetchCars() }
        val model = CarHomeServiceViewModel(carPrice, format, app(), cars, CalendarRepositoryImpl(PersianCalendar()), repository,
            fuelTracker(), DataResultMapper(), Dispatchers.IO)
        // Waits for the plate prefix, the service, the debt title and the fill-up row together
        // before anything is checked.
        val texts = show({ "12 ب 345" in it && "بازدید فنی" in it && debt.getString("title") in it && it.any { t -> t.startsWith("20 لیتر") } }) {
            CarServiceHomeScreen(NavHostController(it), model) {}
        }
        // The service's and the fill-up's 2024-03-22 read in Persian: long as the add form writes it, short as the fuel list does.
        assertTrue(texts.toString(), texts.containsAll(listOf("سرویس‌های خودرو", "ثبت سوخت خودرو", "بازدید فنی", "جمعه 3 فروردین 1403", debt.getString("title"),
            debt.getJSONObject("main_detail").getString("text"))) && texts.any { it.startsWith("20 لیتر") && it.endsWith(" 3 فروردین 1403") })
        click("تغییر پلاک")
        click("پژو دوم")
        // Picking the second car in the plate switcher must show its plate text and store its id
        // as the current car.
        assertTrue(waitFor { "22 ج 333" in it }.toString(), runBlocking { cars.getCurrentCarId() } == other)
    }

    @Test
    fun theAddServiceModelLoadsTheSavedServiceForEditingAndRefusesACarlessNewOne() {
        val types = backend.get("v1/car-service/types").getJSONArray("data")
        // Takes the first reminder option's id, to seed the service with it and compare it later.
        val option = backend.get("v1/car-service/remind-options").getJSONArray("data").getJSONObject(0).getInt("id")
        // Seeds a service with the second type, so the check below can tell a real selection from
        // a default of the first type.
        val id = backend.post("v1/car-service", JSONObject().put("license", backend.license).put("serviced_at", "2024-03-22 10:00:00")
            .put("service_types", JSONArray().put(types.getString(1))).put("reminder_option", option)).getJSONObject("data").getInt("id")
        // The id is passed through SavedStateHandle, which the model reads to load the service for
        // editing.
        val model = AddServiceViewModel(cars, repository, CalendarRepositoryImpl(PersianCalendar()), showAlert,
            SavedStateHandle(mapOf("id" to id.toString())), Dispatchers.IO, format)
        val deadline = System.currentTimeMillis() + 20000
        // The saved service's types are marked once the service and the type list have both come in.
        val loaded = { model.uiState.value.let { it.currentService is UiState.Success && it.serviceTypesWithSelection.value.orEmpty().any { type -> type.second } } }
        // Sleeps as well as idling the main looper, because the model loads on Dispatchers.IO, off
        // the looper. It gives up after 20 seconds and leaves the assertions to fail.
        while (!loaded() && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }
        val state = model.uiState.value
        // Exactly one type must be marked selected, and it must be the seeded second type.
        assertEquals(listOf(types.getString(1)), state.serviceTypesWithSelection.value!!.filter { it.second }.map { it.first })
        // The car info comes from the loaded service's license, and the reminder option comes from
        // the seeded id.
        assertEquals(listOf(backend.license, option), listOf(state.carInfo.first?.license, state.remindOptions.value?.first?.id))
        runBlocking { AddServiceViewModel(cars, repository, CalendarRepositoryImpl(PersianCalendar()), showAlert, SavedStateHandle(), Dispatchers.IO, format).registerService() }
        assertEquals(listOf("شماره پلاک تعیین نشده\u200cاست."), alerts.itemsFlow.value.map { it.message })
    }

    private fun app() = SentryLogger().let { logger ->
        backend.appRepository()
    }

    /**
     * The fuelTracker package's repository, used by the fuel list and car home models. Its API
     * goes through the backend's apiRunner and FuelResponseMapper.
     */
    private fun fuelTracker() =
        FuelRepositoryImpl(FuelRemoteDataSourceImpl(backend.retrofit.create(FuelApi::class.java), backend.apiRunner), FuelResponseMapper())

    /**
     * Set by each show call. nodes() reads this activity's window, so it must be set before any
     * lookup or click.
     */
    private lateinit var activity: ComponentActivity

    /**
     * Builds and sets up a new activity on each call and composes the screen in it. It then
     * returns the texts once done holds or 20 seconds pass. The screen lambda gets the activity,
     * for example to make a NavHostController.
     */
    private fun show(done: (List<String>) -> Boolean, screen: @Composable (ComponentActivity) -> Unit): List<String> {
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { screen(activity) }
        return waitFor(done)
    }

    /**
     * Assigned only inside showRoutes' composition; reading it in a test that used show alone
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var nav: NavHostController

    /** Shows screen as the start of a graph whose other routes are empty pages, to leave it and come back. */
    private fun showRoutes(start: String, done: (List<String>) -> Boolean, screen: @Composable (NavHostController) -> Unit) = show(done) {
        nav = rememberNavController()
        // Navigation Compose throws on a route missing from the graph, so every route the screen
        // under test opens has to be listed here.
        NavHost(nav, start) {
            composable(start) { screen(nav) }
            composable("AddUpdateServiceScreen") {}
            composable("AddUpdateServiceScreen?id={id}") {}
        }
    }

    /**
     * Checks the predicate on the current texts. Otherwise it idles the main looper 20 ms and
     * sleeps 20 ms so background dispatchers can progress. After 20 seconds it returns without
     * failing, taking a fresh snapshot, so callers must assert on the result themselves.
     */
    private fun waitFor(done: (List<String>) -> Boolean): List<String> {
        val deadline = System.currentTimeMillis() + 20000
        while (!done(nodes().flatMap { texts(it) }) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        return nodes().flatMap { texts(it) }
    }

    /**
     * Prefers a node that holds the exact text. Otherwise it takes the first node whose text
     * starts with the text and a space, so the label "تاریخ:" finds a field reading "تاریخ: " and
     * a date. With no match it throws and lists every text on screen.
     */
    private fun node(text: String) = nodes().firstOrNull { n -> text in texts(n) }
        ?: nodes().firstOrNull { n -> texts(n).any { it.startsWith("$text ") } } ?: error("no $text in ${nodes().flatMap { texts(it) }}")

    /**
     * Fires the node's OnClick action directly, then runs ten 20 ms rounds of idling and sleeping,
     * about 400 ms, so the click's effects settle before the next step.
     */
    private fun click(text: String) {
        node(text).config[SemanticsActions.OnClick].action!!.invoke()
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }
    }

    private fun setText(label: String, value: String) {
        // The matched node must expose SetText, or the !! throws; the value replaces the field's
        // text, then the same settle loop runs as for a click.
        node(label).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(20) }
    }

    /**
     * Reads the semantics tree afresh from the current activity's decor view on every call.
     */
    private fun nodes() = semanticsNodes(activity.window.decorView)
}
