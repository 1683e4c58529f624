/*
 * Holds the nested "data" object of the response; both identifiers may be missing or null.
 */
package ir.dorbenor.payment.domain.entity.invoice

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateInvoiceResponseData(
    @Json(name = "invoice_id")
    val invoiceId: Int?,
    @Json(name = "invoice_id_hash")
    val invoiceIdHash: String?
)
