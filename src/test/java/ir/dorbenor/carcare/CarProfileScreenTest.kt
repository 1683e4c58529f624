/*
 * Drives the car profile and its technical-status detail screen with real view models wired to the
 * backend. The profile test builds the full mapper tree and waits for the view model to report its
 * UI ready. It toggles super petrol and checks that the fuel chart reloads, then follows the
 * document bag button's route. The detail test fills the battery form and picks a day in the
 * calendar. It saves, reads the service back through the repository until it has an id, compares
 * the stored values, and then deletes the service.
 */
package ir.dorbenor.carcare

import androidx.lifecycle.SavedStateHandle
import ir.dorbenor.carProfile.data.dataSource.remote.carProfile.CarProfileApi
import ir.dorbenor.carProfile.data.dataSource.remote.carProfile.CarProfileRemoteDataSourceImpl
import ir.dorbenor.carProfile.data.repository.CarProfileRepositoryImpl
import ir.dorbenor.carProfile.domain.usecase.FetchCarProfileUseCase
import ir.dorbenor.carProfile.domain.usecase.FetchFuelConsumptionChartInfo
import ir.dorbenor.carProfile.presentation.mapper.carProfile.CarBoxMapper
import ir.dorbenor.carProfile.presentation.mapper.carProfile.CarPriceMapper
import ir.dorbenor.carProfile.presentation.mapper.carProfile.CarProfileMapper
import ir.dorbenor.carProfile.presentation.mapper.carProfile.DocumentBagMapper
import ir.dorbenor.carProfile.presentation.mapper.carProfile.FuelChartItemMapper
import ir.dorbenor.carProfile.presentation.mapper.carProfile.FuelChartTimeIntervalItemMapper
import ir.dorbenor.carProfile.presentation.mapper.carProfile.FuelConsumptionMapper
import ir.dorbenor.carProfile.presentation.mapper.carProfile.MaintenanceHistoryEmptyLayoutMapper
import ir.dorbenor.carProfile.presentation.mapper.carProfile.MaintenanceHistoryItemMapper
import ir.dorbenor.carProfile.presentation.mapper.carProfile.MaintenanceHistoryMapper
import ir.dorbenor.carProfile.presentation.mapper.carProfile.ProgressMapper
import ir.dorbenor.carProfile.presentation.mapper.carProfile.TechnicalItemMapper
import ir.dorbenor.carProfile.presentation.mapper.carProfile.TechnicalStatusMapper
import ir.dorbenor.carProfile.presentation.mapper.common.ButtonMapper
import ir.dorbenor.carProfile.presentation.mapper.common.TextMapper
import ir.dorbenor.carProfile.presentation.screen.carProfile.CarProfileScreen
import ir.dorbenor.carProfile.presentation.viewmodel.carProfile.CarProfileViewModel
import ir.dorbenor.eventLog
import ir.dorbenor.calendar.domain.CalendarUseCase
import ir.dorbenor.calendar.presentation.viewModel.CalendarViewModel
import ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail.CarProfileDetailApi
import ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail.CarProfileDetailRemoteDataSourceImpl
import ir.dorbenor.carProfile.data.repository.CarProfileDetailRepositoryImpl
import ir.dorbenor.carProfile.domain.usecase.DeleteServiceUseCase
import ir.dorbenor.carProfile.domain.usecase.FetchCarProfileDetailParams
import ir.dorbenor.carProfile.domain.usecase.FetchCarProfileDetailUseCase
import ir.dorbenor.carProfile.domain.usecase.PostNewServiceUseCase
import ir.dorbenor.carProfile.domain.usecase.UpdateServiceUseCase
import ir.dorbenor.carProfile.presentation.mapper.carProfileDetail.NewServiceBodyMapper
import ir.dorbenor.carProfile.presentation.screen.carProfileDetail.CarProfileDetailScreen
import ir.dorbenor.carProfile.presentation.viewmodel.carProfileDetail.CarProfileDetailViewModel
import ir.dorbenor.carService.domain.useCase.DateFormatterUseCase
import ir.dorbenor.persianCalendar.PersianCalendar
import kotlinx.coroutines.runBlocking
import java.text.SimpleDateFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The car profile with its real view model and mappers against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CarProfileScreenTest : CarCareScreenHost() {
    /**
     * The view model receives the car id as a string in its `SavedStateHandle`, as a navigation
     * argument would arrive.
     */
    @Test
    fun theProfileShowsTheCarAndTheSuperPetrolToggleRechartsTheFuel() {
        val repository = CarProfileRepositoryImpl(CarProfileRemoteDataSourceImpl(backend.retrofit.create(CarProfileApi::class.java)))
        // One `TextMapper` and one `ButtonMapper` are shared across all the section mappers built
        // below.
        val text = TextMapper()
        val button = ButtonMapper()
        val mapper = CarProfileMapper(CarBoxMapper(button, DocumentBagMapper(button, text), text),
            TechnicalStatusMapper(text, button, TechnicalItemMapper(text, button, ProgressMapper())), CarPriceMapper(button, text),
            MaintenanceHistoryMapper(MaintenanceHistoryItemMapper(text), MaintenanceHistoryEmptyLayoutMapper(text), button, text),
            FuelConsumptionMapper(FuelChartTimeIntervalItemMapper(), FuelChartItemMapper(), text))
        val model = CarProfileViewModel(FetchCarProfileUseCase(repository, mapper), FetchFuelConsumptionChartInfo(repository, FuelChartItemMapper()),
            eventLog(), SavedStateHandle(mapOf("carId" to backend.carId.toString())))
        var route = ""
        // The wait is on the view model's readiness flag, not on any text, so the returned texts
        // are those rendered once the profile is ready.
        val texts = show({ model.state.value.isUiReady }) { CarProfileScreen(model, onBackPressed = {}, onNavigateToScreen = { route = it }) }
        val profile = model.state.value.carProfile
        // The expected labels are taken from the mapped profile itself rather than written out, so
        // the test follows whatever the backend returns.
        assertTrue(texts.toString(), texts.contains(profile.carInfo.carInfoRow.title.text))

        // Pressing the checkbox by its mapped title starts a chart reload. The wait lasts until
        // super is selected and loading has finished, before the items are checked.
        click(profile.fuelConsumption.superCheckBox.title.text)
        waitFor { model.state.value.fuel.isSuperSelected && !model.state.value.fuel.loading }
        assertTrue(model.state.value.fuel.chartItems.isNotEmpty())
        click(profile.carInfo.documentBagRow.button.title)
        // The captured route must start with the button's route target; the message shows the
        // actual route.
        assertTrue(route, route.startsWith(profile.carInfo.documentBagRow.button.routeTarget))
    }

    /** Job 12: the technical-status form lists the car's parts and a new battery service, on the day picked in the calendar, reaches the stand-in; then it is deleted. */
    @Test
    fun theDetailListsTheCarsPartsAndAddsABatteryService() {
        // The same repository is used by the view model and by the direct read-back in
        // `battery()`.
        val repository = CarProfileDetailRepositoryImpl(CarProfileDetailRemoteDataSourceImpl(backend.retrofit.create(CarProfileDetailApi::class.java)))
        val cars = backend.carRepository()
        val mapper = NewServiceBodyMapper()
        val calendar = CalendarUseCase(PersianCalendar())
        // The pattern's first ten characters form the date part that the saved service date is
        // compared on.
        val format = DateFormatterUseCase(SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))
        // "serviceType" set to "BATTERY" makes the detail screen open on the battery section.
        val model = CarProfileDetailViewModel(FetchCarProfileDetailUseCase(cars, repository), PostNewServiceUseCase(cars, repository, mapper),
            UpdateServiceUseCase(repository, mapper), DeleteServiceUseCase(repository), calendar,
            format, SavedStateHandle(mapOf("carId" to backend.carId.toString(), "serviceType" to "BATTERY")))
        val texts = show({ it.contains("مدل باتری") }) { CarProfileDetailScreen(model, onBackPressed = {}, calendarViewModel = CalendarViewModel(calendar)) }
        assertTrue(texts.toString(), texts.containsAll(listOf("باتری", "تسمه تایم")))

        click("مدل باتری")
        click("صبا ۷۴ آمپر")
        setText("کارکرد فعلی", "42000")
        val today = calendar.getToday()
        // Day 1 of the current month is picked, or day 2 when today is the 1st, so the saved date
        // always differs from today's.
        val day = calendar.getDays(today.year, today.month).first { it.day == if (today.day == 1) 2 else 1 }
        click("تاریخ سرویس")
        // Clicks the day number only after the date field has become the selected form item.
        waitFor { model.state.value.selectedFormItem?.key == "SERVICE_DATE" }
        // Matches the first node whose text list holds the bare day number, for example "1".
        click(day.day.toString())
        click("ثبت تغییرات")
        // Refetches the detail from the backend on every call. `first` throws if no battery item
        // is returned.
        fun battery() = runBlocking { repository.fetchCarProfileDetail(FetchCarProfileDetailParams(backend.carId, null, null)).getOrThrow() }
            .header.items.first { it.type == "BATTERY" }
        // The battery item gains a service id once the new service is stored.
        waitFor { battery().serviceId != null }
        // Form items become a key-to-value map, so each saved field can be checked by key.
        val saved = battery().formItems.associate { it.key to it.value }
        assertEquals("صبا ۷۴ آمپر", saved["BATTERY_MODEL"])
        assertEquals("42000", saved["CURRENT_KILOMETER"])
        // The picked day's Gregorian date is formatted with the same pattern, and only the date
        // parts are compared, ignoring the time.
        assertEquals(format.simpleDateFormat.format(day.formattedGregorianDate).take(10), saved["SERVICE_DATE"]?.take(10))

        // The form, refreshed, offers to delete the battery's service, and deletes it.
        waitFor { model.state.value.selectedServiceType?.serviceId != null }
        // Clicked only after the refreshed state carries a service id, which is when the form
        // offers deletion.
        click("حذف سرویس")
        // A null service id on a fresh read means the backend no longer holds the battery service.
        waitFor { battery().serviceId == null }
        assertEquals(null, battery().serviceId)
    }
}
