/*
 * Pages articles from MagazineApi for the Paging library, numbering pages from 1; load turns each
 * fetched page into a keyed result, and getRefreshKey chooses which page to reload after
 * invalidation.
 */
package ir.dorbenor.magazine.data.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState
import ir.dorbenor.magazine.data.model.ArticleItemDto

class ArticlesPagingDataSource(val api: MagazineApi) : PagingSource<Int, ArticleItemDto>() {

    override fun getRefreshKey(state: PagingState<Int, ArticleItemDto>): Int? {
        // Recovers the anchor page's own key from a neighbour: prevKey 2 or nextKey 4 both give 3.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ArticleItemDto> {
        val page = params.key ?: 1
        return try {
            val response = api.fetchArticles(page)

            // Paging forward stops when a page comes back empty or meta reports currentPage equal
            // to lastPage.
            LoadResult.Page(
                data = response.items,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (response.items.isNotEmpty() && response.meta.currentPage != response.meta.lastPage) page + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
