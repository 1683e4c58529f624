/*
 * Declares the two server calls for the police-penalty inquiry, each returning its answer wrapped
 * in a DataResult, so callers handle failure through the result instead of exceptions.
 */
package ir.dorbenor.policePenalty.data.dataSource

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.policePenalty.domain.entity.constants.PolicePenaltyConstantResponse
import ir.dorbenor.policePenalty.domain.entity.inquiry.PolicePenaltyInquiryBody
import ir.dorbenor.policePenalty.domain.entity.inquiry.PolicePenaltyInquiryResponse

/** The police-penalty inquiry calls: its price and gateway, and a new inquiry. */
interface PolicePenaltyRemoteDataSource {
    /**
     * Sends the owner's details for a new inquiry and returns the created inquiry.
     */
    suspend fun createPolicePenaltyInquiry(body: PolicePenaltyInquiryBody): DataResult<PolicePenaltyInquiryResponse>

    /**
     * Loads the inquiry price and payment gateway.
     */
    suspend fun fetchPolicePenaltyConstants(): DataResult<PolicePenaltyConstantResponse>
}
