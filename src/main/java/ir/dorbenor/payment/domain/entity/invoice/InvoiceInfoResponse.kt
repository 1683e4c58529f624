package ir.dorbenor.payment.domain.entity.invoice

import com.squareup.moshi.JsonClass

/** The answer of GET v1/invoice/{id}. */
@JsonClass(generateAdapter = true)
data class InvoiceInfoResponse(val data: InvoiceInfoData)
