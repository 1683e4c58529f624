/*
 * Loads gas stations page by page for the Paging library. load asks GasStationApi for the page
 * named by the key, using fixed search parameters. getRefreshKey picks the page to restart from
 * after invalidation. Keys are 1-based page numbers.
 */
package ir.dorbenor.gasstation.data.dataSource.remote

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import ir.dorbenor.gasstation.data.model.GasStationDto
import ir.dorbenor.gasstation.domain.usecase.stationslist.GetGasStationsParams

class GasStationPagingDataSource(
    private val gasStationApi: GasStationApi,
    private val apiParams: GetGasStationsParams
) : PagingSource<Int, GasStationDto>() {

    override fun getRefreshKey(state: PagingState<Int, GasStationDto>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val page = state.closestPageToPosition(anchorPosition)
            // Neighbour keys sit one away from the anchored page. A prevKey of 2 reloads page 3,
            // and with only a nextKey of 4 it also reloads page 3.
            page?.prevKey?.plus(1) ?: page?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GasStationDto> {
        // A null key means the first load, so it starts at page 1.
        val pageNumber = params.key ?: 1

        return try {
            val response = gasStationApi.getSuperStations(
                query = apiParams.query,
                includeSuperPetrol = apiParams.includeSuperPetrol,
                latitude = apiParams.latitude,
                longitude = apiParams.longitude,
                page = pageNumber,
                cityId = apiParams.cityId,
            )

            LoadResult.Page(
                data = response.data,
                prevKey = if (pageNumber == 1) null else pageNumber - 1,
                nextKey = if (response.data.isEmpty() || response.currentPage == response.lastPage) {
                    null
                } else {
                    pageNumber + 1
                }
            )
        } catch (e: Exception) {
            // A network or parsing failure becomes an error result that the pager can show or
            // retry.
            LoadResult.Error(e)
        }
    }
}
