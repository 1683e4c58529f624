/*
 * Runs the fuel use cases over FuelRepositoryImpl against the car-care backend, whose user has one
 * car. Fill-ups are created by posting straight to the backend and checked by reading the
 * backend's list back, so each test sees only what the use case under test changed. Failed calls
 * come back as a Result holding a retrofit HttpException, from which the status code is read.
 */
package ir.dorbenor.carcare

import ir.dorbenor.BackendTest
import ir.dorbenor.carService.data.fuel.remote.FuelApi
import ir.dorbenor.carService.data.fuel.remote.FuelRemoteDataSourceImpl
import ir.dorbenor.carService.data.fuel.repository.FuelRepositoryImpl
import ir.dorbenor.carService.domain.fuel.params.FetchFuelDataParams
import ir.dorbenor.carService.domain.fuel.usecase.AddFuelUseCase
import ir.dorbenor.carService.domain.fuel.usecase.DeleteFuelUseCase
import ir.dorbenor.carService.domain.fuel.usecase.FetchFuelDataUseCase
import ir.dorbenor.carService.data.fuel.model.FuelDto
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException

/** The add/update-fuel screen's delete through its use case: a saved fill-up deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AddUpdateFuelTest : BackendTest<CarCareBackend>(CarCareBackend(), null) {
    private val repository = FuelRepositoryImpl(FuelRemoteDataSourceImpl(backend.retrofit.create(FuelApi::class.java)))

    /**
     * Returns the id of every fill-up stored for the backend's license, turned into strings
     * because that is the form the use cases take.
     */
    private fun fuelIds() = backend.get("v1/fuel-tracker?license=${backend.license}").getJSONArray("data")
        .let { list -> (0 until list.length()).map { list.getJSONObject(it).getInt("id").toString() } }

    /**
     * Casts the first value the fetch flow emits to Result<FuelDto>; type erasure means the cast
     * is not checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun fetch(id: String) = (FetchFuelDataUseCase(repository).invoke(FetchFuelDataParams(id)).first() as Result<FuelDto>)

    @Test
    fun deletesASavedFillUp() = runBlocking {
        // Posts a fill-up of 20 litres at 15,000 directly; the id in the response's data is the
        // one deleted below.
        val id = backend.post("v1/fuel-tracker", JSONObject().put("car_user_id", backend.carId).put("fuel_liter", 20)
            .put("fuel_liter_price", 15_000).put("submitted_at", "2024-03-22 10:00:00")).getJSONObject("data").getInt("id").toString()
        DeleteFuelUseCase(repository)(id).getOrThrow()
        assertTrue(fuelIds().isEmpty())
        // Once the fill-up is deleted, fetching the same id fails with 404.
        assertEquals(404, (fetch(id).exceptionOrNull() as HttpException).code())
    }

    @Test
    fun aFillUpWithoutLitresIsRefused() = runBlocking {
        // The fourth argument is the litres, given as "0", and the backend answers 422.
        val refused = AddFuelUseCase(repository)(backend.carId, "2024-03-22 10:00:00", 15_000, "0", null)
        assertEquals(422, (refused.exceptionOrNull() as HttpException).code())
    }
}
