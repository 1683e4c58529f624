/*
 * Exercises CarServiceRepositoryImpl against the CarCareBackend server through its Retrofit API,
 * apiRunner and Dispatchers.IO. The results come back as DataResult: the get helper unwraps a
 * Success, and the tests cast an Error to read its message. The tests walk one service from
 * creation to deletion, check the backend's messages when the type or the date is missing, and
 * read the home debts shortcut for a known and an unknown debt type.
 */
package ir.dorbenor.carcare

import ir.dorbenor.BackendTest
import ir.dorbenor.carService.data.dataSource.carService.api.CarServiceApi
import ir.dorbenor.carService.data.dataSource.carService.remote.CarServiceRemoteDataSourceImpl
import ir.dorbenor.carService.data.model.CarServiceModel
import ir.dorbenor.carService.data.repository.CarServiceRepositoryImpl
import ir.dorbenor.core.domain.DataResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Car services: the service types and reminder choices, a service added, read,
 * edited and deleted, and the debts shortcut of the car service home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CarServiceTest : BackendTest<CarCareBackend>(CarCareBackend(), null) {
    private val repository = CarServiceRepositoryImpl(
        CarServiceRemoteDataSourceImpl(backend.retrofit.create(CarServiceApi::class.java), backend.apiRunner), Dispatchers.IO)

    /**
     * Casting straight to Success means any Error result throws a ClassCastException, which fails
     * the test right at that call.
     */
    private fun <T> DataResult<T>.get() = (this as DataResult.Success).value

    @Test
    fun addsReadsEditsAndDeletesAService() = runBlocking {
        // The first service type and the first reminder option the backend offers are used, so the
        // test doesn't depend on a particular list.
        val type = repository.fetchServiceTypes().get().data.first()
        val remind = repository.fetchRemindOptions().get().data.first()
        val added = repository.postNewService(CarServiceModel(selectedServices = listOf(type), servicedAt = "2024-03-22 10:00:00",
            reminderOptionId = remind.id, license = backend.license, price = 25_000_000)).get().data
        // With that first reminder option, remindAt comes back 30 days after servicedAt: March 22
        // plus 30 days gives April 21, at the same time of day.
        assertEquals("2024-04-21 10:00:00", added.remindAt)

        // The update sends the whole returned model with only the mileage changed, and the fresh
        // read below must show 12,000.
        repository.updateService(added.id!!, added.copy(mileage = 12_000)).get()
        assertEquals(12_000, repository.fetchService(added.id!!).get().data.mileage)

        repository.deleteService(added.id!!).get()
        // Once the service is deleted, reading it again gives an Error instead of an empty
        // Success.
        assertTrue(repository.fetchService(added.id!!) is DataResult.Error)
    }

    @Test
    fun aServiceWithoutTypeOrDateIsRefused() = runBlocking {
        // The backend refuses a service with no selected type and returns its message in
        // errorBody.errorMessage.
        val noType = repository.postNewService(CarServiceModel(servicedAt = "2024-03-22 10:00:00", license = backend.license))
        assertEquals("نوع سرویس تعیین نشده‌است!", (noType as DataResult.Error).errorBody.errorMessage)
        val noDate = repository.postNewService(CarServiceModel(selectedServices = listOf("بازدید فنی"), license = backend.license))
        assertEquals("تاریخ سرویس تعیین نشده‌است.", (noDate as DataResult.Error).errorBody.errorMessage)
    }

    @Test
    fun theHomeDebtsShortcutOfTheCar() = runBlocking {
        // The shortcut is the first value of a flow, and its type echoes the debt type that was
        // asked for.
        val shortcut = repository.fetchDebtShortcut(backend.license, "FREEWAY").first().get()
        assertEquals("FREEWAY", shortcut.type)
        // An unknown debt type gives an Error as the flow's first value.
        assertTrue(repository.fetchDebtShortcut(backend.license, "NO_SUCH_DEBT").first() is DataResult.Error)
    }
}
