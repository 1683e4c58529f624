package ir.dorbenor.payment.domain.entity.invoice.discount

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * is_valid is required and non-null; absence or null fails parsing.
 */
@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "is_valid") val isValid: Boolean,
)
