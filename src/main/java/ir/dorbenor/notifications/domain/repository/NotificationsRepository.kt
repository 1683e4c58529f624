/*
 * Defines the notifications domain contract. getNotifications returns a new paging source on every
 * call, which matters because a Paging source can't be reused once invalidated. readNotification
 * marks notifications read and reports its outcome as a Result.
 */
package ir.dorbenor.notifications.domain.repository

import androidx.paging.PagingSource
import ir.dorbenor.notifications.data.model.NotificationDto
import ir.dorbenor.notifications.domain.usecase.GetNotificationsParams
import ir.dorbenor.notifications.domain.usecase.ReadNotificationsParams

interface NotificationsRepository {
    /** A new paging source over the inbox, filtered by params.unread. */
    fun getNotifications(params: GetNotificationsParams): PagingSource<Int, NotificationDto>

    suspend fun readNotification(params: ReadNotificationsParams): Result<Unit>
}
