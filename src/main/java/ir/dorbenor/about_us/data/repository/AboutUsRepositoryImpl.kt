/*
 * Implements the about-us repository by delegating the fetch to the remote data source inside
 * withContext on the injected dispatcher, so that call runs there whatever dispatcher the caller
 * uses.
 */
package ir.dorbenor.about_us.data.repository

import ir.dorbenor.about_us.data.datasource.AboutUsRemoteDataSource
import ir.dorbenor.about_us.domain.entity.AboutUsResponse
import ir.dorbenor.about_us.domain.repository.AboutUsRepository
import ir.dorbenor.core.domain.entity.ApiErrorBody
import ir.dorbenor.core.domain.DataResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class AboutUsRepositoryImpl(
    private val aboutUsRemoteDataSource: AboutUsRemoteDataSource,
    private val ioDispatcher: CoroutineDispatcher,
) : AboutUsRepository {

    override suspend fun fetchInfo(): DataResult<AboutUsResponse, ApiErrorBody> =
        withContext(ioDispatcher) {
            // The DataResult, success or error, is returned unchanged.
            aboutUsRemoteDataSource.fetchInfo()
        }
}
