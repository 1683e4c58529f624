/*
 * One JSON item holding a car id, a type and a list of ids.
 */
package ir.dorbenor.debts.domain.entity.invoiceBody

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Invoice(
    val car_id: Int,
    val type: String,
    val ids: List<String>
)
