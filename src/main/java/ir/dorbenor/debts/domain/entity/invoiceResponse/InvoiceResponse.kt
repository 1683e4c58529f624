/*
 * Holds an invoice result read from JSON; discount, gift_price and warning_text default to null,
 * and price_changed and has_minimum_price_limit to false, when absent.
 */
package ir.dorbenor.debts.domain.entity.invoiceResponse

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvoiceResponse(
    val amount_to_charge: Int,
    val balance: Int,
    val can_use_wallet: Boolean,
    val discount: Int? = null,
    val gift_price: Int? = null,
    val invoice_id: Int,
    val invoice_id_hash: String,
    val paid: Boolean,
    val total_price: Int,
    val price_changed: Boolean = false,
    val has_minimum_price_limit: Boolean = false,
    val warning_text: String? = null
)
