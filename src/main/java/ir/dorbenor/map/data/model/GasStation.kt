/*
 * Describes one fuel station as the server sends it: its position, display texts with paired
 * colour strings, a rating, three server buttons, a report dialog and a list of detail rows. Only
 * headerImage, distanceText and distanceColor may be null; every other field must be present.
 */
package ir.dorbenor.map.data.model

import com.squareup.moshi.JsonClass
import ir.dorbenor.core.data.model.ui.ServerButton

@JsonClass(generateAdapter = true)
data class GasStation(
    val id: String,
    val latitude: Double,
    val longitude: Double,
    val cardBackgroundColor: String,
    val fuelStationIcon: String,
    val headerImage: String?,
    val titleText: String,
    val titleColor: String,
    val petrolTypeText: String,
    val petrolTypeColor: String,
    val probabilityText: String,
    val probabilityColor: String,
    val lastReportTime: String,
    val lastReportTimeColor: String,
    val distanceText: String?,
    val distanceColor: String?,
    val rate: Float,
    val navigationButton: ServerButton,
    val detailButton: ServerButton,
    val reportButton: ServerButton,
    val reportDialog: GasStationDialog,
    val detail: List<ir.dorbenor.map.data.model.GasStationDetail>,
)
