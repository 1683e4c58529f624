/*
 * Moshi model for one debt response, holding its table, the total price as an Int plus two
 * formatted strings, and optional display flags and masked identifiers.
 */
package ir.dorbenor.debts.domain.entity.debtResponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi builds this class's adapter from these annotations. When their keys are absent, payable,
 * selectable, selectedByDefault and confirmNeeded take their defaults. The non-nullable table,
 * totalPrice, both formatted prices and type have no defaults.
 */
@JsonClass(generateAdapter = true)
data class DebtResponse(
    @Json(name = "payable") val payable: Boolean = true,
    @Json(name = "selectable") val selectable: Boolean = true,
    @Json(name = "selected_by_default") val selectedByDefault: Boolean = true,
    @Json(name = "table") val table: DebtTable,
    @Json(name = "total_price") val totalPrice: Int,
    @Json(name = "total_price_formatted") val totalPriceFormatted: String,
    @Json(name = "total_price_currency_formatted") val totalPriceCurrencyFormatted: String,
    @Json(name = "type") val type: String,
    @Json(name = "hasDetails") val hasDetails: Boolean?,
    @Json(name = "hint") val hint: String?,
    @Json(name = "masked_vin") val maskedVin: String?,
    @Json(name = "masked_national_code") val maskedNationalCode: String?,
    @Json(name = "confirm_needed") val confirmNeeded: Boolean? = false
)
