/*
 * Declares the remote call that marks notifications read, returning its outcome as a Result.
 */
package ir.dorbenor.notifications.data.datasource

import ir.dorbenor.notifications.domain.usecase.ReadNotificationsParams

interface NotificationsRemoteDataSource {
    suspend fun readNotification(params: ReadNotificationsParams): Result<Unit>
}
