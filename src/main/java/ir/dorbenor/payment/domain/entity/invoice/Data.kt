/*
 * Holds one invoice payload's four nullable fields, read from the JSON keys hash, id, invoice_id
 * and invoice_id_hash.
 */
package ir.dorbenor.payment.domain.entity.invoice

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data(
    val hash: String?,
    val id: Int?,
    @Json(name = "invoice_id")
    val invoiceId: String?,
    @Json(name = "invoice_id_hash")
    val invoiceIdHash: String?
)
