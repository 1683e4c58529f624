/*
 * Declares the Retrofit endpoints for police penalty inquiries: a GET for the inquiry constants
 * and a POST that submits an inquiry.
 */
package ir.dorbenor.policePenalty.data.dataSource

import ir.dorbenor.policePenalty.domain.entity.constants.PolicePenaltyConstantResponse
import ir.dorbenor.policePenalty.domain.entity.inquiry.PolicePenaltyInquiryBody
import ir.dorbenor.policePenalty.domain.entity.inquiry.PolicePenaltyInquiryResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface PolicePenaltyApi {
    @GET("v1/police-penalty-inquiries/consts")
    suspend fun fetchPolicePenaltyConstants(): PolicePenaltyConstantResponse


    /**
     * Retrofit serializes the request body with the converter the client was built with.
     */
    @POST("v1/police-penalty-inquiries")
    suspend fun createPolicePenaltyInquiry(
        @Body info: PolicePenaltyInquiryBody
    ): PolicePenaltyInquiryResponse

}
