/*
 * Groups a titled list of debt items with its select-all checkbox status and selection totals,
 * which default to zero but may be null.
 */
package ir.dorbenor.debts.presentation.model

data class DebtDetailData(
    val title: String,
    val detailList: List<DebtDetailItemModel>,
    val type: String,
    val selectAllCheckboxStatus: IndeterminateCheckboxStatus,
    val selectedItemsCount: Int? = 0,
    val selectedItemsPrice: Int? = 0,
)
