/*
 * Maps the JSON body returned when an invoice is created. Most amounts arrive twice: once as an
 * Int and once as a display string already formatted in currency. It also carries the wallet
 * balance, the amount to charge, payment-option flags and a nested data object of identifiers.
 * Moshi parses it through an adapter produced from the JsonClass annotation.
 */
package ir.dorbenor.payment.domain.entity.invoice

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field except warningText is non-null, so a missing or null key fails parsing. has_discount
 * is the only key that may be absent, and it then defaults to true.
 */
@JsonClass(generateAdapter = true)
data class CreateInvoiceResponse(
    @Json(name = "data")
    val data: CreateInvoiceResponseData,
    @Json(name = "warning_text")
    val warningText: String?,
    @Json(name = "invoice_id")
    val invoiceId: Int,
    @Json(name = "total_price")
    val totalPrice: Int,
    @Json(name = "total_price_currency_formatted")
    val totalPriceCurrencyFormatted: String,
    @Json(name = "discount")
    val discount: Int,
    @Json(name = "discount_currency_formatted")
    val discountCurrencyFormatted: String,
    @Json(name = "final_price")
    val finalPrice: Int,
    @Json(name = "final_price_currency_formatted")
    val finalPriceCurrencyFormatted: String,
    @Json(name = "final_price_with_wallet_currency_formatted")
    val finalPriceWithWalletCurrencyFormatted: String,
    @Json(name = "balance")
    val balance: Int,
    @Json(name = "balance_currency_formatted")
    val balanceCurrencyFormatted: String,
    @Json(name = "amount_to_charge")
    val amountToCharge: Int,
    @Json(name = "amount_to_charge_currency_formatted")
    val amountToChargeCurrencyFormatted: String,
    @Json(name = "gift_price")
    val giftPrice: Int,
    @Json(name = "gift_price_currency_formatted")
    val giftPriceCurrencyFormatted: String,
    @Json(name = "can_use_wallet")
    val canUseWallet: Boolean,
    @Json(name = "has_minimum_price_limit")
    val hasMinimumPriceLimit: Boolean,
    @Json(name = "paid")
    val paid: Boolean,
    @Json(name = "price_changed")
    val priceChanged: Boolean,
    @Json(name = "can_use_direct_debit")
    val canUseDirectDebit: Boolean,
    @Json(name = "has_discount")
    val hasDiscount: Boolean = true
)
