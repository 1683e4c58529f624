/*
 * Carries the logout request to clear local data down to the local data source, switching to the
 * injected ioDispatcher so the preference wipe runs off the caller's dispatcher.
 */
package ir.dorbenor.logout.data.repository

import ir.dorbenor.logout.data.dataSource.local.LogoutLocalDataSource
import ir.dorbenor.logout.domain.repository.LogoutRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class LogoutRepositoryImpl(
    private val logoutLocalDataSource: LogoutLocalDataSource,
    private val ioDispatcher: CoroutineDispatcher
) : LogoutRepository {

    /**
     * Returns whatever the data source returns, since withContext yields its block's result.
     */
    override suspend fun clearLocalData() = withContext(ioDispatcher) {
        logoutLocalDataSource.clearLocalData()
    }
}
