/*
 * Holds a button's title, routing strings, type, colors and icon URL; only routeParameters,
 * borderColor and backgroundColor may be null.
 */
package ir.dorbenor.missionOnboarding.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MissionButton(
    val title: String,

    val routeType: String,

    val routeTarget: String,

    val routeParameters: String?,

    val type: String,

    val borderColor: String?,

    val backgroundColor: String?,

    val textColor: String,

    val iconUrl: String,
)
