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
import ir.dorbenor.framework.logging.data.EventLogRepositoryImpl
import ir.dorbenor.framework.logging.data.util.logger.lib.SentryLogger
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The car profile (job 11) with its real view model and mappers against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CarProfileScreenTest : CarCareScreenHost() {
    @Test
    fun theProfileShowsTheCarAndTheSuperPetrolToggleRechartsTheFuel() {
        val repository = CarProfileRepositoryImpl(CarProfileRemoteDataSourceImpl(backend.retrofit.create(CarProfileApi::class.java)))
        val text = TextMapper()
        val button = ButtonMapper()
        val mapper = CarProfileMapper(CarBoxMapper(button, DocumentBagMapper(button, text), text),
            TechnicalStatusMapper(text, button, TechnicalItemMapper(text, button, ProgressMapper())), CarPriceMapper(button, text),
            MaintenanceHistoryMapper(MaintenanceHistoryItemMapper(text), MaintenanceHistoryEmptyLayoutMapper(text), button, text),
            FuelConsumptionMapper(FuelChartTimeIntervalItemMapper(), FuelChartItemMapper(), text))
        val logger = SentryLogger()
        val model = CarProfileViewModel(FetchCarProfileUseCase(repository, mapper), FetchFuelConsumptionChartInfo(repository, FuelChartItemMapper()),
            EventLogRepositoryImpl(logger, logger, logger, logger, logger), SavedStateHandle(mapOf("carId" to backend.carId.toString())))
        var route = ""
        val texts = show({ model.state.value.isUiReady }) { CarProfileScreen(model, onBackPressed = {}, onNavigateToScreen = { route = it }) }
        val profile = model.state.value.carProfile
        assertTrue(texts.toString(), texts.contains(profile.carInfo.carInfoRow.title.text))

        click(profile.fuelConsumption.superCheckBox.title.text)
        waitFor { model.state.value.fuel.isSuperSelected && !model.state.value.fuel.loading }
        assertTrue(model.state.value.fuel.chartItems.isNotEmpty())
        click(profile.carInfo.documentBagRow.button.title)
        assertTrue(route, route.startsWith(profile.carInfo.documentBagRow.button.routeTarget))
    }
}
