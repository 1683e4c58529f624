@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ir.dorbenor.home

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import ir.dorbenor.BackendTest
import ir.dorbenor.eventLog
import ir.dorbenor.home.data.datasource.home.remote.HomeApi
import ir.dorbenor.home.data.datasource.home.remote.HomeRemoteDataSourceImpl
import ir.dorbenor.home.data.repository.HomeRepositoryImpl
import ir.dorbenor.home.domain.entity.homeStructure.HomeTileUiModel
import ir.dorbenor.home.domain.usecase.allservices.FetchAllServicesDataUseCase
import ir.dorbenor.home.presentation.viewmodel.allservices.AllServicesContract
import ir.dorbenor.home.presentation.viewmodel.allservices.AllServicesViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
class AllServicesViewModelTest : BackendTest<HomeBackend>(HomeBackend(), null) {
    @Test
    fun tilesLoadForTheCarAndAClickRoutes() = runBlocking {
        val viewModel = AllServicesViewModel(
            backend.carRepository(),
            FetchAllServicesDataUseCase(HomeRepositoryImpl(HomeRemoteDataSourceImpl(backend.apiRunner, backend.retrofit.create(HomeApi::class.java)))),
            eventLog(),
            SavedStateHandle(mapOf("carId" to backend.carId.toString())),
            showAlert,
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
