/*
 * Composes one row of the fuel list for a given index. It first updates the change flags for that
 * index. It skips the row when the masked flags match and the composer allows skipping, and
 * otherwise draws FuelItem for fuelModels[index].
 */
package ir.dorbenor.fuelTracker.presentation.fuelList.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

import ir.dorbenor.fuelTracker.data.dataSource.model.FuelModel


 class FuelListItemsLambda(
    private val fuelModels: List<FuelModel>,
    private val onEditButtonPressed: (fuelModel: FuelModel) -> Unit,
    private val onDeleteButtonPressed: (fuelModel: FuelModel) -> Unit,
    private val isItemExpanded: ((id: String ) -> Boolean)?,
    private val onItemExpand: (id: String) -> Unit,
    private val onItemCollapse: (id: String) -> Unit,
    private val currencyFormat: Pair<Int, String>,
    private val dirty: Int,
    private val dirty1: Int
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        flags: Int
    ) {
        // Marks whether the item index changed since the last composition.
        var dirtyFlags = flags
        // The composer is asked whether index changed only when the caller left the 0x70 bits
        // empty. It adds 0x20 if index changed and 0x10 if not.
        if ((flags and 0x70) == 0) {
            dirtyFlags = flags or (if (composer.changed(index)) 0x20 else 0x10)
        }
        // For example, flags of 0x80 with an unchanged index give 0x90, which passes the 0x2d1
        // mask intact and lets the row skip. Flags of 0 give 0x10, which never matches, so the row
        // always recomposes.
        if ((dirtyFlags and 0x2d1) == 0x90 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // isExpanded is false when isItemExpanded is null or does not return true for the
            // row's id. changed shifts dirty right by six bits and keeps the 0x70, 0x380, 0xE000
            // and 0x70000 bits, dropping 0x1C00, then adds dirty1 shifted left by 18 within
            // 0x380000. For dirty = 0x1C00 and dirty1 = 0 the result is 0x70.
            FuelItem(
                fuelModel = fuelModels[index],
                onEditButtonPressed = onEditButtonPressed,
                isExpanded = if ( isItemExpanded?.invoke(fuelModels[index].id) == true ) true else false,
                onDeleteButtonPressed = onDeleteButtonPressed,
                onItemExpand = onItemExpand,
                onItemCollapse = onItemCollapse,
                currencyFormat = currencyFormat,
                composer = composer,
                changed = dirty shr 6 and 0x70 or (dirty shr 6 and 0x380) or (dirty shr 6 and 0xE000) or (dirty shr 6 and 0x70000) or (dirty1 shl 18 and 0x380000)
            )
        }
    }
}
