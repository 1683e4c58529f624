/*
 * Implements the data-source contract on top of SplashApi by copying each field of
 * FetchVersionStatusParams into the matching query argument.
 */
package ir.dorbenor.splash.data.dataSource.remote

import ir.dorbenor.splash.data.model.VersionStatusDto
import ir.dorbenor.splash.domain.usecase.model.FetchVersionStatusParams

class SplashRemoteDataSourceImpl(
    private val splashApi: SplashApi,
) : SplashRemoteDataSource {

    /**
     * runCatching wraps any exception from the call, including cancellation, in a failed Result
     * instead of throwing it.
     */
    override suspend fun fetchVersionStatus(params: FetchVersionStatusParams): Result<VersionStatusDto> = runCatching {
        splashApi.fetchVersionStatus(
            platform = params.platform,
            packageName = params.packageName,
            store = params.store,
            version = params.version,
        )
    }
}
