/*
 * Implements AppRemoteDataSource by running each AppApi call inside apiRunner.invokeSuspended.
 * That call turns the call's outcome into the DataResult the interface declares. Each body is
 * passed through whole.
 */
package ir.dorbenor.core.data.datasource.app

import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.domain.usecase.watchlist.SendUserAppPackageNamesParams

class AppRemoteDataSourceImpl(
    private val api: AppApi,
    private val apiRunner: ApiRunner,
) : AppRemoteDataSource {
    override suspend fun fetchFeatureAvailability() = apiRunner.invokeSuspended { api.fetchFeatureAvailability() }

    override suspend fun getLogItems(key: String?) = apiRunner.invokeSuspended { api.getLogItems(key) }

    override suspend fun getWatchlistPackageNames() = apiRunner.invokeSuspended { api.getWatchlistPackageNames() }

    /**
     * params are forwarded unchanged as the POST body.
     */
    override suspend fun sendUserAppPackageNames(params: SendUserAppPackageNamesParams) =
        apiRunner.invokeSuspended { api.sendUserAppPackageNames(params) }
}
