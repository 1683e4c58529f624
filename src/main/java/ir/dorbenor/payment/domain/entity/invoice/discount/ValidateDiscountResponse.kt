package ir.dorbenor.payment.domain.entity.invoice.discount

import com.squareup.moshi.JsonClass

/** The answer of GET v1/discount-validation. */
@JsonClass(generateAdapter = true)
data class ValidateDiscountResponse(val data: Data)
