/*
 * Immutable model of one car wash read from JSON: coordinates, display texts and their color
 * strings, buttons and a list of detail rows. Nullable properties may be null or absent in the
 * JSON.
 */
package ir.dorbenor.carwash.data.model

import com.squareup.moshi.JsonClass
import ir.dorbenor.core.data.model.ui.ServerButton

@JsonClass(generateAdapter = true)
data class CarWash(
    val id: String,
    val latitude: Double,
    val longitude: Double,
    val cardBackgroundColor: String,
    val carWashIcon: String,
    val carWashImage: String?,
    val titleText: String,
    val titleColor: String,
    val distanceText:String?,
    val distanceColor:String?,
    val rate:Float?,
    val navigationButton: ServerButton,
    val detailButton: ServerButton?,
    val details: List<CarWashDetail>,

    val address:String?,
    val addressColor:String?
)
