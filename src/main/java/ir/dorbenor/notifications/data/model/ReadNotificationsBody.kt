/*
 * Request body carrying notification ids, which Moshi writes under the JSON key "id".
 */
package ir.dorbenor.notifications.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReadNotificationsBody(
    @Json(name = "id") val readIds: List<Int>
)
