/*
 * Serves the about-us information by delegating to the remote data source on the injected I/O
 * dispatcher, so callers on any dispatcher can invoke it without blocking their thread.
 */
package ir.dorbenor.aboutUs.data.repository

import ir.dorbenor.aboutUs.data.datasource.AboutUsRemoteDataSource
import ir.dorbenor.aboutUs.data.datasource.AboutUsRemoteDataSourceImpl
import ir.dorbenor.aboutUs.domain.repository.AboutUsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AboutUsRepositoryImpl(
    aboutUsRemoteDataSource: AboutUsRemoteDataSourceImpl,
    private val ioDispatcher: CoroutineDispatcher,
) : AboutUsRepository {

    /**
     * Stored as the interface type so the class body relies only on AboutUsRemoteDataSource.
     */
    private val aboutUsRemoteDataSource: AboutUsRemoteDataSource = aboutUsRemoteDataSource

    override suspend fun fetchInfo() = withContext(ioDispatcher) {
        aboutUsRemoteDataSource.fetchInfo()
    }
}
