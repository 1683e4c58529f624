/*
 * One key/value row of a station's details, where valueTitle and action may be null.
 */
package ir.dorbenor.map.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GasStationDetail(
    val id: String,
    val icon: String,
    val keyTitle: String,
    val keyColor: String,
    val valueTitle: String?,
    val valueColor: String,
    val action: String?
)
