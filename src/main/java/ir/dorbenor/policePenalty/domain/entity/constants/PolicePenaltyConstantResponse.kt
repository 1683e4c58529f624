package ir.dorbenor.policePenalty.domain.entity.constants

import com.squareup.moshi.JsonClass

/** The answer of GET v1/police-penalty-inquiries/consts. */
@JsonClass(generateAdapter = true)
data class PolicePenaltyConstantResponse(val data: Data)
