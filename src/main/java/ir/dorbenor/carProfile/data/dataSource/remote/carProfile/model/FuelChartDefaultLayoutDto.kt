package ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model

import com.squareup.moshi.JsonClass

/**
 * All five fields are required non-null strings in JSON.
 */
@JsonClass(generateAdapter = true)
data class FuelChartDefaultLayoutDto(
    val backgroundColor: String,
    val borderColor: String,
    val parentBackgroundColor: String,
    val text: String,
    val textColor: String
)
