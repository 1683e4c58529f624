package ir.dorbenor.debts.domain.entity.penaltyImage

import com.squareup.moshi.JsonClass

/** The penalty image answer of v1/police-penalty-inquiries/{inquiryId}/image/{serialId}. */
@JsonClass(generateAdapter = true)
data class PenaltyImageResponse(val data: Data)
