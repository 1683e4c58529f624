/*
 * Builds CarSectionViewModel over the car-details repository and API for a given car id and reads
 * its state once loading has finished. The base test gets an UnconfinedTestDispatcher. One test
 * checks that the test car's card carries its id, license and a build-year placeholder, and that
 * an id belonging to no car of this user leaves the card null.
 */
package ir.dorbenor.carcare

import androidx.lifecycle.SavedStateHandle
import ir.dorbenor.BackendTest
import ir.dorbenor.carInfoSection.data.dataStore.remote.CarSectionApi
import ir.dorbenor.carInfoSection.data.dataStore.remote.CarSectionRemoteDataSourceImpl
import ir.dorbenor.carInfoSection.data.repository.CarSectionRepositoryImpl
import ir.dorbenor.carInfoSection.domain.usecase.FetchCarSectionIntoUseCase
import ir.dorbenor.carInfoSection.presentation.viewModel.CarSectionViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The car section card: the car's plate, picture and texts from the car-details endpoint. */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CarSectionTest : BackendTest<CarCareBackend>(CarCareBackend(), UnconfinedTestDispatcher()) {
    /**
     * The car id goes into SavedStateHandle as a string under "carId", which is where the view
     * model reads it from.
     */
    private fun sectionOf(carId: Int) = CarSectionViewModel(FetchCarSectionIntoUseCase(CarSectionRepositoryImpl(
        CarSectionRemoteDataSourceImpl(backend.retrofit.create(CarSectionApi::class.java)))),
        SavedStateHandle(mapOf("carId" to carId.toString())))
        .let { viewModel -> runBlocking { withTimeout(20_000) { viewModel.state.first { !it.loading } } } }

    @Test
    fun showsTheCarAndNothingForACarOfSomeoneElse() {
        val car = sectionOf(backend.carId).car!!
        assertEquals(backend.carId to backend.license, car.id to car.license)
        // The test car has no build year, so the card shows its placeholder text instead of a
        // number.
        assertEquals("سال ساخت نامشخص", car.buildYear!!.text)

        // Adding 1000 gives an id that is not one of this user's cars; the finished state then
        // holds no car instead of an error screen.
        assertNull(sectionOf(backend.carId + 1000).car)
    }
}
