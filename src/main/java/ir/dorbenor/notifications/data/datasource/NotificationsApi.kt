/*
 * Retrofit endpoints for notifications: a paged GET whose page and unread arguments become query
 * parameters, and a POST that sends a ReadNotificationsBody as the request body.
 */
package ir.dorbenor.notifications.data.datasource

import ir.dorbenor.notifications.data.model.NotificationsResponseDto
import ir.dorbenor.notifications.data.model.ReadNotificationsBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface NotificationsApi {
    @GET("app/v2/notifications")
    suspend fun fetchNotifications(
        @Query("page") page: Int,
        @Query("unread") unread: Boolean
    ): NotificationsResponseDto

    @POST("app/v2/notifications/read")
    suspend fun readNotifications(@Body body: ReadNotificationsBody)
}
