/*
 * Payment data read from JSON; amountToPay is required, and paymentButtonText defaults to null
 * when absent.
 */
package ir.dorbenor.payment.presentation.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PaymentRequiredData(
    val sourceType: String?,
    val invoiceId: Int?,
    val amountToPay: Int,
    val paymentButtonText: String? = null,
    val callbackLink: String?,
    val gateway: String?
)
