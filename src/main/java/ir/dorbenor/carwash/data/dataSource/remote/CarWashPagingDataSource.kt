/*
 * Adapts the paged car wash list endpoint to the Paging library, using integer page numbers as
 * keys starting at 1. The search text and coordinates are fixed per instance, so a new search
 * needs a new source.
 */
package ir.dorbenor.carwash.data.dataSource.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState
import ir.dorbenor.carwash.data.model.CarWash

class CarWashPagingDataSource(
    private val carWashApi: CarWashApi,
    private val query: String?,
    private val latitude: Double?,
    private val longitude: Double?,
) : PagingSource<Int, CarWash>() {
    /**
     * Returns the page key nearest the anchor, or null when no anchor exists. Example: the closest
     * page with prevKey 2 gives 3; otherwise nextKey 4 gives 3.
     */
    override fun getRefreshKey(state: PagingState<Int, CarWash>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CarWash> {
        // The first load has no key and starts at page 1.
        val currentPage = params.key ?: 1
        return try {
            val response = carWashApi.getCarWashList(
                query = query,
                latitude = latitude,
                longitude = longitude,
                page = currentPage,
            )
            // Paging ends when the server returns no items or reports currentPage equal to
            // lastPage.
            LoadResult.Page(
                data = response.data,
                prevKey = if (currentPage == 1) null else currentPage - 1,
                nextKey = if (response.data.isEmpty() || response.currentPage == response.lastPage) null else currentPage + 1,
            )
        } catch (e: Exception) {
            // Any exception becomes an error result, so the Paging library shows the failure
            // instead of crashing.
            LoadResult.Error(e)
        }
    }
}
