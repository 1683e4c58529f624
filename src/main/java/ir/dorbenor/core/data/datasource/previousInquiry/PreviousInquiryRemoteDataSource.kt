/*
 * The server lookup of earlier police-penalty inquiries for one license, answered as a DataResult.
 */
package ir.dorbenor.core.data.datasource.previousInquiry

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.policePenalty.domain.entity.previousInquiry.PolicePenaltyPreviousInquiryResponse

interface PreviousInquiryRemoteDataSource {
    suspend fun fetchPolicePenaltyPreviousInquiry(license: String): DataResult<PolicePenaltyPreviousInquiryResponse>
}
