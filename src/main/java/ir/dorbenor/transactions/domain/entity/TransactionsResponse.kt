/*
 * Pairs a list of transactions with the meta object read alongside it.
 */
package ir.dorbenor.transactions.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionsResponse(
    val data: List<TransactionModel>,
    val meta: TransactionsMeta
)
