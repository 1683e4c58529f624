/*
 * Feeds notifications to the Paging library one server page at a time, keyed by 1-based page
 * numbers, and sends the unread filter from the given params with every request.
 */
package ir.dorbenor.notifications.data.datasource

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState

import ir.dorbenor.notifications.data.model.NotificationDto
import ir.dorbenor.notifications.domain.usecase.GetNotificationsParams

class NotificationPagingDataSource(
    private val api: NotificationsApi,
    private val apiParams: GetNotificationsParams
) : PagingSource<Int, NotificationDto>() {
    /**
     * Keys the refresh on the page nearest the anchor: a prevKey of 2 yields 3, or for the first
     * page a nextKey of 2 yields 1.
     */
    override fun getRefreshKey(state: PagingState<Int, NotificationDto>): Int? = state.anchorPosition?.let { pos ->
        state.closestPageToPosition(pos)?.prevKey?.plus(1)
            ?: state.closestPageToPosition(pos)?.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NotificationDto> {
        // A null key means the first load, which starts at page 1.
        val page = params.key ?: 1
        return try {
            val response = api.fetchNotifications(page = page, unread = apiParams.unread)
            // Paging stops after an empty page or when currentPage equals lastPage, and any thrown
            // error becomes LoadResult.Error.
            LoadResult.Page(
                data = response.items,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (response.items.isNotEmpty() && response.currentPage != response.lastPage) page + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
