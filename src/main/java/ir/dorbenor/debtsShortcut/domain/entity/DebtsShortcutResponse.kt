/*
 * Carries the strings from the JSON array under "car-debts"; Moshi generates its adapter.
 */
package ir.dorbenor.debtsShortcut.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DebtsShortcutResponse(
    @Json(name = "car-debts")
    val carDebtsShortcut: List<String>
)
