/*
 * Holds button data from remote JSON. The two colors and the icon URL may be null, while the route
 * fields, text color, title and type must be strings.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter=true)
data class ButtonDto(
    @JvmField val backgroundColor: String?,
    @JvmField val borderColor: String?,
    @JvmField val iconUrl: String?,
    @JvmField val routeParameters: String,
    @JvmField val routeTarget: String,
    @JvmField val routeType: String,
    @JvmField val textColor: String,
    @JvmField val title: String,
    @JvmField val type: String
)
