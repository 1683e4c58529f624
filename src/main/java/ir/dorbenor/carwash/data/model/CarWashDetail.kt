/*
 * One labeled key/value row for a car wash, with an icon, colors and an optional action.
 */
package ir.dorbenor.carwash.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarWashDetail(
    val id: String,
    val icon: String,
    val keyTitle: String,
    val keyColor: String,
    val valueTitle: String?,
    val valueColor: String,
    val action: String?
)
