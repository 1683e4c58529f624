/*
 * Marks notifications read by posting the ids from ReadNotificationsParams, and runCatching turns
 * any thrown error into a failed Result, so callers check the Result instead of catching.
 */
package ir.dorbenor.notifications.data.datasource

import ir.dorbenor.notifications.data.model.ReadNotificationsBody
import ir.dorbenor.notifications.domain.usecase.ReadNotificationsParams

class NotificationsRemoteDataSourceImpl(
    private val api: NotificationsApi
) : NotificationsRemoteDataSource {

    override suspend fun readNotification(params: ReadNotificationsParams) : Result<Unit> {
        return runCatching {
            api.readNotifications(
                body = ReadNotificationsBody(
                    params.readIds
                )
            )
        }
    }
}
