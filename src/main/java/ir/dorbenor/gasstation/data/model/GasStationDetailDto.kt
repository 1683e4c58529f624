/*
 * Holds one labeled detail row with its icon and colors; only valueTitle and action may be null.
 */
package ir.dorbenor.gasstation.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GasStationDetailDto(
    val id:String,
    val icon: String,
    val keyTitle: String,
    val keyColor: String,
    val valueTitle: String?,
    val valueColor: String,
    val action: String?,
)
