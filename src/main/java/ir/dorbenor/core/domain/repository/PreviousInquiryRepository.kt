package ir.dorbenor.core.domain.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.policePenalty.domain.entity.previousInquiry.PolicePenaltyPreviousInquiryResponse

/**
 * The police-penalty inquiries already made for a licence plate.
 */
interface PreviousInquiryRepository {
    suspend fun fetchPolicePenaltyPreviousInquiry(license: String): DataResult<PolicePenaltyPreviousInquiryResponse>
}
