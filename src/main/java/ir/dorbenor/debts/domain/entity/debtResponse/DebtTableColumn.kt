/*
 * Describes one debt table column with an optional key and title.
 */
package ir.dorbenor.debts.domain.entity.debtResponse

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DebtTableColumn(
    val key: String?,
    val title: String?,
)
