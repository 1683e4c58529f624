/*
 * Builds a JSON payload that joins an FCM token, a package name and optional tracking IDs with the
 * device's DeviceMetaData; the optional fields default to null, while packageName and meta are
 * required.
 */
package ir.dorbenor.app.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FirebaseInformationBody(
    @Json(name = "fcm_token") val fcmToken: String? = null,
    @Json(name = "package_name") val packageName: String,
    @Json(name = "metrix_user_id") val metrixUserId: String? = null,
    @Json(name = "metrix_session_id") val metrixSessionId: String? = null,
    @Json(name = "metrix_session_number") val metrixSessionNumber: String? = null,
    @Json(name = "advertising_id") val advertisingId: String? = null,
    val meta: DeviceMetaData,
)
