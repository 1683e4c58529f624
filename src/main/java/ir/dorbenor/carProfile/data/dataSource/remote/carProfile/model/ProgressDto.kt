/*
 * Holds the progress bar's fill color, its rest color and its percentage, with the percentage kept
 * as a String rather than a number.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProgressDto(
    @JvmField val progressBarFillColor: String,
    @JvmField val progressBarPercentage: String,
    @JvmField val progressBarRestColor: String,
)
