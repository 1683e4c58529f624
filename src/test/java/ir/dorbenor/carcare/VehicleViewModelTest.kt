/*
 * Drives VehicleViewModel, built on the real vehicle repository and remote data source over the
 * backend's Retrofit, with UnconfinedTestDispatcher passed to the test base. awaitVehicles blocks
 * on the model's uiState flow until a successful vehicle list meets a predicate, or fails after 20
 * seconds. This lets the test set a brand flag or query and then wait for the matching result:
 * first the full list, then a brand filter, then a text search.
 */
package ir.dorbenor.carcare

import ir.dorbenor.BackendTest
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.vehicle.data.dataSource.VehicleApi
import ir.dorbenor.vehicle.data.dataSource.remote.VehicleRemoteDataSourceImpl
import ir.dorbenor.vehicle.data.repository.VehicleRepositoryImpl
import ir.dorbenor.vehicle.domain.entity.VehicleEntity
import ir.dorbenor.vehicle.presentation.viewModel.VehicleViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Vehicle brand and type search against the backend stand-in. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VehicleViewModelTest : BackendTest<CarCareBackend>(CarCareBackend(), UnconfinedTestDispatcher()) {
    /**
     * Returns the vehicles of the first matching state. withTimeout throws
     * TimeoutCancellationException after 20 seconds, which fails the test.
     */
    private fun VehicleViewModel.awaitVehicles(test: (VehicleEntity) -> Boolean): VehicleEntity = runBlocking {
        withTimeout(20_000) {
            uiState.first { it.vehicles is UiState.Success && test(it.vehicles.value!!) }.vehicles.value!!
        }
    }

    @Test
    fun listsEveryVehicleThenFiltersByTheChosenBrandAndText() {
        val viewModel = VehicleViewModel(VehicleRepositoryImpl(VehicleRemoteDataSourceImpl(
            backend.retrofit.create(VehicleApi::class.java), backend.apiRunner)))

        val all = viewModel.awaitVehicles { true }
        // With no filter, the list has three models.
        assertEquals(3, all.vehicleModels!!.size)

        // A brand filter goes out only while its flag is on.
        val saipa = all.vehicleBrands!!.first { it.id == 2 }
        viewModel.setVehicleBrand(true to saipa)
        // Searches with an empty query, so only the brand narrows the result, here to a single
        // model.
        viewModel.searchQuery("")
        assertEquals(listOf("شاهین"), viewModel.awaitVehicles { it.vehicleModels!!.size == 1 }.vehicleModels!!.map { it.title })

        viewModel.setVehicleBrand(false to saipa)
        viewModel.searchQuery("آری")
        // The id check matters because the previous state also held a single model; without it, a
        // leftover state would pass.
        assertEquals(listOf("آریسان"), viewModel.awaitVehicles { it.vehicleModels!!.size == 1 && it.vehicleModels!![0].id == 3 }
            .vehicleModels!!.map { it.title })
    }
}
