/*
 * Implements the domain repository by passing city fetching to the remote data source, running the
 * call on the injected dispatcher.
 */
package ir.dorbenor.citySelection.data.repository

import ir.dorbenor.citySelection.data.dataSource.remote.CitySelectionRemoteDataSource
import ir.dorbenor.citySelection.domain.repository.CitySelectionRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CitySelectionRepositoryImpl(
    val citySelectionRemoteDataSource: CitySelectionRemoteDataSource,
    val ioDispatcher: CoroutineDispatcher
) : CitySelectionRepository {

    /**
     * The return type is inferred from the data source's fetchCities, and the caller suspends
     * until that call completes on ioDispatcher.
     */
    override suspend fun fetchCities() =
        withContext(ioDispatcher) {
            citySelectionRemoteDataSource.fetchCities()
        }
}
