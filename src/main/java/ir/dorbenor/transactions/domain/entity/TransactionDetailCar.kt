/*
 * Holds a vehicle license string, and Moshi generates its JSON adapter.
 */
package ir.dorbenor.transactions.domain.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionDetailCar(
    val license: String,
)
