/*
 * Builds NotificationsViewModel over the real repository, passing one GetNotificationsUseCase for
 * both of its use-case parameters, and reads the paged notifications through the items helper.
 * Each test takes the first flow in state and marks some items read, either through the use case
 * or through the ViewModel's selection. It then waits until state holds a different flow object
 * and checks that only the unread items remain. The helper drives paging the way a scrolling list
 * would, by touching the last loaded item until enough are present.
 */
package ir.dorbenor.account

import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import ir.dorbenor.BackendTest
import ir.dorbenor.notifications.data.datasource.NotificationsApi
import ir.dorbenor.notifications.data.datasource.NotificationsRemoteDataSourceImpl
import ir.dorbenor.notifications.data.repository.NotificationsRepositoryImpl
import ir.dorbenor.notifications.domain.usecase.GetNotificationsUseCase
import ir.dorbenor.notifications.presentation.NotificationsViewModel
import ir.dorbenor.notifications.presentation.model.NotificationUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The notifications inbox: the unread filter's pages, and reading items takes them out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NotificationsViewModelTest : BackendTest<AccountBackend>(AccountBackend()) {
    @Test
    fun showsTheUnreadItemsAndDropsTheOnesRead() = runBlocking {
        val api = backend.retrofit.create(NotificationsApi::class.java)
        val useCase = GetNotificationsUseCase(NotificationsRepositoryImpl(NotificationsRemoteDataSourceImpl(api), api))
        val viewModel = NotificationsViewModel(useCase, useCase, Dispatchers.IO)

        // Kept by identity so that the wait further down can tell a refreshed flow from this one.
        val first = viewModel.state.value.notifications
        val unread = items(first, 4)
        assertEquals(listOf(true, true, true, true), unread.map { it.isUnread })

        // A list of ids marks those items read on the backend; getOrThrow makes a failed call fail
        // the test instead of passing unnoticed.
        useCase(listOf(unread[0].id, unread[1].id)).getOrThrow()
        viewModel.fetchNotifications()
        // The wait uses !==, which compares identity, so only a new flow object ends it; the
        // timeout is 20 seconds.
        val refreshed = withTimeout(20_000) { viewModel.state.first { it.notifications !== first }.notifications }
        // Of the four unread items, the first two were read, so only the last two ids should come
        // back, in the same order.
        assertEquals(unread.drop(2).map { it.id }, items(refreshed, 2).map { it.id })
    }

    @Test
    fun readingTheSelectedItemsUnderTheUnreadFilterEmptiesTheSelection() = runBlocking {
        val api = backend.retrofit.create(NotificationsApi::class.java)
        val useCase = GetNotificationsUseCase(NotificationsRepositoryImpl(NotificationsRemoteDataSourceImpl(api), api))
        val viewModel = NotificationsViewModel(useCase, useCase, Dispatchers.IO)
        val first = viewModel.state.value.notifications
        val unread = items(first, 4)

        viewModel.onSelectNotification(unread[0].id)
        viewModel.onSelectNotification(unread[1].id)
        // Reads the two selected ids; afterwards the selection should be empty and a new flow
        // should appear, which the identity wait below detects.
        viewModel.readSelectedNotifications()
        val after = withTimeout(20_000) { viewModel.state.first { it.notifications !== first } }
        assertEquals(emptySet<Int>(), after.selectedNotificationIds)
        assertEquals(unread.drop(2).map { it.id }, items(after.notifications, 2).map { it.id })
    }

    /** Collects the paged flow as a list does, until it holds count items. */
    private suspend fun items(flow: Flow<PagingData<NotificationUiModel>>, count: Int): List<NotificationUiModel> {
        // The event hook does nothing because the presenter keeps the loaded items itself, and
        // those are all that snapshot needs.
        val presenter = object : PagingDataPresenter<NotificationUiModel>(Dispatchers.Unconfined) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<NotificationUiModel>) {}
        }
        // Collects only the first PagingData of the flow, on IO in GlobalScope so it does not
        // block the caller; finally cancels it whether the wait succeeds or times out.
        val job = kotlinx.coroutines.GlobalScope.launch(Dispatchers.IO) { presenter.collectFrom(flow.first()) }
        try {
            return withTimeout(20_000) {
                while (true) {
                    val snapshot = presenter.snapshot().items
                    if (snapshot.size >= count) return@withTimeout snapshot
                    // Reading the last loaded item through get is what makes the presenter ask for
                    // the next page, as a list scrolled to its end would; with nothing loaded yet
                    // there is nothing to touch.
                    if (presenter.size > 0) presenter[presenter.size - 1]
                    kotlinx.coroutines.delay(20)
                }
                // Never reached, since the loop only leaves by returning or by the timeout; it
                // gives the block a list type.
                @Suppress("UNREACHABLE_CODE") emptyList()
            }
        } finally {
            job.cancel()
        }
    }
}
