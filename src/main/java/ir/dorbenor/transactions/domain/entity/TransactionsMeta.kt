/*
 * Holds the total count carried in a transactions response's meta object.
 */
package ir.dorbenor.transactions.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionsMeta(
    val total: Int
)
