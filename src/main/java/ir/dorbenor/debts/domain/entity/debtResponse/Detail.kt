/*
 * Pairs a debt table's columns with its rows; both lists are required.
 */
package ir.dorbenor.debts.domain.entity.debtResponse

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Detail(
    val columns: List<DebtTableColumn>,
    val rows: List<DebtTableRow>,
)
