/*
 * JSON model of a post-payment banner holding one key string.
 */
package ir.dorbenor.payment.domain.entity.afterpayment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AfterPaymentBanner(
    val key: String
)
