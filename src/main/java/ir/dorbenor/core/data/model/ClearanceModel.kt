package ir.dorbenor.core.data.model

import com.squareup.moshi.Json

/**
 * One paid invoice item of GET v1/invoice-items, a row of the clearance list (its title, and the
 * invoice whose certificate its button downloads).
 */
data class ClearanceModel(
    val id: Int,
    @Json(name = "invoice_id") val invoiceId: Int,
    val title: String,
)
