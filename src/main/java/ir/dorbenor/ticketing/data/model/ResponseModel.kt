/*
 * Wraps a payload of any type T with an optional TransactionsMeta, null by default.
 */
package ir.dorbenor.ticketing.data.model

import com.squareup.moshi.JsonClass
import ir.dorbenor.transactions.domain.entity.TransactionsMeta

@JsonClass(generateAdapter = true)
data class ResponseModel<out T>(val data: T, val meta: TransactionsMeta?=null)
