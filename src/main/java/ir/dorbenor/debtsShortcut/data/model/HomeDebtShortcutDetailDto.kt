/*
 * Moshi-mapped pair of optional text and style, both null when absent.
 */
package ir.dorbenor.debtsShortcut.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeDebtShortcutDetailDto(
    val text: String? = null,
    val style: HomeDebtShortcutStyleDto? = null,
)
