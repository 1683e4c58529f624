/*
 * Fetches home debt shortcuts remotely: one debt type's card for a license, or a car user's
 * shortcut list, each as a Result.
 */
package ir.dorbenor.debtsShortcut.data.remote

import ir.dorbenor.debtsShortcut.data.model.HomeDebtShortcutDto
import ir.dorbenor.debtsShortcut.domain.entity.DebtsShortcutResponse

interface DebtsShortcutRemoteDataSource {
    suspend fun fetchDebtShortcut(license: String, type: String): Result<HomeDebtShortcutDto>
    suspend fun fetchDebtsShortcutList(carUserId: Int): Result<DebtsShortcutResponse>
}
