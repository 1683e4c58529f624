/*
 * Wraps each DebtsShortcutApi call in a Result so that callers get failures as values rather than
 * thrown exceptions, while arguments and successful bodies pass through unchanged.
 */
package ir.dorbenor.debtsShortcut.data.remote

import ir.dorbenor.debtsShortcut.data.model.HomeDebtShortcutDto
import ir.dorbenor.debtsShortcut.domain.entity.DebtsShortcutResponse

class DebtsShortcutRemoteDataSourceImpl(
    private val debtsShortcutApi: DebtsShortcutApi
) : DebtsShortcutRemoteDataSource {

    override suspend fun fetchDebtShortcut(license: String, type: String): Result<HomeDebtShortcutDto> {
        // Any throwable from the request becomes Result.failure, including Retrofit's
        // HttpException for a non-2xx reply.
        return runCatching {
            debtsShortcutApi.fetchDebtShortcut(license, type)
        }
    }

    override suspend fun fetchDebtsShortcutList(carUserId: Int): Result<DebtsShortcutResponse> {
        return runCatching {
            debtsShortcutApi.fetchDebtsShortcutList(carUserId)
        }
    }
}
