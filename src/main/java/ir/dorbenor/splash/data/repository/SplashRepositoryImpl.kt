/*
 * Implements the splash repository by handing version-status lookups to a remote data source and
 * the first-launch flag's reads and writes to a local data source; only the remote fetch is moved
 * onto the injected dispatcher.
 */
package ir.dorbenor.splash.data.repository

import ir.dorbenor.splash.data.dataSource.local.SplashLocalDataSource
import ir.dorbenor.splash.data.dataSource.remote.SplashRemoteDataSource
import ir.dorbenor.splash.data.model.VersionStatusDto
import ir.dorbenor.splash.domain.repository.SplashRepository
import ir.dorbenor.splash.domain.usecase.model.FetchVersionStatusParams
import kotlin.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class SplashRepositoryImpl(
    private val splashRemoteDataSource: SplashRemoteDataSource,
    private val splashLocalDataSource: SplashLocalDataSource,
    private val ioDispatcher: CoroutineDispatcher
) : SplashRepository {

    override suspend fun fetchVersionStatus(params: FetchVersionStatusParams): Result<VersionStatusDto> {
        // Runs the remote call on the injected dispatcher rather than the caller's context, and
        // returns its Result as is.
        return withContext(ioDispatcher) {
            splashRemoteDataSource.fetchVersionStatus(params)
        }
    }

    override suspend fun checkIsFirstLaunch(): Boolean = splashLocalDataSource.checkIsFirstLaunch()

    override suspend fun storeFirstLaunchStatus(value: Boolean) = splashLocalDataSource.storeFirstLaunchStatus(value)
}
