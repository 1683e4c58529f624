/*
 * Exercises the car-box use case over the backend's Retrofit and exception mapper. It fetches the
 * box items, reads one car's freeway auto-pay setting and switches it with setAutoPayItemStatus.
 * It also checks that an unknown setting key and an unknown car id are refused.
 */
package ir.dorbenor.home

import ir.dorbenor.BackendTest
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.home.data.datasource.carbox.CarBoxApi
import ir.dorbenor.home.data.datasource.carbox.CarBoxRemoteDataSourceImpl
import ir.dorbenor.home.data.repository.CarBoxRepositoryImpl
import ir.dorbenor.home.domain.entity.carBox.CarBoxItem
import ir.dorbenor.home.domain.usecase.carbox.CarBoxUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The car box with its auto-pay switches, joined as the Hilt component joins them. */
class CarBoxTest : BackendTest<HomeBackend>(HomeBackend(), null) {
    private val carBox = CarBoxUseCase(
        CarBoxRepositoryImpl(CarBoxRemoteDataSourceImpl(backend.retrofit.create(CarBoxApi::class.java), backend.exceptionMapper))
    )

    /**
     * Refetches on every call, so each read shows the server's state after the last switch; the
     * cast and both single() lookups fail the test on an error result, or on a car or key that is
     * missing or repeated.
     */
    private suspend fun freewaySetting() = (carBox.fetchCarBoxItems() as DataResult.Success<List<CarBoxItem>>).value
        .single { it.carBoxData.id == backend.carId }.carSettings.single { it.key == "automatic_freeway_payment" }

    @Test
    fun carBoxListsTheCarAndTurnsAutoPayOn() = runBlocking {
        val item = (carBox.fetchCarBoxItems() as DataResult.Success<List<CarBoxItem>>).value.single()
        assertEquals(backend.license, item.carBoxData.license)
        assertFalse(freewaySetting().enabled)

        // A successful switch returns Success(true), and the next fetch must show the setting
        // enabled.
        assertEquals(DataResult.Success(true), carBox.setAutoPayItemStatus(backend.carId, "automatic_freeway_payment", true))
        assertTrue(freewaySetting().enabled)

        // The backend has neither this key nor car 999999, so both calls return DataResult.Error
        // instead of throwing.
        assertTrue(carBox.setAutoPayItemStatus(backend.carId, "no_such_setting", true) is DataResult.Error)
        assertTrue(carBox.setAutoPayItemStatus(999999, "automatic_freeway_payment", true) is DataResult.Error)
    }
}
