/*
 * JSON model of a post-payment reply: banner, result and an optional list of debt item strings.
 */
package ir.dorbenor.payment.domain.entity.afterpayment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AfterPaymentResponse(
    val banner: AfterPaymentBanner,
    val paymentResult: AfterPaymentResult,
    val topDebtItems: List<String>?,
)
