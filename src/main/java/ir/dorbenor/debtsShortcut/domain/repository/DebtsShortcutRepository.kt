/*
 * The domain side of the same two fetches; the single-type card comes back as a UI model rather
 * than the transport DTO.
 */
package ir.dorbenor.debtsShortcut.domain.repository

import ir.dorbenor.debtsShortcut.domain.entity.DebtsShortcutResponse
import ir.dorbenor.debtsShortcut.presentation.model.HomeDebtShortcutUiModel

interface DebtsShortcutRepository {
    suspend fun fetchDebtShortcut(license: String, type: String): Result<HomeDebtShortcutUiModel>
    suspend fun fetchDebtsShortcutList(carUserId: Int): Result<DebtsShortcutResponse>
}
