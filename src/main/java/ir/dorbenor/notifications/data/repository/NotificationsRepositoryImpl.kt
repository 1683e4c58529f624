/*
 * Implements the notifications repository by passing read requests to the remote data source and
 * creating a paging source for list requests.
 */
package ir.dorbenor.notifications.data.repository

import ir.dorbenor.notifications.data.datasource.NotificationPagingDataSource
import ir.dorbenor.notifications.data.datasource.NotificationsApi
import ir.dorbenor.notifications.data.datasource.NotificationsRemoteDataSource
import ir.dorbenor.notifications.data.datasource.NotificationsRemoteDataSourceImpl
import ir.dorbenor.notifications.domain.repository.NotificationsRepository
import ir.dorbenor.notifications.domain.usecase.GetNotificationsParams
import ir.dorbenor.notifications.domain.usecase.ReadNotificationsParams

class NotificationsRepositoryImpl(
    remoteDataSource: NotificationsRemoteDataSourceImpl,
    private val api: NotificationsApi
) : NotificationsRepository {
    /**
     * The constructor takes the concrete implementation, but calls go through the interface type.
     */
    private val remoteDataSource: NotificationsRemoteDataSource = remoteDataSource

    override suspend fun readNotification(params: ReadNotificationsParams) = remoteDataSource.readNotification(params)

    /**
     * A new paging source is created on every call, because the paging library cannot reuse one
     * after it has been invalidated.
     */
    override fun getNotifications(params: GetNotificationsParams) = NotificationPagingDataSource(api, params)
}
