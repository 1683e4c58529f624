/*
 * Adds, edits and deletes a part's service through the car profile detail repository over the
 * backend's Retrofit, reading the form back after each step to check it. form loads the profile
 * detail for the backend's car, passing a service id for one service or null for all. A failed
 * load throws through getOrThrow and fails the test. A second test checks that a service for an
 * unknown part type is refused.
 */
package ir.dorbenor.carcare

import ir.dorbenor.BackendTest
import ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail.CarProfileDetailApi
import ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail.CarProfileDetailRemoteDataSourceImpl
import ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail.model.NewServiceBodyDto
import ir.dorbenor.carProfile.data.repository.CarProfileDetailRepositoryImpl
import ir.dorbenor.carProfile.domain.usecase.DeleteServiceUseCase
import ir.dorbenor.carProfile.domain.usecase.FetchCarProfileDetailParams
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException

/** The technical-status form: add a part's service, edit it, delete it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TechnicalStatusTest : BackendTest<CarCareBackend>(CarCareBackend(), null) {
    private val repository = CarProfileDetailRepositoryImpl(
        CarProfileDetailRemoteDataSourceImpl(backend.retrofit.create(CarProfileDetailApi::class.java)))

    private fun form(serviceId: Int?) = runBlocking {
        repository.fetchCarProfileDetail(FetchCarProfileDetailParams(backend.carId, "car_profile", serviceId)).getOrThrow()
    }

    @Test
    fun addsEditsAndDeletesAPartsService() = runBlocking {
        // The first header item's type names the part used throughout the test.
        val kind = form(null).header.items.first()
        val body = NewServiceBodyDto(kind.type, "روغن موتور", null, "2024-03-22 10:00:00", "1500000", "12000", "12000", null)
        repository.sendNewService(backend.carId, body).getOrThrow()
        // The new service's id is found by loading the form again and picking the item of the same
        // type.
        val serviceId = form(null).header.items.first { it.type == kind.type }.serviceId
        assertNotNull(serviceId)

        // copy keeps every other field, so only currentMileage changes, to 15000, which the form
        // is then expected to show.
        repository.updateService(serviceId!!, body.copy(currentMileage = "15000")).getOrThrow()
        assertTrue(form(serviceId).header.items.first { it.type == kind.type }.formItems.any { it.value == "15000" })

        DeleteServiceUseCase(repository)(serviceId).getOrThrow()
        // Once deleted, fetching by the old service id must fail with a 404 HttpException.
        assertEquals(404, (repository.fetchCarProfileDetail(FetchCarProfileDetailParams(backend.carId, "car_profile", serviceId))
            .exceptionOrNull() as HttpException).code())
    }

    @Test
    fun aServiceOfAnUnknownPartIsRefused() = runBlocking {
        val refused = repository.sendNewService(backend.carId, NewServiceBodyDto("NO_SUCH_PART", "x", null, "2024-03-22", null, null, null, null))
        // A part type outside the form's items must be refused with 422.
        assertEquals(422, (refused.exceptionOrNull() as HttpException).code())
    }
}
