/*
 * Supplies Paging 3 with gas stations by calling getSuperStations one page at a time. It uses
 * search and location filters that are fixed when the source is built, so changing a filter needs
 * a new instance. Keys are page numbers that start at 1.
 */
package ir.dorbenor.map.data.dataSource.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState
import ir.dorbenor.map.data.model.GasStation

class GasStationPagingDataSource(
    private val gasStationApi: GasStationApi,
    private val query: String?,
    private val includeSuperPetrol: Boolean,
    private val latitude: Double?,
    private val longitude: Double?
) : PagingSource<Int, GasStation>() {

    /**
     * On refresh, this finds the page closest to the anchor and rebuilds that page's own number.
     * For example, a prevKey of 2 gives page 3, and a nextKey of 4 also gives page 3.
     */
    override fun getRefreshKey(state: PagingState<Int, GasStation>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GasStation> {
        val page = params.key ?: 1
        return try {
            val response = gasStationApi.getSuperStations(
                query, includeSuperPetrol, latitude, longitude, page
            )
            LoadResult.Page(
                data = response.data,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (response.data.isNotEmpty() && response.lastPage != response.currentPage) {
                    page + 1
                } else {
                    null
                }
            )
        } catch (e: Exception) {
            // Exceptions are returned to the Paging library as a load error rather than
            // propagated.
            LoadResult.Error(e)
        }
    }
}
