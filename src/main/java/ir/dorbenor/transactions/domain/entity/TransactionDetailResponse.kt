package ir.dorbenor.transactions.domain.entity

import com.squareup.moshi.JsonClass

/**
 * One page of an invoice's lines, as v1/invoices/{id} answers it.
 */
@JsonClass(generateAdapter = true)
data class TransactionDetailResponse(
    val data: List<Data>,
)
