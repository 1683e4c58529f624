package ir.dorbenor.carcare

import ir.dorbenor.carInfoSection.data.dataStore.remote.CarSectionApi
import ir.dorbenor.carInfoSection.data.dataStore.remote.CarSectionRemoteDataSourceImpl
import ir.dorbenor.carInfoSection.data.repository.CarSectionRepositoryImpl
import ir.dorbenor.carInfoSection.domain.usecase.FetchCarSectionIntoUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The car section card (job 10): the car's plate, picture and texts from the car-details endpoint. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CarSectionTest {
    private val backend = CarCareBackend()
    private val fetch = FetchCarSectionIntoUseCase(CarSectionRepositoryImpl(
        CarSectionRemoteDataSourceImpl(backend.retrofit.create(CarSectionApi::class.java))))

    @After
    fun tearDown() = backend.shutdown()

    @Test
    fun readsTheCarAndFailsForACarOfSomeoneElse() = runBlocking {
        val car = fetch(backend.carId).getOrThrow()
        assertEquals(backend.carId to backend.license, car.id to car.license)
        assertEquals("سال ساخت نامشخص", car.buildYear!!.text)

        assertTrue(fetch(backend.carId + 1000).isFailure)
    }
}
