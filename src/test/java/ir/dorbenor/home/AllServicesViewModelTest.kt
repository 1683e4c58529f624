@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ir.dorbenor.home

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import ir.dorbenor.app.presentation.AlertHandler
import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.data.datasource.car.CarApi
import ir.dorbenor.core.data.datasource.car.CarLocalDataSourceImpl
import ir.dorbenor.core.data.datasource.car.CarRemoteDataSourceImpl
import ir.dorbenor.core.data.repository.CarRepositoryImpl
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.framework.logging.data.EventLogRepositoryImpl
import ir.dorbenor.framework.logging.data.util.logger.lib.SentryLogger
import ir.dorbenor.home.data.datasource.home.remote.HomeApi
import ir.dorbenor.home.data.datasource.home.remote.HomeRemoteDataSourceImpl
import ir.dorbenor.home.data.repository.HomeRepositoryImpl
import ir.dorbenor.home.domain.entity.homeStructure.HomeTileUiModel
import ir.dorbenor.home.domain.usecase.allservices.FetchAllServicesDataUseCase
import ir.dorbenor.home.presentation.viewmodel.allservices.AllServicesContract
import ir.dorbenor.home.presentation.viewmodel.allservices.AllServicesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** All services (job 7) through AllServicesViewModel: the car's tiles load, a tile click routes or opens the add-car sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AllServicesViewModelTest {
    private val backend = HomeBackend()

    @After
    fun tearDown() = backend.shutdown()

    @Test
    fun tilesLoadForTheCarAndAClickRoutes() = runBlocking {
        val logger = SentryLogger()
        val dataStore = DataStoreManager(ApplicationProvider.getApplicationContext())
        val viewModel = AllServicesViewModel(
            CarRepositoryImpl(CarRemoteDataSourceImpl(backend.retrofit.create(CarApi::class.java), backend.apiRunner),
                CarLocalDataSourceImpl(dataStore, backend.apiRunner), CoroutineScope(Dispatchers.IO), Dispatchers.IO),
            FetchAllServicesDataUseCase(HomeRepositoryImpl(HomeRemoteDataSourceImpl(backend.apiRunner, backend.retrofit.create(HomeApi::class.java)))),
            EventLogRepositoryImpl(logger, logger, logger, logger, logger),
            SavedStateHandle(mapOf("carId" to backend.carId.toString())),
            ShowAlertUseCase(AlertHandler(CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined), backend.exceptionMapper),
            Dispatchers.IO,
        )
        repeat(100) { if (viewModel.state.value.allServicesData.homeTiles.isEmpty()) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } }
        val tiles = viewModel.state.value.allServicesData.homeTiles.map { it as HomeTileUiModel }
        val addCar = tiles.first { it.routeTarget == "AddNewLicense" }
        val page = tiles.first { it.routeType == "Page" }

        viewModel.event(AllServicesContract.Event.OnTileClicked(addCar))
        viewModel.event(AllServicesContract.Event.OnTileClicked(page))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.state.value.isAddUpdateCarSheetVisible)
        assertEquals(
            AllServicesContract.Effect.NavigateToRouteTarget("Page", page.routeTarget + (page.routeParameters ?: ""), page.title?.text),
            viewModel.effect.first(),
        )
    }
}
