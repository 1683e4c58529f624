/*
 * Sends insurance counselling requests through the real repository and remote data source, built
 * on the backend's Retrofit, so each call goes over HTTP to the backend the test base provides.
 * The test reads the counselling content first to take an offered price band. It then sends one
 * request with that band's id and one with an id the content does not offer.
 */
package ir.dorbenor.carcare

import ir.dorbenor.BackendTest
import ir.dorbenor.insurancecounseling.data.InsuranceCounselingRepositoryImpl
import ir.dorbenor.insurancecounseling.data.remote.InsuranceCounselingApi
import ir.dorbenor.insurancecounseling.data.remote.InsuranceCounselingRemoteDataSourceImpl
import ir.dorbenor.insurancecounseling.domain.params.SendInsuranceCounselingRequestParams
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException

/** The insurance counselling request: pick a car price band, give the km, send. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InsuranceCounselingTest : BackendTest<CarCareBackend>(CarCareBackend(), null) {
    /**
     * The API goes straight into the data source with no apiRunner, so a refused call reaches the
     * test as a failed Result holding the HTTP exception.
     */
    private val repository = InsuranceCounselingRepositoryImpl(
        InsuranceCounselingRemoteDataSourceImpl(backend.retrofit.create(InsuranceCounselingApi::class.java)))

    @Test
    fun sendsTheRequestForAnOfferedPriceBandAndReportsARefusedOne() = runBlocking {
        // Index 1 needs at least two offered bands; with fewer, the list access throws and the
        // test fails before anything is sent.
        val band = repository.getInsuranceCounselingContent().getOrThrow().carPrices[1]
        assertTrue(repository.sendInsuranceCounselingRequest(SendInsuranceCounselingRequestParams(42_000, band.id)).isSuccess)

        val refused = repository.sendInsuranceCounselingRequest(SendInsuranceCounselingRequestParams(42_000, 99))
        // The cast expects the Result's failure to be a Retrofit HttpException; any other
        // exception, or a success, fails here instead of at the status check.
        assertEquals(422, (refused.exceptionOrNull() as HttpException).code())
    }
}
