package ir.dorbenor.payment.domain.entity.payment

import com.squareup.moshi.JsonClass

/** The answer of POST v1/payment?gateway=wallet. */
@JsonClass(generateAdapter = true)
data class WalletPaymentResponse(val message: String)
