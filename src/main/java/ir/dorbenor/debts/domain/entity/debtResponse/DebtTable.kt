/*
 * Holds a debt table as optional lists of columns and rows.
 */
package ir.dorbenor.debts.domain.entity.debtResponse

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DebtTable(
    val columns: List<DebtTableColumn>?,
    val rows: List<DebtTableRow>?,
)
