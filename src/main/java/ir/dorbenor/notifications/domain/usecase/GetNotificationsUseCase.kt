/*
 * Use case with two invoke overloads, told apart by argument type. A Boolean loads notifications
 * as a paged flow of UI models, and a list of ids marks those notifications as read.
 */
package ir.dorbenor.notifications.domain.usecase

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map

import ir.dorbenor.notifications.data.repository.NotificationsRepositoryImpl
import ir.dorbenor.notifications.domain.repository.NotificationsRepository
import ir.dorbenor.notifications.presentation.model.NotificationUiModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetNotificationsUseCase(repository: NotificationsRepositoryImpl) {
    private val repository: NotificationsRepository = repository

    suspend operator fun invoke(isHistory: Boolean): Flow<PagingData<NotificationUiModel>> {
        val params = GetNotificationsParams(isHistory)
        // Requests pages of 10, and the factory makes a fresh source from the same params on each
        // refresh.
        val pager = Pager(
            PagingConfig(pageSize = 10),
            pagingSourceFactory = { repository.getNotifications(params) }
        )
        // The outer map runs once for each PagingData emission, and the inner map converts each
        // item lazily as it loads.
        return pager.flow.map {
            it.map { dto ->
                NotificationUiModel(
                    dto.id,
                    dto.icon,
                    dto.title.asDomain(),
                    dto.content.asDomain(),
                    dto.tileImage,
                    dto.isUnread,
                    dto.time,
                    dto.routeType,
                    dto.routeTarget,
                    dto.routeParameters
                )
            }
        }
    }

    /**
     * Wraps the ids in ReadNotificationsParams and returns whatever the repository call returns.
     */
    suspend operator fun invoke(ids: List<Int>) = repository.readNotification(ReadNotificationsParams(ids))
}
