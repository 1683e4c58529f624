/*
 * Request body posted to v1/payment, where invoice_id is optional and defaults to null.
 */
package ir.dorbenor.wallet.presentation.res

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayModel(
    @Json(name = "amount") val amount: Int,
    @Json(name = "invoice_id") val invoiceId: Int? = null
)
