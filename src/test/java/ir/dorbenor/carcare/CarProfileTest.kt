/*
 * Runs the car profile repository against the CarCareBackend test server under Robolectric, using
 * a CarProfileApi built by the backend's Retrofit instance. The test reads the car's card first.
 * It then posts two fill-ups straight to the backend and reads the fuel chart through the
 * repository's remote data source: once without the boolean flag, once with it, and once with a
 * zero count to see it fail.
 */
package ir.dorbenor.carcare

import ir.dorbenor.BackendTest
import ir.dorbenor.carProfile.data.dataSource.remote.carProfile.CarProfileApi
import ir.dorbenor.carProfile.data.dataSource.remote.carProfile.CarProfileRemoteDataSourceImpl
import ir.dorbenor.carProfile.data.repository.CarProfileRepositoryImpl
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The car profile: the car's card and its fuel-consumption chart with the super-petrol toggle. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CarProfileTest : BackendTest<CarCareBackend>(CarCareBackend(), null) {
    /**
     * The repository and its remote data source both come from the same Retrofit instance, so they
     * reach the backend the test posts to.
     */
    private val repository = CarProfileRepositoryImpl(CarProfileRemoteDataSourceImpl(backend.retrofit.create(CarProfileApi::class.java)))

    @Test
    fun showsTheCarAndChartsItsFuelWithTheSuperPetrolToggle() = runBlocking {
        val profile = repository.fetchCarProfile(backend.carId).getOrThrow()
        assertTrue(profile.carBox.title.isNotBlank())

        // Both fill-ups share today's date at 08:00, so the chart's last point is the day they
        // fall on.
        val today = LocalDate.now().toString() + " 08:00:00"
        // The two fill-ups are 30 litres at 15,000 and 20 litres at 35,000.
        for ((liters, price) in listOf(30 to 15_000, 20 to 35_000)) {
            backend.post("v1/fuel-tracker", JSONObject().put("car_user_id", backend.carId).put("fuel_liter", liters)
                .put("fuel_liter_price", price).put("submitted_at", today))
        }
        val source = repository.carProfileRemoteDataSource
        // The third argument sets how many chart points come back: asking for 3 gives 3, and the
        // last of them sums the day's fill-ups, 30 + 20 = 50.
        val all = source.fetchFuelChartInfo(backend.carId, false, 3).first().getOrThrow()
        assertEquals(3, all.size)
        assertEquals("50", all.last().liter)
        // With the flag set, the last point reads 20, so only the 35,000-priced fill-up counts
        // there.
        assertEquals("20", source.fetchFuelChartInfo(backend.carId, true, 3).first().getOrThrow().last().liter)

        // A count of 0 gives a failed Result in the flow's first value rather than an empty list.
        assertTrue(source.fetchFuelChartInfo(backend.carId, false, 0).first().isFailure)
    }
}
