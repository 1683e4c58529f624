package ir.dorbenor.policePenalty.domain.entity.inquiry

import com.squareup.moshi.JsonClass

/** The answer of POST v1/police-penalty-inquiries. */
@JsonClass(generateAdapter = true)
data class PolicePenaltyInquiryResponse(val data: Data)
