/*
 * Repository that forwards the local-data wipe to the local data source, running it on the
 * injected dispatcher.
 */
package ir.dorbenor.app.data.repository

import ir.dorbenor.app.data.datasource.dorbenorAppDataSource.DorbenorAppLocalDataSourceImpl
import ir.dorbenor.app.domain.repository.DorbenorAppRepository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class DorbenorAppRepositoryImpl(
    private val dorbenorAppLocalDataSource: DorbenorAppLocalDataSourceImpl,
    private val ioDispatcher: CoroutineDispatcher,
) : DorbenorAppRepository {
    /**
     * withContext moves the preference clearing off the caller's context and returns the data
     * source's result.
     */
    override suspend fun clearLocalData() = withContext(ioDispatcher) {
        dorbenorAppLocalDataSource.clearLocalData()
    }
}
