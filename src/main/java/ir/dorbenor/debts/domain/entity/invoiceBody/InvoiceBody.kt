/*
 * JSON body holding Invoice items, with do_not_pay defaulting to true.
 */
package ir.dorbenor.debts.domain.entity.invoiceBody

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvoiceBody(
    val do_not_pay: Boolean = true,
    val items: List<Invoice>
)
