/*
 * Immutable invoice line detail whose JSON adapter is generated, and only details may be null.
 */
package ir.dorbenor.payment.domain.entity.invoice

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Details(
        val date: String,
        val details: String?,
        val id: String,
        val price: Int,
        val title: String,
        val type: String
)
