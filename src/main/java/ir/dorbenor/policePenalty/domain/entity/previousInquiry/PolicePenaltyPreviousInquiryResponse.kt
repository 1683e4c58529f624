package ir.dorbenor.policePenalty.domain.entity.previousInquiry

import com.squareup.moshi.JsonClass

/** The answer of GET v1/police-penalty-inquiries?license=. */
@JsonClass(generateAdapter = true)
data class PolicePenaltyPreviousInquiryResponse(val data: List<Data>)
