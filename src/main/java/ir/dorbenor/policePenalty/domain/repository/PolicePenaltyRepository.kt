/*
 * Declares the police-penalty operations the view model calls, with the same two suspend calls and
 * DataResult answers as the remote data source.
 */
package ir.dorbenor.policePenalty.domain.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.policePenalty.domain.entity.constants.PolicePenaltyConstantResponse
import ir.dorbenor.policePenalty.domain.entity.inquiry.PolicePenaltyInquiryBody
import ir.dorbenor.policePenalty.domain.entity.inquiry.PolicePenaltyInquiryResponse

/** The police-penalty inquiry (PolicePenaltyViewModel). */
interface PolicePenaltyRepository {
    /**
     * Creates an inquiry from the given body.
     */
    suspend fun createPolicePenaltyInquiry(body: PolicePenaltyInquiryBody): DataResult<PolicePenaltyInquiryResponse>

    /**
     * Fetches the inquiry price and gateway constants.
     */
    suspend fun fetchPolicePenaltyConstants(): DataResult<PolicePenaltyConstantResponse>
}
