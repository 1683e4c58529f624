/*
 * Holds one row of a debt table decoded from JSON, with property names matching the JSON keys as
 * written, mixed snake_case and camelCase. Every property is nullable, so a missing or null key
 * leaves that property null.
 */
package ir.dorbenor.debts.domain.entity.debtResponse

import com.squareup.moshi.JsonClass

/**
 * Moshi's code generation builds this class's JSON adapter at compile time rather than by
 * reflection.
 */
@JsonClass(generateAdapter = true)
data class DebtTableRow (
    val city: String?,
    val date: String?,
    val datetime: String?,
    val discount: Int?,
    val end_time: String?,
    val has_details: Boolean?,
    val id: String?,
    val price:  Int?,
    val price_formatted: String?,
    val price_currency_formatted: String?,
    val start_time: String?,
    val street: String?,
    val gateway: Any?,
    val selectable:Boolean?,
    val title:  String?,
    val details: Detail?,
    val location: String?,
    val address: String?,
    val gregorianDate:  String?,
    val description: String?,
    val source_id:      Int?,
    val has_image:      Boolean?,
    val is_payable:      Boolean?,
    val is_payable_reason:   String?,
    val is_doublable:      Boolean?,
    val double_days:      Int?,
    val serial:   String?
)
