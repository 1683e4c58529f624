/*
 * Declares one suspending Retrofit GET that fetches previous police penalty inquiries for a
 * license, sent as a query parameter.
 */
package ir.dorbenor.core.data.datasource.previousInquiry

import ir.dorbenor.policePenalty.domain.entity.previousInquiry.PolicePenaltyPreviousInquiryResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface PreviousInquiryApi {

    @GET("v1/police-penalty-inquiries")
    suspend fun fetchPolicePenaltyPreviousInquiry(
        @Query("license") license: String
    ): PolicePenaltyPreviousInquiryResponse

}
