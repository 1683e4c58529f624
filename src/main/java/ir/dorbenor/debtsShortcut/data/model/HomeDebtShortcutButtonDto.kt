/*
 * Moshi-mapped shortcut button whose properties all have defaults, so missing JSON keys fall back
 * to them.
 */
package ir.dorbenor.debtsShortcut.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeDebtShortcutButtonDto(
    val disabled: Boolean = false,
    val title: String? = null,
    @Json(name = "goes_to")
    val goesTo: String? = null,
    @Json(name = "route_type")
    val routeType: String? = null,
)
