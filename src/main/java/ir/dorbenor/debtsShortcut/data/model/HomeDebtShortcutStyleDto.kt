/*
 * Wraps an optional color string whose default is null.
 */
package ir.dorbenor.debtsShortcut.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeDebtShortcutStyleDto(val color: String? = null)
