package ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model

import com.squareup.moshi.JsonClass

/**
 * progressBarPercentage is kept as a string and is not parsed or range-checked here.
 */
@JsonClass(generateAdapter = true)
data class ProgressDto(
    val progressBarFillColor: String,
    val progressBarPercentage: String,
    val progressBarRestColor: String,
)
