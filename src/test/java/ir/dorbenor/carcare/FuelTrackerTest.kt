/*
 * Tests FuelRepositoryImpl, built on FuelApi, apiRunner and FuelResponseMapper, against the
 * CarCareBackend server. The results are DataResults, and the local get helper unwraps a Success.
 * One test takes a fill-up through add, total price, update, read, listing by license and delete.
 * The other checks that a zero-litre fill-up and an unknown license come back as Errors.
 */
package ir.dorbenor.carcare

import ir.dorbenor.BackendTest
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.fuelTracker.data.dataSource.FuelApi
import ir.dorbenor.fuelTracker.data.dataSource.model.FuelModel
import ir.dorbenor.fuelTracker.data.dataSource.remote.FuelRemoteDataSourceImpl
import ir.dorbenor.fuelTracker.data.mapper.FuelResponseMapper
import ir.dorbenor.fuelTracker.data.repository.FuelRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The fuel tracker: fill-ups of one car, added, read, edited and deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FuelTrackerTest : BackendTest<CarCareBackend>(CarCareBackend(), null) {
    private val repository = FuelRepositoryImpl(
        FuelRemoteDataSourceImpl(backend.retrofit.create(FuelApi::class.java), backend.apiRunner), FuelResponseMapper())

    /**
     * Casting to Success means an Error fails the test with a ClassCastException at that call.
     */
    private fun <T> DataResult<T>.get() = (this as DataResult.Success).value

    @Test
    fun keepsTheFillUpsOfTheCar() = runBlocking {
        // The first price the backend lists is used, so the test does not depend on the price
        // values.
        val price = repository.getFuelPrices().get().data.first()
        val added = repository.addFuel(FuelModel(carUserId = backend.carId, mileage = 12_000, fuelLiterPrice = price.price,
            fuelLiter = 30, submittedAt = "2024-03-22 10:00:00")).get().data
        // The backend works out the total as litres times the per-litre price: 30 litres at 15,000
        // would be 450,000.
        assertEquals(30 * price.price, added.fuelTotalPrice)

        // The update sends the returned model with only the litres changed, and the fresh read
        // must show 40.
        repository.updateFuel(added.id!!, added.copy(fuelLiter = 40)).get()
        assertEquals(40, repository.fetchFuel(added.id!!).get().data.fuelLiter)
        // The car's list holds only this fill-up, so listing by license finds exactly the one
        // added.
        assertEquals(listOf(added.id), repository.getFuels(backend.license).get().data.map { it.id })

        repository.deleteFuel(added.id!!).get()
        // After deletion the list is an empty Success, not an Error.
        assertEquals(emptyList<FuelModel>(), repository.getFuels(backend.license).get().data)
    }

    @Test
    fun refusedFillUpsComeBackAsErrors() = runBlocking {
        // Zero litres is refused with the backend's message in errorBody.errorMessage.
        val noLiters = repository.addFuel(FuelModel(carUserId = backend.carId, fuelLiterPrice = 15_000, fuelLiter = 0,
            submittedAt = "2024-03-22 10:00:00"))
        assertEquals("مقدار سوخت را وارد کنید.", (noLiters as DataResult.Error).errorBody.errorMessage)
        // Listing by a license that has no car gives an Error.
        assertEquals(true, repository.getFuels("99ج99911") is DataResult.Error)
    }
}
