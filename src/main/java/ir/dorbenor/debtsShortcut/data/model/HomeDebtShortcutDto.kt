/*
 * One debt shortcut as JSON gives it: type and title are required strings, and the other four
 * properties may be null.
 */
package ir.dorbenor.debtsShortcut.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeDebtShortcutDto(
    val type: String,
    val title: String,
    val logo: String?,
    @Json(name = "main_detail") val mainDetail: HomeDebtShortcutDetailDto?,
    @Json(name = "extra_detail") val extraDetail: HomeDebtShortcutDetailDto?,
    val button: HomeDebtShortcutButtonDto?
)
