package ir.dorbenor.insurancecounseling.data.remote

import ir.dorbenor.insurancecounseling.data.model.InsuranceCounselingContentDto
import ir.dorbenor.insurancecounseling.data.model.SendInsuranceCounselingRequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Retrofit interface for the Insurance Counseling API.
 */
interface InsuranceCounselingApi {
    /**
     * Fetches the configuration content for the insurance counseling screen.
     *
     * @return An [InsuranceCounselingContentDto] containing car price options and info text.
     */
    @GET("app/v2/counseling-insurance")
    suspend fun getInsuranceCounselingContent(): InsuranceCounselingContentDto

    /**
     * Sends the insurance counseling request to the server.
     *
     * @param requestData The request body containing kilometer and car price ID.
     */
    @POST("app/v2/counseling-insurance")
    suspend fun sendInsuranceCounselingRequest(
        @Body requestData: SendInsuranceCounselingRequestBody,
    )
}
